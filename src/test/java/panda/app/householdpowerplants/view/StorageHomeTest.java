package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StorageHomeTest {

    /** Riverside Storage in the data file: 20.1 kWh made today, 6.4 kWh fed in, 5.2 kWh from the battery, 62 % charged. */
    @Test
    public void storageHomeShowsTheDaysEnergyAndTheBatteryLevel() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("storage", "store123", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudSession.await(() -> "20.1".equals(((TextView) main.findViewById(R.id.today_energy_tv)).getText().toString()));

        assertEquals("20.1", ((TextView) main.findViewById(R.id.today_energy_tv)).getText().toString());
        assertEquals("6.4", ((TextView) main.findViewById(R.id.today_online_tv)).getText().toString());
        assertEquals("5.2", ((TextView) main.findViewById(R.id.today_out_tv)).getText().toString());
        assertEquals(R.drawable.battery3, shadowOf(((ImageView) main.findViewById(R.id.battery_icon)).getDrawable()).getCreatedFromResId());
    }
}
