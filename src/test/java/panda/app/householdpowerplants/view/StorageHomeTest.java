/*
 * Robolectric tests of the storage plant's home screen. The first test runs the whole start with
 * AppStart and captures what it prints. It then opens tab_1 and checks the day's energies, the
 * battery icon and the battery flow views against the data file. The second test stores a second
 * account, opens the account popup from the title, and checks that picking that account sends its
 * credentials to the login screen.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.AnalyticsHelper;
import panda.app.householdpowerplants.AppStart;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.model.AccountModelTb;

@RunWith(RobolectricTestRunner.class)
public class StorageHomeTest {

    /**
     * From the login screen, past the storage plant's notice, to the storage home of Riverside Storage in the data file:
     * 20.1 kWh made today, 6.4 kWh fed in, 5.2 kWh from the battery, 62 % charged.
     */
    @Test
    public void storageOwnerSignsInToTheStorageHomeWithTheDaysEnergyAndTheBatteryLevel() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        MainActivity main = (MainActivity) AppStart.run("storage", "store123", new PrintStream(printed));
        // What AppStart printed must include the storage_tip text, the notice passed on the way to
        // the main screen.
        assertTrue(printed.toString().contains(main.getString(R.string.storage_tip)));
        Tap.on(main.findViewById(R.id.tab_1));
        // The home's values arrive after the tab is opened, so this waits for the day's energy.
        CloudSession.await(() -> "20.1".equals(((TextView) main.findViewById(R.id.today_energy_tv)).getText().toString()));

        assertEquals("20.1", ((TextView) main.findViewById(R.id.today_energy_tv)).getText().toString());
        // The day's value lies inside the window, under the title.
        View day = main.findViewById(R.id.today_energy_tv);
        // getLocationInWindow writes x and then y into the array. The view's top must be below the
        // window's top edge and its bottom within the decor view; for example, a top of 200 and a
        // height of 60 fit in an 800-pixel window.
        int[] at = new int[2];
        day.getLocationInWindow(at);
        assertTrue(day.isShown() && at[1] > 0 && at[1] + day.getHeight() <= main.getWindow().getDecorView().getHeight());
        assertEquals("6.4", ((TextView) main.findViewById(R.id.today_online_tv)).getText().toString());
        assertEquals("5.2", ((TextView) main.findViewById(R.id.today_out_tv)).getText().toString());
        // For the 62 % charge, the icon must be the one created from battery3.
        assertEquals(R.drawable.battery3, shadowOf(((ImageView) main.findViewById(R.id.battery_icon)).getDrawable()).getCreatedFromResId());
        // Charging at 0.5 kW and discharging at 0: the one flow into the battery runs.
        ViewGroup intoBattery = (ViewGroup) main.findViewById(R.id.left_lly);
        // The flow container must hold exactly one child, and that child must be a
        // LeftSurfaceView.
        assertEquals(1, intoBattery.getChildCount());
        assertEquals(LeftSurfaceView.class, intoBattery.getChildAt(0).getClass());
    }

    @Test
    public void titleSwitchesToAStoredAccount() throws Exception {
        CloudSession.start();
        new CloudSession.Screen().signIn("storage", "store123", false);
        // The demo account's row is inserted before MainActivity is built, so the account popup
        // can list it as its first row.
        AccountModelTb solar = new AccountModelTb();
        solar.setParentSuid("1002");
        solar.setSuid("1001");
        solar.setAccount("demo");
        solar.setPwd("demo123");
        AnalyticsHelper.insertAccount(solar);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btn_goback opens the popup whose content view is the account ListView.
        Tap.on(main.findViewById(R.id.btn_goback));
        ListView accounts = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        Tap.row(accounts, 0);

        // The login intent carries the stored account's name and password as extras.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals("demo", toLogin.getStringExtra("intent_account"));
        assertEquals("demo123", toLogin.getStringExtra("intent_password"));
    }
}
