/*
 * Drives the household plant screens under Robolectric against the cloud session that
 * CloudSession.start() opens, signing in as the demo user at the start of each test. Taps go
 * through Tap, and each wait for an answer goes through CloudSession.await with a condition on
 * what a screen shows. The editor tests find the screen a row opens by reading the intent the
 * editor starts and building that activity from it, then read rows back with rowText. Saved
 * changes are checked by signing in again and reading the station that sign-in returns, not the
 * screens already open.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sungrow.isolarhome.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.map.activity.LocationMapActivity;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;
import panda.app.householdpowerplants.view.plant.MyPlantActivity;
import panda.app.householdpowerplants.view.registerps.ModifySnActivity;
import panda.app.householdpowerplants.view.registerps.ModifySnScanFragment;

@RunWith(RobolectricTestRunner.class)
public class PlantScreensTest {

    /** Hillside Solar's installed power, its inverter (online) and its WiFi module (offline) in the data file. */
    @Test
    public void plantInformationShowsThePlantAndItsDevices() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity info = Robolectric.buildActivity(PowerStationEquipmentInformationActivity.class).setup().get();
        ListView list = (ListView) info.findViewById(R.id.net_result);
        // The adapter appears before the answer arrives, so the wait also needs a count above one:
        // position 0 is the plant header and position 1 the first device.
        CloudSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View device = list.getAdapter().getView(1, null, list);

        assertEquals("5.6kWp", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.show_design_power)).getText().toString());
        assertEquals("Inverter 1", ((TextView) device.findViewById(R.id.show_device_name)).getText().toString());
        assertEquals("A2001234567", ((TextView) device.findViewById(R.id.show_device_pro_sn)).getText().toString());
        assertEquals("Inverter", ((TextView) device.findViewById(R.id.show_type_name)).getText().toString());
        assertEquals(info.getString(R.string.I18N_COMMON_ONLINE), ((TextView) device.findViewById(R.id.show_status)).getText().toString());
        // The inverter row hides its change link but keeps its space in the layout, since the
        // expected value is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, device.findViewById(R.id.tv_change).getVisibility());

        // The WiFi module (type 22) offers a new serial number, after a confirmation.
        View module = Tap.rowView(list, 2);
        assertEquals("Communication module", ((TextView) module.findViewById(R.id.show_type_name)).getText().toString());
        assertEquals(info.getString(R.string.I18N_COMMON_OFFLINE), ((TextView) module.findViewById(R.id.show_status)).getText().toString());
        assertEquals(View.VISIBLE, module.findViewById(R.id.tv_change).getVisibility());
        // The change link opens a confirmation dialog first; only its confirm button starts the
        // next screen.
        Tap.on(module.findViewById(R.id.tv_change));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent toModify = shadowOf(info).getNextStartedActivity();
        assertEquals(ModifySnActivity.class.getName(), toModify.getComponent().getClassName());
        // The module's current serial reaches the new screen as the OLD_SN extra.
        assertEquals("C2201234567", toModify.getStringExtra(ModifySnScanFragment.OLD_SN));
    }

    /**
     * The name, grid-connection date (picked), connection type and price changed as a user does are what the editor
     * shows after signing in again, and the plant information's header, with the saved date, still opens the editor.
     */
    @Test
    public void anEditedPlantIsWhatTheEditorShowsAfterSigningInAgain() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        ActivityController<MyPlantActivity> editor = Robolectric.buildActivity(MyPlantActivity.class).setup();
        ListView rows = (ListView) editor.get().findViewById(R.id.list);
        CloudSession.await(() -> PowerStationForHouseholdModel.getInstance().getPsBaseInfoModel() != null);
        // Row positions used below: 0 is the name, 4 the grid-connection date, 5 the connection
        // type and 6 the price.
        Activity name = openRow(editor.get(), rows, 0);
        ((EditText) name.findViewById(R.id.et_input)).setText("Orchard Roof");
        // tv_title_right is the submit button on each row screen; it is tapped after every change.
        Tap.on(name.findViewById(R.id.tv_title_right));
        Activity date = openRow(editor.get(), rows, 4);
        Tap.on(date.findViewById(R.id.et_input));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2021, Calendar.APRIL, 15);
        Tap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The looper is idled after the positive button so the picked date has reached the date
        // field before that screen is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(date.findViewById(R.id.tv_title_right));
        // The radio button with id 2 is checked; after the save the type row is expected to show
        // the self-use label.
        Activity type = openRow(editor.get(), rows, 5);
        ((RadioGroup) type.findViewById(R.id.rg_choices)).check(2);
        Tap.on(type.findViewById(R.id.tv_title_right));
        Activity price = openRow(editor.get(), rows, 6);
        ((EditText) price.findViewById(R.id.et_input)).setText("0.62");
        Tap.on(price.findViewById(R.id.tv_title_right));
        // Pausing and resuming the editor stands in for coming back to it from the row screens
        // before its save button is tapped.
        editor.pause().resume();
        Tap.on(editor.get().findViewById(R.id.tv_right_title));
        // The save can end with the editor finishing or with a toast, so the wait accepts either.
        CloudSession.await(() -> editor.get().isFinishing() || ShadowToast.shownToastCount() > 0);

        assertEquals("Orchard Roof", new CloudSession.Screen().signIn("demo", "demo123", false).succeeded.getStation().getPs_name());
        Activity again = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
        ListView shown = (ListView) again.findViewById(R.id.list);
        // Row 6 is awaited because the price answers last; once it shows, rows 4 and 5 are read
        // without waiting.
        CloudSession.await(() -> rowText(shown, 6).startsWith("0.62"));
        assertEquals("2021-04-15", rowText(shown, 4));
        assertEquals(again.getString(R.string.plant_connect_self_use), rowText(shown, 5));
        assertEquals("0.62Yuan/kWh", rowText(shown, 6));

        Activity info = Robolectric.buildActivity(PowerStationEquipmentInformationActivity.class).setup().get();
        ListView list = (ListView) info.findViewById(R.id.net_result);
        CloudSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View header = Tap.rowView(list, 0);
        assertEquals("2021-04-15", ((TextView) header.findViewById(R.id.show_install_date)).getText().toString());
        // The header's edit button is expected to start MyPlantActivity, the same editor used
        // above.
        Tap.on(header.findViewById(R.id.tv_edit));
        assertEquals(MyPlantActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone that writes a decimal comma, the editor opens and shows the plant's price so. */
    @Test
    public void theEditorShowsThePriceWithADecimalComma() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // The default locale is process-wide, so it is kept here and put back in the finally
        // block; otherwise later tests would format numbers with a comma too.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity editor = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
            ListView rows = (ListView) editor.findViewById(R.id.list);
            // The price shows once its own request answers.
            CloudSession.await(() -> rows.getAdapter().getCount() > 6 && rowText(rows, 6).startsWith("0,5"));

            // The price is followed straight by its unit with no space, and under Locale.GERMANY
            // the decimal separator is a comma.
            assertEquals("0,5Yuan/kWh", rowText(rows, 6));
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** The screen that the editor's row opens. */
    private static Activity openRow(Activity editor, ListView rows, int position) throws Exception {
        // Tapping a row only records the started intent; the activity is then built from that same
        // intent so its extras reach it. asSubclass throws if the named class is not an Activity.
        Tap.row(rows, position);
        Intent toRow = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(toRow.getComponent().getClassName()).asSubclass(Activity.class), toRow).setup().get();
    }

    /** A position picked on the map is looked up, and its address shows in the location row. */
    @Test
    public void aPositionPickedOnTheMapShowsInTheLocationRow() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        MyPlantActivity editor = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
        ListView rows = (ListView) editor.findViewById(R.id.list);
        CloudSession.await(() -> PowerStationForHouseholdModel.getInstance().getPsBaseInfoModel() != null);
        Tap.row(rows, 2);
        ShadowActivity.IntentForResult toMap = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(LocationMapActivity.class.getName(), toMap.intent.getComponent().getClassName());

        // The map's answer is delivered as a result holding latitude and longitude in a double
        // array under the "latlng" extra.
        shadowOf(editor).receiveResult(toMap.intent, Activity.RESULT_OK, new Intent().putExtra("latlng", new double[]{31.2304, 121.4737}));
        String shown = "ShanghaiShanghaiHuangpuNanjing Road";
        // The address comes from a lookup request, so the row is awaited until it matches exactly.
        CloudSession.await(() -> shown.equals(rowText(rows, 2)));
        assertEquals(shown, rowText(rows, 2));

        // Leaving with the new place unsaved asks first.
        Tap.on(editor.findViewById(R.id.back_img));
        // The unsaved location keeps the editor open and shows a dialog instead of finishing.
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Builds a fresh row view through getView with no view to reuse, so the text reflects the
     * adapter's current data.
     */
    private static String rowText(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.msg)).getText().toString();
    }

    /** A picture chosen from the photos goes through the crop, is uploaded and becomes the plant's picture. */
    @Test
    public void aChosenPictureBecomesThePlantsPicture() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Activity screen = Robolectric.buildActivity(PicModificationActivity.class).setup().get();
        // Permissions are granted up front so the screen can go straight to the picker instead of
        // asking for them.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.on(screen.findViewById(R.id.btn));
        CloudSession.await(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        // The popup's second child is tapped; the photo picker it starts is read from the next
        // started intent below.
        Tap.on(((ViewGroup) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1));

        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "roof.png");
        // A real 40 by 30 PNG is written behind the inserted entry so the crop screen has an image
        // to read from the picked URI.
        Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (OutputStream out = screen.getContentResolver().openOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult toPhotos = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(toPhotos.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult toCrop = shadowOf(screen).getNextStartedActivityForResult();
        // The crop screen is built with the intent the picture screen started, and its result code
        // and intent are handed back as its answer.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, toCrop.intent).setup().get();
        shadowOf(screen).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // A file id on the current station's picture info marks the upload as finished.
        CloudSession.await(() -> SessionManager.getCurrentStation().getImageinfo().getFile_id() != null);

        String url = new CloudSession.Screen().signIn("demo", "demo123", false).succeeded.getStation().getImageinfo().getPicture_url();
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(url).openStream());
        // The picture is read through the URL a fresh sign-in returns, so a width of 40 shows the
        // stored picture is the one chosen here.
        assertEquals(40, uploaded.getWidth());
    }
}
