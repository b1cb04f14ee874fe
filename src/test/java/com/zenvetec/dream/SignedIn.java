/*
 * Base for the screen tests. Before each test it starts StandInServer and writes the user's
 * preferences through Start.signIn; after each test it stops the server. Its helpers act on views,
 * wait on the main looper and read toasts. serverAnswersNotFound works because RetrofitClient
 * reads the URL property on every call.
 */
package com.zenvetec.dream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetec.dream.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Each test starts with the server stand-in running and the user of stubs/server/user.properties signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedIn {
    protected StandInServer server;
    protected Application app;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        Start.signIn(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a path that the server stand-in doesn't serve, so each call gets HTTP 404 and no body. */
    protected static void serverAnswersNotFound() {
        // Appends to whatever is set, so two calls give missing/missing/; nothing here restores
        // the old value.
        System.setProperty("dream.api.url", System.getProperty("dream.api.url") + "missing/");
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the message that it makes the page show. */
    protected static String tap(Activity page, int id) throws InterruptedException {
        // Counting first makes the wait need a new toast, not one left over from before; if none
        // comes within the 10 s of until, the assertion fails.
        int shown = ShadowToast.shownToastCount();
        page.findViewById(id).performClick();
        assertTrue(until(() -> ShadowToast.shownToastCount() > shown));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static boolean until(BooleanSupplier condition) throws InterruptedException {
        // Idle runs before each check so that queued callbacks land first; a condition that is
        // already true returns without any sleep.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
