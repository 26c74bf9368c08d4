/*
 * Exercises the home tab of the main screen against a local cloud service after signing in as
 * demo: the plant's figures and weather, the way out when the service forgets the session, the
 * links to the service tab and the statistics, the three-day weather and sharing a picture of the
 * screen. Each test starts from a main screen whose plant data has arrived and ends by tearing
 * that screen down.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private CloudServer server;
    /**
     * Kept so that closeScreen can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // Today's energy showing 12.5 marks the plant's figures as loaded, so every test starts
        // after they have arrived.
        CloudSession.await(() -> "12.5".equals(text(R.id.show_today_energy_value)));
    }

    @After
    public void closeScreen() throws Exception {
        // Pending cloud work is allowed to finish before the screen is destroyed.
        CloudSession.settle();
        mainScreen.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Hillside Solar in the data file: 12.5 kWh today, 2.31 kW now, 8.73 MWh in all, sunny 6.2 to 18.6 degrees. */
    @Test
    public void homeTabShowsThePlantsValues() throws Exception {
        assertEquals("12.5", text(R.id.show_today_energy_value));
        assertEquals("2.31", text(R.id.show_curr_power_value));
        assertEquals("8.73", text(R.id.show_total_energy_value));
        // The total of 8.73 is shown in megawatt-hours, with its unit in a view of its own.
        assertEquals("MWh", text(R.id.show_total_energy_unit));
        // The weather arrives after the plant's figures, so it is awaited.
        CloudSession.await(() -> "Sunny".equals(text(R.id.show_desc)));
        assertEquals("Sunny", text(R.id.show_desc));
        // The range keeps whole degrees by dropping the decimals: 6.2 becomes 6 and 18.6 becomes
        // 18, not 19.
        assertEquals("6~18℃", text(R.id.show_min_max));
    }

    /** The service forgets the session: the home tab's refresh closes the main screen for the login screen, and its later refreshes read the last plant. */
    @Test
    public void aRefusedTokenEndsAtTheLoginScreen() throws Exception {
        // Clearing the service's state makes it refuse the token the app holds.
        server.reset();
        Tap.on(main.findViewById(R.id.tab_2));
        // Back on the home tab, it asks for the weather after 1 s and for the plant after 1.5 s.
        Tap.on(main.findViewById(R.id.tab_1));
        // One second of main-looper time runs the weather request, the first to meet the refused
        // token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CloudSession.await(main::isFinishing);
        // Five minutes of main-looper time run the later delayed refreshes before the started
        // login screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        CloudSession.await(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabLeadsToTheServiceTabAndTheStatistics() throws Exception {
        Tap.on(main.findViewById(R.id.btn_goto_service));
        // The pager moves to the service tab asynchronously, so its position is awaited.
        CloudSession.await(() -> ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem() == 1);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        Tap.on(main.findViewById(R.id.btn_goto_history));
        // The statistics screen starts at once, without any wait.
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherOpensTheThreeDays() throws Exception {
        // The dialog shows the forecast that is already loaded, so the weather is awaited before
        // the tap.
        CloudSession.await(() -> "Sunny".equals(text(R.id.show_desc)));
        Tap.on(main.findViewById(R.id.weather_lly));
        Dialog days = ShadowDialog.getLatestDialog();

        assertEquals("Sunny", ((TextView) days.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Cloudy", ((TextView) days.findViewById(R.id.tv2)).getText().toString());
        assertEquals("Light rain", ((TextView) days.findViewById(R.id.tv3)).getText().toString());
    }

    /** The share button hands a chooser the screen's picture as a PNG that the receiver can read. */
    @Test
    public void shareSendsThePictureOfTheScreen() throws Exception {
        // Writing the picture needs storage permission, which is granted up front.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.on(main.findViewById(R.id.btn_share));
        CloudSession.await(() -> shadowOf(main).peekNextStartedActivity() != null);

        // The started intent is a chooser, and the actual send intent is inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap picture = BitmapFactory.decodeStream(main.getContentResolver().openInputStream(image));
        // A picture as wide as the root view shows that it covers the whole screen.
        assertEquals(main.findViewById(R.id.btn_share).getRootView().getWidth(), picture.getWidth());
    }
}
