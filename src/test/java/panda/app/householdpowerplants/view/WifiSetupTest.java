/*
 * Robolectric tests of the WiFi setup screens and of the service check. phoneOn uses Robolectric
 * shadows to set the phone's connected network, the networks it sees, and an active connected WiFi
 * network. passwordScreen starts a local WifiSetDevice once, writes its host and port into the
 * preferences, and builds the password screen, which lists the networks the device reports.
 * toastAfter records the toast count, runs a tap and waits for a new toast, so a test can check
 * the message each step shows.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.priberel.wifisetlib.ui.WifiSetSettingPasswordActivity;
import com.sungrow.isolarhome.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import device.WifiSetDevice;
import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.utils.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {
    /**
     * Static, so the first test that needs a device starts it and later tests reuse it. setSilent
     * is reset each time passwordScreen runs.
     */
    private static WifiSetDevice device;

    @After
    public void finishClicks() {
        // Runs the tasks still queued on the main looper, so work posted by a tap finishes inside
        // the test that caused it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone on WiFi network ssid, which sees HomeNet (secured) and Guest (open) around. */
    private static void phoneOn(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        CloudSession.phone();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        // There are three scan results: HomeNet, secured with WPA2; Guest, open; and the phone's
        // own ssid, open and strongest. When ssid is HomeNet, that name appears twice.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Guest", "00:11:22:33:44:66", "[ESS]", -70, 2437),
                ShadowScanResult.newInstance(ssid, "00:11:22:33:44:77", "[ESS]", -30, 2462)));
        // The active network is a connected WiFi network on every call.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void theDeviceNetworkIsRecognised() {
        // With ssid SG-1234, the connect screen shows its success panel and hides the fail panel.
        // With HomeNet, it shows the fail panel.
        phoneOn("SG-1234");
        Activity onDevice = Robolectric.buildActivity(WifiSetConnectDeviceActivity.class).setup().get();
        assertEquals(View.VISIBLE, onDevice.findViewById(R.id.ll_wifi_connect_success).getVisibility());
        assertEquals(View.GONE, onDevice.findViewById(R.id.ll_wifi_connect_fail).getVisibility());

        phoneOn("HomeNet");
        Activity elsewhere = Robolectric.buildActivity(WifiSetConnectDeviceActivity.class).setup().get();
        assertEquals(View.VISIBLE, elsewhere.findViewById(R.id.ll_wifi_connect_fail).getVisibility());

        // The WiFi list shows every network the phone sees.
        AbstractBaseActivity list = Robolectric.buildActivity(WifilistActivity.class).setup().get();
        // The last phoneOn call used HomeNet, so the list holds HomeNet, Guest and HomeNet again.
        // That makes three rows, with no merging of equal names.
        assertEquals(3, ((ListView) list.getMainFragment().getView()).getAdapter().getCount());
    }

    /** The networks the password screen lists, once the device has answered. */
    private static RecyclerView devicesNetworks(Activity setting) throws Exception {
        RecyclerView networks = (RecyclerView) setting.findViewById(R.id.rv_wifi_list);
        // Waits until the device's networks have arrived, then drains the main looper so the rows
        // are laid out and getChildAt can return them.
        CloudSession.await(() -> networks.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return networks;
    }

    /** The password screen on the device's network, pointed at the device stand-in. */
    private static Activity passwordScreen() throws Exception {
        // The device is started on first use only.
        if (device == null) {
            device = new WifiSetDevice();
            device.start();
        }
        // Makes the device answer again, in case an earlier test left it silent.
        device.setSilent(false);
        phoneOn("SG-1234");
        // Host and port go into the preferences before the screen is built, pointing the screen at
        // the local device.
        PrefsUtil.putString("modbus_host", "127.0.0.1");
        PrefsUtil.putInt("wifi_set_port", device.port());
        return Robolectric.buildActivity(WifiSetSettingPasswordActivity.class).setup().get();
    }

    private static String toastAfter(Runnable tap) throws Exception {
        // The count is taken before the tap, so the wait ends only on a new toast, even when
        // earlier toasts were shown.
        int shown = ShadowToast.shownToastCount();
        tap.run();
        CloudSession.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The device's networks are listed; a 5-character password is refused by the app, an empty one for a secured
     * network by the device, and a fitting one reaches the device.
     */
    @Test
    public void theDevicesNetworksListedAndTheChosenOneHandedOn() throws Exception {
        Activity setting = passwordScreen();
        RecyclerView networks = devicesNetworks(setting);
        // The device reports three networks.
        assertEquals(3, networks.getAdapter().getItemCount());

        Tap.on(networks.getChildAt(0));
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) password.findViewById(R.id.edit_text);
        // A five-character password is refused with one message. An empty password is then refused
        // with another message, which the doc comment attributes to the device.
        field.setText("12345");
        assertEquals(setting.getString(R.string.I18N_COMMON_SET_LIB_SETTING_PWD),
                toastAfter(() -> Tap.on(password.getButton(AlertDialog.BUTTON_POSITIVE))));
        field.setText("");
        assertEquals(setting.getString(R.string.I18N_COMMON_SET_LIB_SET),
                toastAfter(() -> Tap.on(password.getButton(AlertDialog.BUTTON_POSITIVE))));

        // Tapping the row again opens a fresh dialog, this time for a password that is accepted.
        Tap.on(networks.getChildAt(0));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_text)).setText("home12345");
        assertEquals(setting.getString(R.string.wifi_set_lib_set_pwd_success),
                toastAfter(() -> Tap.on(again.getButton(AlertDialog.BUTTON_POSITIVE))));
        // The device must have received the network and the password exactly as entered.
        assertEquals("HomeNet", device.takenSsid());
        assertEquals("home12345", device.takenPassword());
    }

    /** A device that doesn't answer in time shows the timeout. */
    @Test
    public void aSilentDeviceShowsTheTimeout() throws Exception {
        Activity setting = passwordScreen();
        RecyclerView networks = devicesNetworks(setting);
        // The device is silenced only after the list has loaded, so listing still works and the
        // tap on row 1 is the request left unanswered. The tap alone brings up the toast.
        device.setSilent(true);
        assertEquals(setting.getString(R.string.I18N_COMMON_SET_LIB_SET_PWD), toastAfter(() -> Tap.on(networks.getChildAt(1))));
    }

    /** The check enables "next" when the service answers, and not when it is down. */
    @Test
    public void theServiceCheckEnablesNext() throws Exception {
        CloudSession.start();
        Activity check = Robolectric.buildActivity(WifiSettingLastActivity.class).setup().get();
        // btn_testwifi runs the check, and next becomes enabled once an answer comes.
        Tap.on(check.findViewById(R.id.btn_testwifi));
        CloudSession.await(() -> check.findViewById(R.id.tv_next).isEnabled());
        assertTrue(check.findViewById(R.id.tv_next).isEnabled());

        // The base URL is moved to local port 9 before the second screen is built, so that
        // screen's check no longer reaches the session's server.
        UrlConfig.setSgBaseUrl("http://127.0.0.1:9");
        Activity down = Robolectric.buildActivity(WifiSettingLastActivity.class).setup().get();
        Tap.on(down.findViewById(R.id.btn_testwifi));
        // Waits until this test has shown more than one toast, then checks that next stayed
        // disabled.
        CloudSession.await(() -> ShadowToast.shownToastCount() > 1);
        assertFalse(down.findViewById(R.id.tv_next).isEnabled());
    }
}
