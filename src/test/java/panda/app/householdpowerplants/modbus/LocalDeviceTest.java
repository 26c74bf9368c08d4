/*
 * End-to-end tests of the app's local device mode against a Modbus device server in the same JVM.
 * Before each test, the prefs point the app at that server, the bundled database is copied as the
 * launch does, and the shadowed Wi-Fi reports a device network SSID. Screens are opened through
 * open, which records their controllers so closeScreens can destroy them and wait for request
 * threads to end. The tests sign in with the device password, read the dashboard, the my-device
 * tab and the energy tables, and check that sign-out and a network change lead back to the cloud
 * login screen.
 */
package panda.app.householdpowerplants.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import cloud.CloudServer;
import device.ModbusDevice;
import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.commonapp.TabFragment;
import panda.app.householdpowerplants.AppStart;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.modbus.view.LoginModBusActivity;
import panda.app.householdpowerplants.modbus.view.ModBusMainActivity;
import panda.app.householdpowerplants.modbus.view.PhotovoltaicJumpTableActivity;
import panda.app.householdpowerplants.modbus.view.VersionActivity;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.LaunchFragment;
import panda.app.householdpowerplants.view.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LocalDeviceTest {
    /**
     * Static and created once, so its port stays fixed across tests; the prefs are rewritten
     * before each test.
     */
    private static ModbusDevice device;
    /** The screens a test opened: their timers and readings stop when it ends, not in the next test. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The device stand-in (once a run), the app pointed at it, its database copied as the launch does, the phone on its network. */
    @Before
    public void nearTheDevice() throws Exception {
        // Started in the first test's setup; later tests reuse it.
        if (device == null) {
            device = new ModbusDevice();
            device.start();
        }
        // The app takes host and port from these prefs, so setting them before any screen opens
        // sends its reads to the local device.
        PrefsUtil.putString("modbus_host", "127.0.0.1");
        PrefsUtil.putInt("modbus_port", device.port());
        Context app = RuntimeEnvironment.getApplication();
        // Only declared screens and the registered system screens can start.
        CloudSession.phone();
        // Uses the launcher fragment's own copy method, so the database is in place as after a
        // real launch.
        new LaunchFragment().copyApkFromAssets(app, "modBusDB.db", app.getDatabasePath("modBusDB.db").getAbsolutePath());
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Set before any screen reads it; anotherDevicesNetworkReturnsToLogin later switches to a
        // different SSID.
        shadowOf(info).setSSID("SG-1234");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Closes the test's screens, then waits for the device's answers still coming, which would share its link with the next test's. */
    @After
    public void closeScreens() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> screen : screens) {
            // Pause, stop and destroy, in lifecycle order, stop each screen's timers and readings.
            screen.pause().stop().destroy();
        }
        // Cleared so the next test closes only its own screens.
        screens.clear();
        // Checks every live thread; waits up to 10 s until no ModbusRequestThread is left.
        CloudSession.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(ModbusRequestThread.class::isInstance));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup brings the screen to resumed; the controller is kept for closeScreens.
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        screens.add(opened);
        return opened.get();
    }

    private static Activity signIn(String password) {
        // A null intent opens the login screen with no extras, as a fresh start does.
        Activity login = open(LoginModBusActivity.class, null);
        ((EditText) login.findViewById(R.id.pass_link)).setText(password);
        // Tap first checks that the button is visible and has a size.
        Tap.on(login.findViewById(R.id.login_link));
        return login;
    }

    @Test
    public void theRightPasswordOpensTheDashboard() throws Exception {
        Activity login = signIn(ModbusDevice.PASSWORD);
        // Sign-in talks to the device in the background; await pumps the looper until the login
        // screen starts its next screen.
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        // Only the target class is checked here; the dashboard is then built from that same
        // intent.
        assertEquals(ModBusMainActivity.class.getName(), toMain.getComponent().getClassName());

        Activity main = open(ModBusMainActivity.class, toMain);
        // Waits for the dashboard's first reading to fill today's PV value with what the device
        // answers.
        CloudSession.await(() -> "12.5".equals(((TextView) main.findViewById(R.id.tv_today_pv)).getText().toString()));
        assertEquals("12.5", ((TextView) main.findViewById(R.id.tv_today_pv)).getText().toString());
        assertEquals(ModbusDevice.SERIAL_NUMBER, ((TextView) main.findViewById(R.id.tv_sn_pv)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Activity login = signIn("wrong1");
        // The refusal shows a dialog with a msg view; the wait needs one that is showing and has
        // it.
        CloudSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        assertEquals(login.getString(panda.android.lib.R.string.I18N_COMMON_PASSWORD_ERROR_PLEASE),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString());
        // No screen was started, so the user stays at login.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    /** My device: the model and SN, each row's screen (the pages from the app's assets), then sign out to the login. */
    @Test
    public void myDeviceTabOpensItsScreens() throws Exception {
        // Signing out names the household's last cloud account: one signed in on an earlier start, nobody now.
        CloudSession.start();
        // The cloud sign-in stores this account as the last user in the prefs, which the exit
        // later passes to the login.
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // Clearing the user model leaves nobody signed in while the prefs keep the account.
        SessionManager.saveUserInfo(null);
        Activity login = signIn(ModbusDevice.PASSWORD);
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = open(ModBusMainActivity.class, shadowOf(login).getNextStartedActivity());
        // The third tab is My device; its SN and model load from the device asynchronously.
        Tap.on(main.findViewById(R.id.tab_3));
        // The labels put the value last, so endsWith allows a text before it.
        CloudSession.await(() -> ((TextView) main.findViewById(R.id.tv_sn_my)).getText().toString().endsWith(ModbusDevice.SERIAL_NUMBER));
        assertTrue(((TextView) main.findViewById(R.id.tv_sn_my)).getText().toString().endsWith(ModbusDevice.SERIAL_NUMBER));
        assertTrue(((TextView) main.findViewById(R.id.tv_model_my)).getText().toString().endsWith("SG5K-D"));

        ListView rows = (ListView) main.findViewById(R.id.list);
        // Row 0 opens the Wi-Fi setup screen.
        Tap.row(rows, 0);
        assertEquals(WifiSetConnectDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (int row = 1; row <= 2; row++) {
            Tap.row(rows, row);
            String page = shadowOf(main).getNextStartedActivity().getStringExtra("url");
            main.getAssets().open(page.substring("file:///android_asset/".length())).close();
        }
        // Row 3 opens the version screen.
        Tap.row(rows, 3);
        assertEquals(VersionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(main.findViewById(R.id.btn_exit));
        // Exiting asks for confirmation, so confirm is tapped on the latest dialog.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The account handed to the login is the last cloud account stored by the sign-in above.
        assertEquals("demo", toLogin.getStringExtra("intent_account"));
    }

    /**
     * On a first start, nobody ever signed in to the cloud: a sign-out opens the login screen with an empty account,
     * and the password the device remembers then opens the dashboard on the first try.
     */
    @Test
    public void aSignOutThenTheRememberedSignInOpensTheDashboard() throws Exception {
        // Fresh server data and session; the empty last_user leaves no cloud account stored.
        CloudSession.start();
        PrefsUtil.putString("last_user", "");
        Activity login = signIn(ModbusDevice.PASSWORD);
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = open(ModBusMainActivity.class, shadowOf(login).getNextStartedActivity());
        Tap.on(main.findViewById(R.id.tab_3));
        Tap.on(main.findViewById(R.id.btn_exit));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // With no account ever stored, the login receives an empty account, not null.
        assertEquals("", toLogin.getStringExtra("intent_account"));

        // A new device login screen with no password typed; it should sign in by itself with the
        // password remembered from the sign-in above.
        Activity again = open(LoginModBusActivity.class, null);
        // Advancing the clock 1 s lets any delayed automatic sign-in run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Either outcome ends the wait: a started screen or a toast.
        CloudSession.await(() -> shadowOf(again).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // No toast text means no error was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(ModBusMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After a cloud sign-in and a new start, the curves show the plant's name and its day tab the installed power; the month tab sums
     * the daily energies the device reports (in 0.1 kWh), the year and all-years tabs theirs.
     */
    @Test
    public void theTablesShowThePlantAndSumTheDevicesEnergy() throws Exception {
        CloudServer server = CloudSession.start();
        // This sign-in stores the plant's name and installed power, which the later local screens
        // read.
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // A new process: the session's fields as it starts them, the prefs kept.
        SessionManager.logout();
        SessionManager.saveUserInfo(null);
        // These static fields hold the plant name and installed power. Resetting them to null and
        // -1 forces the screens to get the values from what was kept.
        SessionManager.stationName = null;
        SessionManager.installedPower = -1;
        // Runs the launch again against the same server, printing nothing and not signing in.
        AppStart.launch(server, null, null, new PrintStream(OutputStream.nullOutputStream()));
        Activity login = signIn(ModbusDevice.PASSWORD);
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = open(ModBusMainActivity.class, shadowOf(login).getNextStartedActivity());
        // Tapping the dashboard's background image opens the energy tables.
        Tap.on(main.findViewById(R.id.img_bg));
        Activity table = open(PhotovoltaicJumpTableActivity.class, shadowOf(main).getNextStartedActivity());
        // The title must be the plant name from the cloud sign-in.
        assertEquals("Hillside Solar", ((TextView) table.findViewById(R.id.tv_title)).getText().toString());
        // The day tab shows 300 ms after the screen opens; the dashboard's next reading fills its values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The day tab's second value is the installed power, which must start with 5.6.
        CloudSession.await(() -> secondValue(table, 0).startsWith("5.6"));
        assertTrue(secondValue(table, 0), secondValue(table, 0).startsWith("5.6"));

        Tap.on(table.findViewById(R.id.btn_nav_1));
        int sum = 0;
        for (int energy : ModbusDevice.DAILY_ENERGY) {
            sum += energy;
        }
        // The sum is in 0.1 kWh and is written with one decimal digit by integer division and
        // remainder, e.g. a sum of 1234 gives "123.4".
        String expected = sum / 10 + "." + sum % 10;
        // contains allows units or labels around the number.
        CloudSession.await(() -> total(table, 1).contains(expected));
        assertTrue(total(table, 1), total(table, 1).contains(expected));

        // The year's months and the last five years, in kWh.
        shadowOf(Looper.getMainLooper()).idle();
        // The idle before each tab tap lets the previous tab's loading finish, so the button is
        // laid out.
        Tap.on(table.findViewById(R.id.btn_nav_2));
        CloudSession.await(() -> total(table, 2).contains("5770"));
        assertTrue(total(table, 2), total(table, 2).contains("5770"));
        // Equivalent hours: 5770 kWh over the device's rated 5 kW.
        assertTrue(secondValue(table, 2), secondValue(table, 2).contains("1154"));
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(table.findViewById(R.id.btn_nav_3));
        // The all-years tab must total 28840 kWh over the last five years.
        CloudSession.await(() -> total(table, 3).contains("28840"));
        assertTrue(total(table, 3), total(table, 3).contains("28840"));
    }

    /** The second value of the table's tab: the day's installed power, the other tabs' equivalent hours. */
    private static String secondValue(Activity table, int tab) {
        // The main fragment is a TabFragment whose child at the tab index holds the page. The page
        // is null until that tab is first shown, which gives an empty string so await keeps
        // polling.
        View page = ((TabFragment) ((AbstractBaseActivity) table).getMainFragment()).getChildFragments()[tab].getView();
        return page == null ? "" : ((TextView) page.findViewById(R.id.tv_format_income)).getText().toString();
    }

    /** The energy total of the table's tab (0 day ... 3 all years). */
    private static String total(Activity table, int tab) {
        View page = ((TabFragment) ((AbstractBaseActivity) table).getMainFragment()).getChildFragments()[tab].getView();
        // Guards both a missing page and a page without the total view.
        TextView total = page == null ? null : (TextView) page.findViewById(R.id.tv_format_energy);
        return total == null ? "" : total.getText().toString();
    }

    /** On another device's network, the watcher goes back to the login screen. */
    @Test
    public void anotherDevicesNetworkReturnsToLogin() throws Exception {
        Activity login = open(LoginModBusActivity.class, null);
        // Reports an active, connected Wi-Fi network, so the app sees the phone online over Wi-Fi.
        shadowOf((ConnectivityManager) login.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Opened with no intent; it starts on the SSID set in nearTheDevice.
        Activity table = open(PhotovoltaicJumpTableActivity.class, null);
        // A real sleep lets background work run, then the looper is drained to deliver what it
        // posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setSSID("SG-5678");
        // Switches to a different SSID while the table screen is open.
        shadowOf((WifiManager) table.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(other);
        // Waits 2.5 s of real time and 2 s of looper time so the watcher's check can see the
        // change and start the login screen.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toLogin = shadowOf(table).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The extra marks the return to login as caused by the network change.
        assertTrue(toLogin.getBooleanExtra("isChangeWifi", false));
    }
}
