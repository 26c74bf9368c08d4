/*
 * Robolectric tests of how the app starts. AppStart.run drives the launcher through sign-in and
 * returns the activity it ends on. AppStart.launch starts against a server where the account was
 * signed in earlier. A MainActivity built with no signed-in user must hand over to the login
 * screen. Everything AppStart prints goes to a null stream and is dropped.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import panda.app.householdpowerplants.AppStart;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.control.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher -> the server's addresses -> login screen -> signed in -> main screen on the plant's home tab. */
    @Test
    public void launcherLeadsThroughSignInToThePlantsHomeTab() throws Exception {
        Activity main = AppStart.run("demo", "demo123", new PrintStream(OutputStream.nullOutputStream()));

        assertTrue(main instanceof MainActivity);
        // The splash copied the local device's database.
        assertTrue(main.getDatabasePath("modBusDB.db").length() > 0);
        // The pager must hold three pages, and the main fragment's first child fragment must be
        // the home tab.
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(((MainActivity) main).getMainFragment().getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // Hillside Solar's 12.5 kWh today in the data file.
        assertEquals("12.5", ((TextView) main.findViewById(R.id.show_today_energy_value)).getText().toString());
    }

    @Test
    public void aLaterStartSignsInByItselfWithTheRememberedAccount() throws Exception {
        CloudServer server = CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // A later start is a new process: nobody is signed in, the account stays remembered.
        SessionManager.saveUserInfo(null);

        // Account and password are passed as null, so the sign-in that follows can only come from
        // the remembered account.
        Activity login = AppStart.launch(server, null, null, new PrintStream(OutputStream.nullOutputStream()));
        // The login screen signs in 300 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until the login screen has started another activity. peekNextStartedActivity
        // leaves that intent queued, so getNextStartedActivity below still returns it.
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenWithoutASessionGoesBackToLogin() throws Exception {
        CloudSession.start();
        // A screen that finishes while resuming is never shown, so it is not made visible here either.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();

        // Checked right after resume: the screen is already finishing, and the next activity it
        // started is LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
