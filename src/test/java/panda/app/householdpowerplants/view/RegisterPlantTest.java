/*
 * Drives the plant registration screens through Robolectric against a service session started
 * before each test: a scanned QR code goes to the scan fragment and is confirmed in its dialog,
 * the registration form is filled and submitted, the map picker returns a tapped position, and the
 * serial-number screen changes a device. Each test builds its activities with
 * Robolectric.buildActivity, reads the intents they start from their shadows, and waits with
 * CloudSession.await for answers that arrive later. The default time zone, the toast and dialog
 * shadows and the session's sign-in are shared by the whole process, so the teardown drains the
 * main looper and restores the zone.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sungrow.isolarhome.R;

import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.map.activity.LocationMapActivity;
import panda.app.householdpowerplants.view.plant.MyPlantActivity;
import panda.app.householdpowerplants.view.registerps.ModifySnActivity;
import panda.app.householdpowerplants.view.registerps.RegisterPsActivity;
import panda.app.householdpowerplants.view.registerps.ZBScanActivity;
import panda.app.householdpowerplants.view.registerps.ZBScanFragment;

@RunWith(RobolectricTestRunner.class)
public class RegisterPlantTest {

    /**
     * Runs before every test, so no test relies on another one having started the session.
     */
    @Before
    public void startCloud() throws Exception {
        CloudSession.start();
    }

    @After
    public void finishClicks() {
        // Idling runs whatever the last taps posted to the main looper before the next test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
        // A null default makes TimeZone fall back to the system zone, which undoes the zones two
        // of the tests set.
        TimeZone.setDefault(null);
    }

    /** A scanned code is checked with the service: a known device shows its message, an unknown one opens the form. */
    @Test
    public void scannedCodesAreCheckedWithTheService() throws Exception {
        // setup() takes the activity through create, start and resume, so its main fragment exists
        // by the next line.
        AbstractBaseActivity scan = Robolectric.buildActivity(ZBScanActivity.class).setup().get();
        ZBScanFragment scanner = (ZBScanFragment) scan.getMainFragment();
        // The service already knows this serial, so the check ends in a toast and not in a new
        // screen.
        scanAndConfirm(scanner, "{\"sn\":\"A2001234567\",\"pwd\":\"pw123456\"}");
        CloudSession.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The device A2001234567 belongs to a plant already", ShadowToast.getTextOfLatestToast());

        // This serial is unknown, so the scan screen starts the form and passes the serial on as
        // the "sn" extra.
        scanAndConfirm(scanner, "{\"sn\":\"N3301234567\",\"pwd\":\"pw123456\"}");
        // Peeking leaves the intent in the queue, so getNextStartedActivity on the next line still
        // returns it.
        CloudSession.await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent toForm = shadowOf(scan).getNextStartedActivity();
        assertEquals(RegisterPsActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals("N3301234567", toForm.getStringExtra("sn"));
    }

    /**
     * Hands the text to the fragment as if the camera had decoded a QR code; the confirm dialog
     * must already be open when handleResult returns, because it is looked up at once as the
     * latest dialog.
     */
    private static void scanAndConfirm(ZBScanFragment scanner, String code) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** The form refuses a capacity under 2 kW; a filled one registers the plant, and its account, the phone, signs in. */
    @Test
    public void aRegisteredPlantsAccountSignsIn() throws Exception {
        // The form preselects the phone's zone from its "GMT+08:00" style short name, as Android gives it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // The coarse-location permission is granted before the form is built, so the form never
        // starts with it denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent form = new Intent().putExtra("sn", "N3301234567").putExtra("password", "pw123456");
        Activity register = Robolectric.buildActivity(RegisterPsActivity.class, form).setup().get();
        ((EditText) register.findViewById(R.id.etPsName)).setText("Barn Roof");
        ((EditText) register.findViewById(R.id.etPowerInstalled)).setText("1.5");
        // The first country's form asks for the phone only.
        ((EditText) register.findViewById(R.id.etPhoneNum)).setText("13800000009");
        // 1.5 kW is below the 2 kW floor, so this tap ends in the refusal toast.
        Tap.on(register.findViewById(R.id.tvOneKeyRegister));
        assertEquals(register.getString(R.string.I18N_COMMON_INSTALL_POWER_NO_LOWER), ShadowToast.getTextOfLatestToast());

        // Lets the work posted by the refused attempt finish before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) register.findViewById(R.id.etPowerInstalled)).setText("4.5");
        Tap.on(register.findViewById(R.id.tvOneKeyRegister));
        CloudSession.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The phone number entered on the form comes back as the account that signs in.
        assertEquals("13800000009", toLogin.getStringExtra("account"));

        // Signs in with both the account and the password that the login intent carries, so
        // registration has to hand both on.
        CloudSession.Screen signedIn = new CloudSession.Screen().signIn(toLogin.getStringExtra("account"), toLogin.getStringExtra("pwd"), false);
        assertNotNull(signedIn.succeeded);
        assertEquals("Barn Roof", signedIn.succeeded.getStation().getPs_name());

        // The new plant has every field a plant has: its editor loads, and its home tab shows its zero readings.
        Activity editor = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
        CloudSession.await(() -> editor.findViewById(R.id.tv_right_title).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_right_title).getVisibility());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Moves the looper clock two seconds ahead so that posts the home tab has delayed get to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView co2 = (TextView) main.get().findViewById(R.id.show_tips_value_tv);
        CloudSession.await(() -> "0".equals(co2.getText().toString()));
        assertEquals("0", co2.getText().toString());
        // The home tab's other answers arrive before it closes, not in the next test.
        CloudSession.settle();
        // The home tab closes only after settle, so none of its requests are still in flight when
        // the next test starts.
        main.pause().stop().destroy();
    }

    /** On a phone whose zone's short name has no GMT offset (New York's "EST"), the form opens on the zone of its offset. */
    @Test
    public void theFormOpensInANamedZone() {
        // New York shows as "EST" and not as a GMT offset, which forces the form to find the zone
        // by its offset.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Intent form = new Intent().putExtra("sn", "N3301234567").putExtra("password", "pw123456");
        Activity register = Robolectric.buildActivity(RegisterPsActivity.class, form).setup().get();

        String shown = (String) ((Spinner) register.findViewById(R.id.ssp_plant_timezone)).getSelectedItem();
        // The expected label follows today's daylight-saving state: "GMT-4" in summer and "GMT-5"
        // otherwise.
        String offset = TimeZone.getDefault().inDaylightTime(new Date()) ? "GMT-4" : "GMT-5";
        // Each spinner item puts the offset on its first line, so splitting at the newline leaves
        // only the "GMT-5" style label.
        assertEquals(offset, shown.split("\n")[0]);
    }

    /** A tap on the map moves the position, and confirming hands it back. */
    @Test
    public void aTapOnTheMapReturnsItsPosition() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is built on a plain caller activity so it can be read back from the caller's
        // shadow and used to start the map.
        LocationMapActivity.start(caller, true, new double[]{31.2304, 121.4737}, "Hillside Solar");
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The array holds latitude and then longitude, the same order as the start position and
        // the returned "latlng" extra.
        map.onMapClick(new double[]{30.2431, 120.15});
        Tap.on(map.findViewById(R.id.tv_title_right));

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        double[] picked = shadowOf(map).getResultIntent().getDoubleArrayExtra("latlng");
        // Compares with a 1e-9 tolerance, so the position has to come back exactly as it was
        // tapped.
        assertEquals(30.2431, picked[0], 1e-9);
        assertEquals(120.15, picked[1], 1e-9);
    }

    /** A new serial number for the WiFi module, once checked, shows in the device list the service returns. */
    @Test
    public void aChangedSerialNumberShowsInTheDeviceList() throws Exception {
        // Signs in first, because changing a serial number acts on the signed-in account's
        // devices.
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModifySnActivity.start(caller, "C2201234567", true);
        AbstractBaseActivity modify = Robolectric.buildActivity(ModifySnActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The new serial is passed as plain text, not as the JSON object that the registration
        // scans carry.
        scanAndConfirm((ZBScanFragment) modify.getMainFragment(), "C2209876543");
        // Waits until the latest dialog no longer has a confirm button, meaning the scan dialog
        // has been replaced after the check.
        CloudSession.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm) == null);

        Activity info = Robolectric.buildActivity(PowerStationEquipmentInformationActivity.class).setup().get();
        ListView list = (ListView) info.findViewById(R.id.net_result);
        // Index 2 of the list the service returns is where the changed module's serial is read.
        CloudSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals("C2209876543", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.show_device_pro_sn)).getText().toString());
    }
}
