/*
 * Checks the storage plant's history charts: the day, month, year and all tabs, the table view,
 * export to an XLS file and what happens when a step loads nothing. Each test starts from
 * openCharts, which signs in the storage user and opens HistoryChartActivity; the server that
 * CloudSession.start() returns is kept to compute the expected figures with dailyEnergy for plant
 * "5002". Each tab's view is found with tab, which walks the child fragments of the activity's
 * first fragment, and energyShown reads that tab's energy figure. Expected figures use Locale.ROOT
 * and two decimals, matching the text compared.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.io.File;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Date;
import java.util.Locale;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.utils.ExcelExporter;
import panda.app.householdpowerplants.view.storage.AllChartFragment;
import panda.app.householdpowerplants.view.storage.DayChartFragment;
import panda.app.householdpowerplants.view.storage.HistoryChartActivity;
import panda.app.householdpowerplants.view.storage.MonthChartFragment;
import panda.app.householdpowerplants.view.storage.YearChartFragment;

@RunWith(RobolectricTestRunner.class)
public class StorageChartsTest {

    /**
     * The server started in openCharts; the tests ask it for the daily energy values the screens
     * should show.
     */
    private CloudServer server;
    private HistoryChartActivity charts;

    @Before
    public void openCharts() throws Exception {
        server = CloudSession.start();
        new CloudSession.Screen().signIn("storage", "store123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        charts = Robolectric.buildActivity(HistoryChartActivity.class).setup().get();
        // The screen selects its first tab 300 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CloudSession.settle();
    }

    @After
    public void finishClicks() throws Exception {
        // settle is called again after each test, matching the call at the end of openCharts.
        CloudSession.settle();
    }

    /** The storage plant's readings of this month, summed on the month tab (and, all in this month, the year and all tabs). */
    @Test
    public void monthTabSumsTheStoredReadings() throws Exception {
        double sum = 0;
        // Walks from the first of this month until the month changes, so every day of the month is
        // summed, days after today included.
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); day.getMonth() == LocalDate.now().getMonth(); day = day.plusDays(1)) {
            sum += server.dailyEnergy("5002", day);
        }
        // For example, days read as 1.234 and 2.1 sum to 3.334 and give "3.33"; Locale.ROOT keeps
        // a point as the separator.
        String expected = String.format(Locale.ROOT, "%.2f", sum);
        Tap.on(charts.findViewById(R.id.btn_nav_1_chart));
        CloudSession.await(() -> expected.equals(energyShown(charts)));
        assertEquals(expected, energyShown(charts));

        Tap.on(charts.findViewById(R.id.btn_nav_2_chart));
        CloudSession.await(() -> expected.equals(energyShown(charts, YearChartFragment.class)));
        assertEquals(expected, energyShown(charts, YearChartFragment.class));
        Tap.on(charts.findViewById(R.id.btn_nav_3_chart));
        CloudSession.await(() -> expected.equals(energyShown(charts, AllChartFragment.class)));
        assertEquals(expected, energyShown(charts, AllChartFragment.class));
    }

    /** The day before today: the yield read for it. */
    @Test
    public void dayTabShowsTheDaysYield() throws Exception {
        Tap.on(charts.findViewById(R.id.btn_nav_0_chart));
        CloudSession.await(() -> tab(charts, DayChartFragment.class) != null);
        // One tap on the left arrow moves the day tab back to yesterday.
        Tap.on(tab(charts, DayChartFragment.class).findViewById(R.id.btn_reduce_left));
        String expected = String.format(Locale.ROOT, "%.2f", server.dailyEnergy("5002", LocalDate.now().minusDays(1)));
        CloudSession.await(() -> expected.equals(energyShown(charts, DayChartFragment.class)));

        assertEquals(expected, energyShown(charts, DayChartFragment.class));
    }

    /**
     * A step back that loads nothing (the service is out of reach) leaves the day and the month shown, and the arrow works again:
     * the next step goes back one from what is shown.
     */
    @Test
    public void aStepThatLoadsNothingKeepsThePeriodShown() throws Exception {
        Tap.on(charts.findViewById(R.id.btn_nav_0_chart));
        CloudSession.await(() -> tab(charts, DayChartFragment.class) != null && !energyShown(charts, DayChartFragment.class).isEmpty());
        stepBackWithoutAnAnswer(tab(charts, DayChartFragment.class), LocalDate.now().toString(), LocalDate.now().minusDays(1).toString());

        Tap.on(charts.findViewById(R.id.btn_nav_1_chart));
        CloudSession.await(() -> !energyShown(charts).isEmpty());
        stepBackWithoutAnAnswer(tab(charts, MonthChartFragment.class), YearMonth.now().toString(), YearMonth.now().minusMonths(1).toString());
    }

    private static void stepBackWithoutAnAnswer(View tab, String shown, String before) throws Exception {
        TextView period = (TextView) tab.findViewById(R.id.show_time_interval);
        View back = tab.findViewById(R.id.btn_reduce_left);
        assertEquals(shown, period.getText().toString());
        // Binding port 0 gets a free port; closing it at once leaves nothing listening there, so
        // requests to it fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        String service = UrlConfig.getBaseUrl();
        UrlConfig.setBaseUrl("http://127.0.0.1:" + closed.getLocalPort());
        // The base URL is put back in the finally block so the second tap below reaches the
        // service again, even if the tap throws.
        try {
            Tap.on(back);
        } finally {
            UrlConfig.setBaseUrl(service);
        }
        // The arrow is awaited until it is enabled again after the failed step.
        CloudSession.await(back::isEnabled);
        assertTrue(back.isEnabled());
        assertEquals(shown, period.getText().toString());

        // This second step must land one period before the one still shown, not two.
        Tap.on(back);
        CloudSession.await(() -> before.equals(period.getText().toString()));
        assertEquals(before, period.getText().toString());
    }

    /** A series button turned off hides its column in the table view, which replaces the chart. */
    @Test
    public void daySeriesTogglesAndTableView() throws Exception {
        Tap.on(charts.findViewById(R.id.btn_nav_0_chart));
        CloudSession.await(() -> tab(charts, DayChartFragment.class) != null && !energyShown(charts, DayChartFragment.class).isEmpty());
        View day = tab(charts, DayChartFragment.class);
        Tap.on(day.findViewById(R.id.img_show_chart));
        assertEquals(View.VISIBLE, day.findViewById(R.id.lLayout_table).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.lLayout_sun_energy).getVisibility());

        // The looper is idled so pending work from the table switch runs before the series button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(day.findViewById(R.id.sun_energy_day_btn));
        // Only the sun energy column hides; the home use column stays visible.
        assertEquals(View.GONE, day.findViewById(R.id.lLayout_sun_energy).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.lLayout_home_use).getVisibility());
    }

    @Test
    public void exportWritesTheMonthsDaysToAnXlsFile() throws Exception {
        Tap.on(charts.findViewById(R.id.btn_nav_1_chart));
        CloudSession.await(() -> !energyShown(charts).isEmpty());
        Tap.on(tab(charts, MonthChartFragment.class).findViewById(R.id.img_export));

        String month = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date());
        // The file name is the monthly report text with "-" filled in, followed by the year and
        // month as yyyyMM.
        File file = ExcelExporter.getExportFile(charts.getString(panda.android.lib.R.string.I18N_COMMON_MONTHLY_REPORT_, "-") + month, ".xls", charts);
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // jxl's getCell takes column then row, so cell (1, 1) is the second column of the first
        // row after the header, checked against the first day of the month.
        assertEquals(String.format(Locale.ROOT, "%.2f", server.dailyEnergy("5002", LocalDate.now().withDayOfMonth(1))),
                sheet.getCell(1, 1).getContents());
    }

    /**
     * Reads the month tab, the default for most tests.
     */
    private static String energyShown(HistoryChartActivity charts) {
        return energyShown(charts, MonthChartFragment.class);
    }

    private static String energyShown(HistoryChartActivity charts, Class<?> kind) {
        View tab = tab(charts, kind);
        // Returns an empty string while the tab is not there yet, so await conditions can call
        // this before the tab exists.
        return tab == null ? "" : ((TextView) tab.findViewById(R.id.tv_energy)).getText().toString();
    }

    private static View tab(HistoryChartActivity charts, Class<?> kind) {
        // Only the first fragment of the activity is searched; the chart tabs are its child
        // fragments.
        for (Fragment tab : charts.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (kind.isInstance(tab)) {
                return tab.getView();
            }
        }
        // Null means no tab of that kind has been created yet.
        return null;
    }
}
