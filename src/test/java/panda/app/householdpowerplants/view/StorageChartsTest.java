package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.view.storage.HistoryChartActivity;
import panda.app.householdpowerplants.view.storage.MonthChartFragment;

@RunWith(RobolectricTestRunner.class)
public class StorageChartsTest {

    /** The storage plant's readings of this month, summed on the month tab. */
    @Test
    public void monthTabSumsTheStoredReadings() throws Exception {
        CloudServer server = CloudSession.start();
        new CloudSession.Screen().signIn("storage", "store123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        HistoryChartActivity charts = Robolectric.buildActivity(HistoryChartActivity.class).setup().get();
        double sum = 0;
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); day.getMonth() == LocalDate.now().getMonth(); day = day.plusDays(1)) {
            sum += server.dailyEnergy("5002", day);
        }
        String expected = String.format(java.util.Locale.ROOT, "%.2f", sum);
        charts.findViewById(R.id.btn_nav_1_chart).performClick();
        CloudSession.await(() -> expected.equals(energyShown(charts)));

        assertEquals(expected, energyShown(charts));
    }

    private static String energyShown(HistoryChartActivity charts) {
        TextView shown = null;
        for (Fragment tab : charts.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof MonthChartFragment && tab.getView() != null) {
                shown = (TextView) tab.getView().findViewById(R.id.tv_energy);
            }
        }
        return shown == null ? "" : shown.getText().toString();
    }
}
