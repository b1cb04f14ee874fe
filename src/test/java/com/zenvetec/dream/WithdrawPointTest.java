/*
 * Exercises ZENVETECWithdrawPoint against StandInServer with the user of SignedIn. It covers the
 * header, the withdrawal history, each refusal of Submit, a sent request and its reload, the
 * single-choice method buttons, the call and chat links, and the screen each button opens. Entries
 * are put on record through api.SubscribeMembership before the screen opens, since its list is
 * loaded then.
 */
package com.zenvetec.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dream.api.RetrofitClient;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.MembershipSendData;
import com.zenvetec.dream.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WithdrawPointTest extends SignedIn {

    private ZENVETECWithdrawPoint open(Intent intent) throws InterruptedException {
        ZENVETECWithdrawPoint screen = Robolectric.buildActivity(ZENVETECWithdrawPoint.class, intent).setup().get();
        // The progress view going GONE marks the end of loading, so the lists and header are
        // filled when this returns.
        assertTrue(until(() -> screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        return screen;
    }

    /** Types the points, taps the method (0 for none) and Submit; returns the message shown. */
    private String submit(ZENVETECWithdrawPoint screen, String points, int method) throws InterruptedException {
        type(screen, R.id.name, points);
        // 0 means no method is tapped, so an earlier choice on the same screen stays in effect.
        if (method != 0) {
            screen.findViewById(method).performClick();
        }
        String message = tap(screen, R.id.submit);
        // Every outcome, whether refused or sent, must leave the spinner hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        return message;
    }

    @Test
    public void showsTheSignedInUser() throws Exception {
        View screen = open(null).getWindow().getDecorView();
        assertEquals("Ravi Kumar", text(screen, R.id.nameetext));
        assertEquals("9876543210", text(screen, R.id.numbertext));
        assertEquals("2500", text(screen, R.id.wallettext));
        assertEquals("9123456780", text(screen, R.id.textwhatsapp));
    }

    @Test
    public void historyListsWithdrawalsWithTheirStatusColours() throws Exception {
        api api = RetrofitClient.getRetrofit().create(api.class);
        api.SubscribeMembership(new MembershipSendData("t", "9876543210", "750", "Bank Account", "", "dream", "withdraw")).execute();
        api.SubscribeMembership(new MembershipSendData("t", "9876543210", "90", "Paytm", "", "dream", "received")).execute();

        RecyclerView list = open(null).findViewById(R.id.recycler_view);
        // There is one row even though two entries exist: the received entry is left out of the
        // withdrawal history.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("- 750", text(row, R.id.amount));
        // Date and time share one view: two, two and four digits with slashes, a spaced comma,
        // then hh:mm with AM or PM.
        assertTrue(text(row, R.id.date).matches("\\d\\d/\\d\\d/\\d{4} , \\d\\d:\\d\\d [AP]M"));
        assertEquals("Bank Account", text(row, R.id.type));
        // The same colour must appear in three places: the type badge, the divider and the amount
        // text.
        assertEquals(0xFFFFC107, ((GradientDrawable) row.findViewById(R.id.type).getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFFFC107, ((ColorDrawable) row.findViewById(R.id.div).getBackground()).getColor());
        assertEquals(0xFFFFC107, ((TextView) row.findViewById(R.id.amount)).getCurrentTextColor());
    }

    @Test
    public void submitRefusesEachBadRequestWithItsMessage() throws Exception {
        ZENVETECWithdrawPoint screen = open(null);
        assertEquals("Fill Points", submit(screen, "", 0));
        // The limits are inclusive: 499 and 10001 are refused, while 500 and 10000 below pass on
        // to the method check.
        assertEquals("Minimum Point Withdraw is 500 Rs", submit(screen, "499", 0));
        assertEquals("Maximum Point Withdraw is 10000 Rs", submit(screen, "10001", 0));
        assertEquals("Select Method", submit(screen, "500", 0));
        // pay1 gets the same message as no method at all.
        assertEquals("Select Method", submit(screen, "10000", R.id.pay1));
        // pay3 needs a saved PAYTM number and pay4 needs a saved BANKNAME; neither is set yet.
        assertEquals("Upi  Not Saved", submit(screen, "600", R.id.pay3));
        assertEquals("Bank Details Not Saved", submit(screen, "600", R.id.pay4));
        ShareprefManager.setExamData("BANKNAME", "State Bank", app);
        ShareprefManager.setExamData("WOPEN", "23:59", app);
        ShareprefManager.setExamData("WCLOSE", "00:00", app);
        // With BANKNAME set the bank check passes, and the stored WOPEN and WCLOSE pair brings the
        // time-window refusal, which quotes both values.
        assertEquals("Withdraw Will be possible from 23:59 to this 00:00 time", submit(screen, "600", R.id.pay4));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void goodRequestIsSentAndTheScreenReloadsWithIt() throws Exception {
        ShareprefManager.setExamData("PAYTM", "9000000001", app);
        ZENVETECWithdrawPoint screen = open(null);
        assertEquals("Your withdraw request of 600 is sent", submit(screen, "600", R.id.pay3));

        // Success starts a fresh copy of the screen; opening that intent shows the list with the
        // new entry.
        RecyclerView list = open(shadowOf(screen).getNextStartedActivity()).findViewById(R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("- 600", text(list.getChildAt(0), R.id.amount));
        assertEquals("Paytm", text(list.getChildAt(0), R.id.type));
    }

    @Test
    public void refusalAndNoConnectionAreReported() throws Exception {
        ShareprefManager.setExamData("PAYTM", "9000000001", app);
        ShareprefManager.setExamData("TOKEN", "", app);
        ZENVETECWithdrawPoint screen = open(null);
        // An empty TOKEN brings the server's refusal message back as the toast.
        assertEquals("Session expired, please login again", submit(screen, "600", R.id.pay3));
        serverAnswersNotFound();
        // At the unserved path a newly opened screen lists nothing, and Submit on the old screen
        // gets the failure toast; a stopped server gives the same toast.
        assertEquals(0, ((RecyclerView) open(null).findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("No Internet !", submit(screen, "600", R.id.pay3));
        server.stop();
        assertEquals("No Internet !", submit(screen, "600", R.id.pay3));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void methodButtonsActAsOneChoice() throws Exception {
        ZENVETECWithdrawPoint screen = open(null);
        // pay4 is tapped twice so that tapping the chosen button again must keep it the only one
        // checked.
        int[] methods = {R.id.pay1, R.id.pay2, R.id.pay3, R.id.pay4, R.id.pay4};
        for (int tapped : methods) {
            screen.findViewById(tapped).performClick();
            for (int method : methods) {
                assertEquals(method == tapped, ((RadioButton) screen.findViewById(method)).isChecked());
            }
        }
    }

    @Test
    public void callNumberDialsOnlyWithPermission() throws Exception {
        ZENVETECWithdrawPoint screen = open(null);
        // Without the permission, a tap on the number view asks for CALL_PHONE and must not place
        // a call; after the grant, it starts ACTION_CALL to the number shown in that view.
        screen.findViewById(R.id.textwhatsapp).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertTrue(asked == null || !Intent.ACTION_CALL.equals(asked.getAction()));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.textwhatsapp).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9123456780", call.getDataString());
    }

    @Test
    public void whatsAppOpensTheChatInTheInstalledAppOnly() throws Exception {
        ZENVETECWithdrawPoint screen = open(null);
        // With checkActivities(true), Robolectric starts only intents that some installed app
        // handles; none does here, so the tap must start nothing.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.wpppp).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(app).checkActivities(false);
        screen.findViewById(R.id.wpppp).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=+919123456780&text=Hello%2C+I+want+support.%0AMy+Name+is+Ravi+Kumar%0A+My+Number+is+9876543210", chat.getDataString());
        // With the check off, the chat goes to com.whatsapp.w4b while com.whatsapp is not
        // installed; once com.whatsapp is installed, that package is chosen.
        assertEquals("com.whatsapp.w4b", chat.getPackage());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        screen.findViewById(R.id.wpppp).performClick();
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getPackage());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        ZENVETECWithdrawPoint screen = open(null);
        // Each row holds a view id, the activity it must open, and the nameapp and appid extras
        // expected, null where none are sent.
        Object[][] routes = {
                {R.id.back, ZENVETECMain_Screen.class, null, null},
                {R.id.homme, ZENVETECMain_Screen.class, null, null},
                {R.id.b1, bidd.class, null, null},
                {R.id.b2, activitypassbook.class, null, null},
                {R.id.b3, activityfund.class, null, null},
                {R.id.b4, ZENVETECGameRates.class, null, null},
                {R.id.card5, ZENVETECPaymentPage.class, "Add Paytm", "1"},
                {R.id.card6, ZENVETECPaymentPage.class, "Add Phonepe", "2"},
                {R.id.card7, ZENVETECPaymentPage.class, "Add Google Pay", "3"},
                {R.id.card8, ZENVETECBank.class, null, null},
        };
        // The card rows' appid values 1, 2 and 3 are the ones ZENVETECPaymentPage maps to PAYTM,
        // PHONEPAY and GPAY.
        for (Object[] route : routes) {
            screen.findViewById((Integer) route[0]).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals(route[2], opened.getStringExtra("nameapp"));
            assertEquals(route[3], opened.getStringExtra("appid"));
        }
        screen.onBackPressed();
        assertEquals(ZENVETECMain_Screen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
