package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;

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
}
