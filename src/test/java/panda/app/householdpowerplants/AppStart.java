/*
 * Drives the app through its start under Robolectric as a user would. It builds the launcher and
 * waits for it to point at the local server. It then follows the launcher's started intent into
 * the login screen and, if credentials are given, fills them in and submits them, confirming a
 * one-button notice if one appears. Finally it opens the main screen and taps each tab. Every
 * screen passed is dumped as its visible text, and the last activity reached is returned so
 * callers can go on from it.
 */
package panda.app.householdpowerplants;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.io.PrintStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cloud.CloudServer;
import panda.app.householdpowerplants.view.LaunchActivity;
import panda.app.householdpowerplants.view.LoginActivity;

/**
 * The app's start, as the start command and the tests run it: the cloud stand-in, the launcher and its splash,
 * the login screen, and with an account and password the sign-in and the main screen's tabs. Each screen's visible
 * texts go to out.
 */
public final class AppStart {
    private AppStart() {
    }

    /** The last screen reached: the main screen when signed in, else the login screen. */
    public static Activity run(String account, String password, PrintStream out) throws Exception {
        // Starting the session first resets the server data and the sign-in state, so each run
        // begins the same way.
        return launch(CloudSession.start(), account, password, out);
    }

    /** The same from the launcher on, with the session and prefs as they are; server null when it can't be reached. */
    public static Activity launch(CloudServer server, String account, String password, PrintStream out) throws Exception {
        // The app's network calls need this permission on the shadowed application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // As on a phone, its storage is there (the splash copies the local device's database only then).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup runs create, start and resume, so the launcher's start logic has already run when
        // it is printed.
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(launch, out);
        if (server != null) {
            // The launcher sets the base URL itself; waiting for exactly this server's URL shows
            // it is ready. The wait gives up after 10 s.
            CloudSession.await(() -> (server.baseUrl() + "/plantws/AppService").equals(UrlConfig.getBaseUrl()));
        }
        // Advancing the main looper's clock by 5 s lets the launcher's delayed work, such as the
        // jump to login, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The login screen is built from the intent the launcher actually started, so its extras
        // carry over.
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        print(login, out);
        // Without both credentials, the run ends at the login screen.
        if (account == null || password == null) {
            return login;
        }
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        // Tap first checks that the button is shown and has a size.
        Tap.on(login.findViewById(R.id.btn_login));
        // Sign-in ends either by starting the next screen or by showing a notice; peek leaves the
        // intent in place for the read below.
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null || notice() != null);
        Dialog notice = notice();
        if (notice != null) {
            // A notice with one button, such as a storage plant's: read, then go on as a user does.
            print(notice.getWindow().getDecorView(), out);
            Tap.on(notice.findViewById(R.id.confirm));
        }
        // getNextStartedActivity consumes the intent. Null means neither the sign-in nor the
        // notice started a screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            out.println("Not signed in.");
            return login;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Gives the main screen 2 s of main-thread work so its first data can arrive before the
        // tabs are printed.
        long settled = System.currentTimeMillis() + 2000;
        CloudSession.await(() -> System.currentTimeMillis() > settled);
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3};
        for (int tab : tabs) {
            Tap.on(main.findViewById(tab));
            // Idling runs the tab's page switch before the pager is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
            // The tab number is 1-based: current item 0 prints as tab 1.
            out.println("== MainActivity, tab " + (pager.getCurrentItem() + 1));
            print(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), out);
        }
        return main;
    }

    /** The dialog shown with its one button, confirm, else null. */
    private static Dialog notice() {
        // Only the latest dialog is checked; older ones still showing are ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one without a confirm view, is not a notice.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.confirm) == null) {
            return null;
        }
        // A confirm/cancel question is left alone. Only a shown confirm with a hidden cancel
        // counts.
        return dialog.findViewById(R.id.confirm).isShown() && !dialog.findViewById(R.id.cancel).isShown() ? dialog : null;
    }

    private static void print(Activity activity, PrintStream out) {
        out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), out);
    }

    private static void print(View view, PrintStream out) {
        // isShown checks the view and all its ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields print too, since they are TextView
        // subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        // Depth-first in child order, so the printed lines follow the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
