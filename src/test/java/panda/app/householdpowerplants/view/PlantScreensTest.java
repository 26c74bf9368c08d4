package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;
import panda.app.householdpowerplants.view.plant.EditPlantNameAcitivity;
import panda.app.householdpowerplants.view.plant.MyPlantActivity;

@RunWith(RobolectricTestRunner.class)
public class PlantScreensTest {

    /** Hillside Solar and its one inverter in the data file. */
    @Test
    public void plantInformationShowsThePlantAndItsDevices() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity info = Robolectric.buildActivity(PowerStationEquipmentInformationActivity.class).setup().get();
        ListView list = (ListView) info.findViewById(R.id.net_result);
        CloudSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View device = list.getAdapter().getView(1, null, list);

        assertEquals("Inverter 1", ((TextView) device.findViewById(R.id.show_device_name)).getText().toString());
        assertEquals("A2001234567", ((TextView) device.findViewById(R.id.show_device_pro_sn)).getText().toString());
    }

    @Test
    public void anEditedPlantNameIsSavedToTheService() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        ActivityController<MyPlantActivity> editor = Robolectric.buildActivity(MyPlantActivity.class).setup();
        ListView rows = (ListView) editor.get().findViewById(R.id.list);
        CloudSession.await(() -> PowerStationForHouseholdModel.getInstance().getPsBaseInfoModel() != null);
        rows.performItemClick(null, 0, 0);
        Intent toName = shadowOf(editor.get()).getNextStartedActivity();
        Activity name = Robolectric.buildActivity(EditPlantNameAcitivity.class, toName).setup().get();
        ((EditText) name.findViewById(R.id.et_input)).setText("Orchard Roof");
        name.findViewById(R.id.tv_title_right).performClick();
        editor.pause().resume();
        editor.get().findViewById(R.id.tv_right_title).performClick();
        CloudSession.await(() -> editor.get().isFinishing() || ShadowToast.shownToastCount() > 0);

        assertEquals("Orchard Roof", new CloudSession.Screen().signIn("demo", "demo123", false).succeeded.getStation().getPs_name());
    }
}
