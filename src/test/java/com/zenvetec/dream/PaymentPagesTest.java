/*
 * Drives the two saving screens against StandInServer and reads each result from the toast that
 * tap returns and from the preferences that update writes. The last test joins them: a number
 * saved here is what the withdraw screen needs.
 */
package com.zenvetec.dream;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenvetec.dream.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentPagesTest extends SignedIn {

    private static Intent wallet(String nameapp, String appid) {
        return new Intent().putExtra("nameapp", nameapp).putExtra("appid", appid);
    }

    @Test
    public void paymentPageSavesTheNumberOfItsWallet() throws Exception {
        // A number stored beforehand must appear in the field when the page opens.
        ShareprefManager.setExamData("PHONEPAY", "9000000002", app);
        Activity page = Robolectric.buildActivity(ZENVETECPaymentPage.class, wallet("Add Phonepe", "2")).setup().get();
        assertEquals("Add Phonepe", page.getTitle().toString());
        assertEquals("9000000002", ((EditText) page.findViewById(R.id.number)).getText().toString());

        type(page, R.id.number, "");
        assertEquals("Enter Number", tap(page, R.id.save));
        type(page, R.id.number, "9000000003");
        // The server's message names the field it saved, and the PHONEPAY key now holds the new
        // number.
        assertEquals("Details saved: phonepay", tap(page, R.id.save));
        assertEquals("9000000003", ShareprefManager.getExamData("PHONEPAY", app));

        // An empty TOKEN makes the server refuse. A 404 and then a stopped server each give the
        // failure toast, and none of the three changes the stored number.
        ShareprefManager.setExamData("TOKEN", "", app);
        type(page, R.id.number, "9000000004");
        assertEquals("Session expired, please login again", tap(page, R.id.save));
        serverAnswersNotFound();
        assertEquals("No Internet !", tap(page, R.id.save));
        server.stop();
        assertEquals("No Internet !", tap(page, R.id.save));
        assertEquals("9000000003", ShareprefManager.getExamData("PHONEPAY", app));
    }

    @Test
    public void bankPageSavesTheBankDetails() throws Exception {
        Activity page = Robolectric.buildActivity(ZENVETECBank.class).setup().get();
        type(page, R.id.bankname, "State Bank");
        type(page, R.id.accountno, "12345678901");
        type(page, R.id.ifsc, "SBIN0000001");
        type(page, R.id.branch, "Pune");
        // Four of the five fields are filled, so nothing is sent.
        assertEquals("Fill All Details", tap(page, R.id.save));
        type(page, R.id.holder, "Ravi Kumar");
        assertEquals("Details saved: bankname, accountno, ifsc, name, branch", tap(page, R.id.save));
        assertEquals("State Bank", ShareprefManager.getExamData("BANKNAME", app));
    }

    @Test
    public void withdrawalToPaytmGoesThroughAfterItIsSaved() throws Exception {
        // appid "1" makes the page edit the PAYTM key.
        Activity page = Robolectric.buildActivity(ZENVETECPaymentPage.class, wallet("Add Paytm", "1")).setup().get();
        type(page, R.id.number, "9000000001");
        assertEquals("Details saved: paytm", tap(page, R.id.save));

        // pay3 is the choice that needs the PAYTM number saved just above.
        Activity screen = Robolectric.buildActivity(ZENVETECWithdrawPoint.class).setup().get();
        type(screen, R.id.name, "600");
        screen.findViewById(R.id.pay3).performClick();
        assertEquals("Your withdraw request of 600 is sent", tap(screen, R.id.submit));
    }
}
