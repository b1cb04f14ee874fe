/*
 * Checks that the passbook lists only the signed-in user's entries, newest first, and that a
 * failed load leaves the list empty. The entries are posted through the api before any screen
 * opens.
 */
package com.zenvetec.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dream.api.RetrofitClient;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.MembershipSendData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PassbookTest extends SignedIn {

    @Test
    public void passbookListsEveryEntryOfTheUser() throws Exception {
        api api = RetrofitClient.getRetrofit().create(api.class);
        api.SubscribeMembership(new MembershipSendData("t", "9876543210", "600", "Paytm", "", "dream", "withdraw")).execute();
        api.SubscribeMembership(new MembershipSendData("t", "9876543210", "90", "Paytm", "Won", "dream", "received")).execute();
        api.SubscribeMembership(new MembershipSendData("t", "9000000009", "700", "Paytm", "", "dream", "withdraw")).execute();

        String url = System.getProperty("dream.api.url");
        // The first screen is built while the URL points at a path the server doesn't serve, and
        // the URL is restored before the second.
        serverAnswersNotFound();
        RecyclerView failed = Robolectric.buildActivity(activitypassbook.class).setup().get().findViewById(R.id.recycler_view);
        System.setProperty("dream.api.url", url);
        RecyclerView list = Robolectric.buildActivity(activitypassbook.class).setup().get().findViewById(R.id.recycler_view);
        // There are two rows because the third entry has another mobile, and the 90, posted later,
        // comes before the 600.
        assertTrue(until(() -> list.getChildCount() == 2));
        // This is checked only after the good list has filled, which gives the failed call as long
        // to land.
        assertEquals(0, failed.getChildCount());
        assertEquals("+ 90", text(list.getChildAt(0), R.id.amount));
        assertEquals("Won", text(list.getChildAt(0), R.id.remark));
        assertEquals("- 600", text(list.getChildAt(1), R.id.amount));
    }
}
