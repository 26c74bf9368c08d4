/*
 * Exercises the after-sales screens of a signed-in account against the service session: the
 * service tab and order history, an order's message thread and rating, the fault list and a
 * fault's detail, the mine tab's rows, feedback, and the installer rating. Before each test the
 * session is started, the CloudServer it returns is kept so a test can read what the server
 * received, and the demo account signs in. Tests build activities with Robolectric, tap through
 * the Tap helper, wait for later answers with CloudSession.await, and read started intents from
 * the activities' shadows. The private helpers open the mine tab's list, submit feedback and read
 * the toast it causes, read a row's text, and open an order by its id.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.modbus.view.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * Read only by the feedback test, to check what actually reached the service.
     */
    private CloudServer server;

    @Before
    public void signIn() throws Exception {
        server = CloudSession.start();
        // Every test here runs as this account, so each screen loads that account's plant, orders
        // and installer.
        new CloudSession.Screen().signIn("demo", "demo123", false);
    }

    @After
    public void finishClicks() {
        // Runs the work the last taps posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data file's plant runs normally and has one open order, 9001; its row opens the order. */
    @Test
    public void serviceTabListsTheOpenOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tap.on(main.findViewById(R.id.btn_goto_service));
        ListView orders = (ListView) main.findViewById(R.id.list_service);
        // Waits until the service's answer fills the list with its single open order.
        CloudSession.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);

        assertEquals(main.getString(panda.android.lib.R.string.I18N_COMMON_OPERATED_NORMALLY),
                ((TextView) main.findViewById(R.id.show_status)).getText().toString());
        Tap.row(orders, 0);
        Intent toOrder = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), toOrder.getComponent().getClassName());
        // The order travels as a JSON string under EXTRAS_DATA, so it is parsed to read its
        // order_id.
        assertEquals("9001", new org.json.JSONObject(toOrder.getStringExtra(IntentUtil.EXTRAS_DATA)).getString("order_id"));
    }

    @Test
    public void historyListsTheOrdersOfEveryStatus() throws Exception {
        Activity history = Robolectric.buildActivity(ServiceHistoryActivity.class).setup().get();
        ListView orders = (ListView) history.findViewById(R.id.list);
        // Three orders are expected, one for each status the history shows.
        CloudSession.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 3);
        assertEquals(3, orders.getAdapter().getCount());
    }

    /** An open order takes messages, not ratings; one sent shows in the thread the next load brings. */
    @Test
    public void aSentMessageShowsInTheOrdersThread() throws Exception {
        Activity order = openOrder("9001");
        ListView thread = (ListView) order.findViewById(R.id.show_messages);
        // Header rows count toward the adapter, so the thread has loaded only once the count is
        // above the number of headers.
        CloudSession.await(() -> thread.getAdapter() != null && thread.getAdapter().getCount() > thread.getHeaderViewsCount());
        // Taken before sending, so the wait below can detect exactly one new row.
        int rows = thread.getAdapter().getCount();
        // In progress: the thread and its input show, the rating form doesn't.
        assertFalse(order.findViewById(R.id.contain_state_completed).isShown());
        ((EditText) order.findViewById(R.id.input_message)).setText("Friday suits us");
        Tap.on(order.findViewById(R.id.btn_send_message));
        CloudSession.await(() -> thread.getAdapter().getCount() == rows + 1);

        // The new message is the last row before the footers, at the old count minus the footers:
        // for example, 4 rows with one footer grow to 5, and the message is at index 3.
        View sent = thread.getAdapter().getView(rows - thread.getFooterViewsCount(), null, thread);
        assertEquals("Friday suits us", ((TextView) sent.findViewById(R.id.show_content)).getText().toString());
    }

    /** A finished order rated with five stars and a phrase then shows as rated, with that phrase. */
    @Test
    public void aRatedOrderShowsItsRating() throws Exception {
        // Order 9002 is finished, so its screen shows the rating form and not the message input.
        Activity order = openOrder("9002");
        CloudSession.await(() -> order.findViewById(R.id.contain_state_completed).getVisibility() == View.VISIBLE);
        ((EditText) order.findViewById(R.id.input_content)).setText("Very helpful");
        // Submits the phrase with the stars the rating bar already shows; this test never sets the
        // stars itself.
        Tap.on(order.findViewById(R.id.btn));
        CloudSession.await(() -> order.findViewById(R.id.contain_state_evaluated).getVisibility() == View.VISIBLE);

        assertEquals("Very helpful", ((TextView) order.findViewById(R.id.show_content)).getText().toString());
        // Once rated, the order shows the rated block in place of the completed one.
        assertEquals(View.GONE, order.findViewById(R.id.contain_state_completed).getVisibility());
    }

    /** The plant's three faults: counted on the tabs, listed on "All", and a row opens the fault's detail. */
    @Test
    public void faultsAreCountedListedAndDetailed() throws Exception {
        Activity faults = Robolectric.buildActivity(FaultListActivity.class).setup().get();
        ViewPager tabs = (ViewPager) faults.findViewById(R.id.view_pager);
        // The first tab's title puts the total in brackets after the label, such as "All(3)", so
        // matching it shows the count has arrived.
        String all = faults.getString(panda.android.lib.R.string.I18N_COMMON_ALL) + "(3)";
        CloudSession.await(() -> all.equals(tabs.getAdapter().getPageTitle(0).toString()));
        // Only one of the three faults is of the fault kind, so the second tab reads "(1)".
        assertEquals(faults.getString(panda.android.lib.R.string.I18N_COMMON_FAULT) + "(1)", tabs.getAdapter().getPageTitle(1).toString());

        // The first page's own list is the "All" list that the tab title counts.
        ListView list = (ListView) tabs.getChildAt(0).findViewById(R.id.list);
        CloudSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        Tap.row(list, 0);
        Intent toFault = shadowOf(faults).getNextStartedActivity();
        // The tapped row passes its fault code to the detail screen as the "fault_code" extra.
        assertEquals("F0031", toFault.getStringExtra("fault_code"));

        Activity fault = Robolectric.buildActivity(FaultDetailActivity.class, toFault).setup().get();
        ListView summary = (ListView) fault.findViewById(R.id.lv_top);
        // The first summary row holds the fault's name, which shows the detail has loaded.
        CloudSession.await(() -> "Grid overvoltage".equals(rowText(summary, 0, R.id.top_msg)));
        // The fifth summary row holds the fault's time.
        assertEquals("2026-12-12 12:15:00", rowText(summary, 4, R.id.top_msg));
        // The bottom list is read without waiting, because the summary's arrival above already
        // shows the detail has loaded.
        assertEquals(2, ((ListView) fault.findViewById(R.id.lv_bottom)).getAdapter().getCount());
    }

    /** The mine tab's rows: my plant, my installer, the device's WiFi, the FAQ page (shipped with the app), feedback, settings. */
    @Test
    public void mineTabRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = mineTab(main);
        // The order matches the rows top to bottom, so row n has to open screens[n].
        Class<?>[] screens = {PowerStationEquipmentInformationActivity.class, MyInstallerActivity.class,
                WifiSetConnectDeviceActivity.class, WebActivity.class, FeedbackActivity.class, SettingActivity.class};
        // An extra or missing row fails here before any row is tapped.
        assertEquals(screens.length, rows.getAdapter().getCount());
        for (int row = 0; row < screens.length; row++) {
            Tap.row(rows, row);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            if (next.hasExtra("url")) {
                // Removing the asset prefix leaves a path inside the APK's assets; open throws if
                // that file is absent, which fails the test.
                main.getAssets().open(next.getStringExtra("url").substring("file:///android_asset/".length())).close();
            }
        }
    }

    /**
     * Feedback from the mine tab: an empty text is refused; a filled one reaches the service with the contact the screen
     * shows (this account's e-mail row, changed by the user) and closes the page.
     */
    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = mineTab(main);
        // Checks that row 4 is really feedback before tapping it, so a reordered list fails here
        // and not on the submit.
        assertEquals(main.getString(panda.android.lib.R.string.I18N_COMMON_FEEDBACK),
                ((TextView) rows.getAdapter().getView(4, null, rows).findViewById(R.id.title)).getText().toString());
        Tap.row(rows, 4);
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText text = (EditText) feedback.findViewById(R.id.content_edt);
        EditText email = (EditText) feedback.findViewById(R.id.user_emil_edt);
        // Submitting with an empty text gives the "enter advice" toast.
        assertEquals(feedback.getString(panda.android.lib.R.string.I18N_COMMON_ENTER_ADVICE), toastAfterSubmit(feedback));

        text.setText("The night view could show the battery");
        // The contact row has to be visible, since the user edits the contact it shows.
        assertTrue(email.isShown());
        email.setText("night@example.com");
        assertEquals(feedback.getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_SUCCESS), toastAfterSubmit(feedback));
        assertTrue(feedback.isFinishing());
        // The server records each submission as a text-and-contact pair, and exactly one arrived.
        assertEquals(Collections.singletonList(Arrays.asList("The night view could show the battery", "night@example.com")), server.feedback());
    }

    /**
     * Tapping the third tab and idling lets the pager switch pages; the cast expects the root view
     * of the pager's third fragment to be the list itself.
     */
    private static ListView mineTab(MainActivity main) {
        Tap.on(main.findViewById(R.id.tab_3));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
    }

    private static String toastAfterSubmit(Activity feedback) throws Exception {
        // Counts the toasts before the tap, so a toast from an earlier submit cannot end the wait.
        int shown = ShadowToast.shownToastCount();
        Tap.on(feedback.findViewById(R.id.btn_submit));
        CloudSession.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The installer not rated yet: "to rate" opens the rating, which needs stars, and then shows. */
    @Test
    public void installerRatingNeedsStarsAndThenShows() throws Exception {
        ActivityController<MyInstallerActivity> installer = Robolectric.buildActivity(MyInstallerActivity.class).setup();
        // The rate button is visible only while the installer has not been rated yet.
        assertEquals(View.VISIBLE, installer.get().findViewById(R.id.btn).getVisibility());
        Tap.on(installer.get().findViewById(R.id.btn));

        Activity rate = Robolectric.buildActivity(EvaluationInstallerActivity.class, shadowOf(installer.get()).getNextStartedActivity()).setup().get();
        ((EditText) rate.findViewById(R.id.et_content)).setText("Still running well");
        ((RatingBar) rate.findViewById(R.id.rating)).setRating(0);
        Tap.on(rate.findViewById(R.id.btn));
        CloudSession.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(rate.getString(R.string.I18N_COMMON_SUBMIT_FAIL), ShadowToast.getTextOfLatestToast());

        ((RatingBar) rate.findViewById(R.id.rating)).setRating(4);
        Tap.on(rate.findViewById(R.id.btn));
        // A successful rating closes the rating screen.
        CloudSession.await(rate::isFinishing);
        // Pausing and resuming the installer screen makes it show the rating just saved.
        installer.pause().resume();
        assertEquals("Still running well", ((TextView) installer.get().findViewById(R.id.show_content)).getText().toString());
        // Once rated, the button becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, installer.get().findViewById(R.id.btn).getVisibility());
    }

    private static String rowText(ListView list, int position, int id) {
        // Passing no recycled view makes the adapter build a new row, so the text is read from
        // that position's own data.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Opens an order's detail the way the app does: a plain caller sends the id as JSON through
     * IntentUtil, and that intent then starts the detail activity.
     */
    private static Activity openOrder(String orderId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.gotoActivity(caller, ServiceDetailsActivity.class, "{\"order_id\":\"" + orderId + "\"}");
        return Robolectric.buildActivity(ServiceDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
