/*
 * Drives the app by hand under Robolectric. start opens the launcher and walks the ';'-separated
 * steps; each step acts on the screen at the top of screens and then calls follow. follow pumps
 * the main looper and reports new toasts, permission requests and outgoing intents. It pushes a
 * screen through open for any intent that names a component, pops one that is finishing, and
 * prints the top screen's title and visible views. toasts and asked remember what was already
 * reported, so each event prints once.
 */
package com.zenvetec.dream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvetec.dream.server.StandInServer;
import com.zenvetec.dream.storage.ShareprefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;

/**
 * The app's start, not a test (see README): under Robolectric, with the server stand-in running and
 * the user of stubs/server/user.properties signed in, it opens the launcher activity, then does each
 * step of the system property "steps" and prints the messages, started intents and screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The top is the current screen; open pushes, follow pops, and the launcher screen at the
     * bottom is never removed.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    private int toasts;
    /**
     * The last permission request printed. It is compared by identity, so reading the same request
     * again does not print it twice.
     */
    private ShadowActivity.PermissionsRequest asked;

    /** Stores the values that the app's login screen would store. */
    public static void signIn(Context context) throws Exception {
        Properties user = new Properties();
        try (FileReader file = new FileReader("stubs/server/user.properties")) {
            user.load(file);
        }
        // Each property becomes a preference with the same key and value, so the file alone
        // decides what TOKEN, USERNAME and the rest hold.
        for (String key : user.stringPropertyNames()) {
            ShareprefManager.setExamData(key, user.getProperty(key), context);
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        signIn(app);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With no property set the text is empty and splits into one blank step, which is skipped,
        // so only the opening screen is printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) {
                continue;
            }
            // Split into at most three words, so typed text may contain spaces: "type holder A B"
            // types "A B", and "type holder" alone clears the field.
            String[] word = step.trim().split(" ", 3);
            Activity screen = screens.peek();
            System.out.println("> " + step.trim());
            if (word[0].equals("click")) {
                // The second word is a view's resource name, e.g. "click save", looked up on the
                // current screen.
                view(screen, word[1]).performClick();
            } else if (word[0].equals("type")) {
                ((TextView) view(screen, word[1])).setText(word.length > 2 ? word[2] : "");
            } else if (word[0].equals("back")) {
                screen.onBackPressed();
            } else if (word[0].equals("grant")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + word[1]);
            } else if (word[0].equals("install")) {
                PackageInfo info = new PackageInfo();
                info.packageName = word[1];
                shadowOf(app.getPackageManager()).installPackage(info);
            }
            follow();
        }
    }

    private static View view(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private void open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
        follow();
    }

    /** Lets replies reach the main thread, then prints what happened and opens or leaves a screen. */
    private void follow() throws Exception {
        // 150 rounds of idle plus a 10 ms sleep give background calls about 1.5 s to post their
        // callbacks to the main thread.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Activity screen = screens.peek();
        // Only the latest toast is printed, even when several appeared since the last check.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        if (ask != null && ask != asked) {
            asked = ask;
            System.out.println("Asks for: " + String.join(", ", ask.requestedPermissions));
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        // An intent that names a class becomes the new top screen, and that screen's own follow
        // does the printing, hence the return.
        if (next != null && next.getComponent() != null) {
            open(next);
            return;
        } else if (next != null) {
            System.out.println("Opens: " + next.getAction() + " " + next.getData() + " in " + next.getPackage());
        }
        // A finishing screen is dropped only when another lies beneath it, so the stack never
        // empties.
        if (screen.isFinishing() && screens.size() > 1) {
            screens.pop();
        }
        System.out.println("== " + screens.peek().getTitle());
        print(screens.peek().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String line = view.getId() == View.NO_ID ? "" : "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
        if (view instanceof CompoundButton) {
            line += ((CompoundButton) view).isChecked() ? "(x) " : "( ) ";
        }
        // CompoundButton is a TextView, so a checkbox prints its mark and then its text; a
        // progress bar prints only (loading).
        line += view instanceof ProgressBar ? "(loading)" : view instanceof TextView ? ((TextView) view).getText() : "";
        if (!line.isEmpty()) {
            System.out.println(indent + line);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
