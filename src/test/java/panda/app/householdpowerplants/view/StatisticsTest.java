/*
 * Robolectric tests of the history statistics screen, run in the zh-rCN locale unless a test sets
 * another. Setup signs the demo account in, builds MainActivity and HistoryActivity, advances the
 * clock 300 ms and settles the session. Teardown settles again and takes both screens through
 * pause, stop and destroy. The helpers tap a tab button and find that tab's fragment among the
 * child fragments of the screen's first fragment. They then read the first line of the tab's
 * energy text. Expected values come either from the sums given in the doc comments or from
 * server.dailyEnergy for plant 5001.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sungrow.isolarhome.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import panda.android.lib.base.ui.UIUtil;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.control.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StatisticsTest {
    /**
     * Both controllers are kept so that closeScreens can take each screen through the rest of its
     * lifecycle.
     */
    private ActivityController<MainActivity> mainScreen;
    private ActivityController<HistoryActivity> historyScreen;
    private HistoryActivity history;
    /**
     * Kept so tests can read the daily readings that the expected sums and peaks are rebuilt from.
     */
    private CloudServer server;

    @Before
    public void signIn() throws Exception {
        server = CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        historyScreen = Robolectric.buildActivity(HistoryActivity.class).setup();
        history = historyScreen.get();
        // The screen selects its first tab 300 ms after it opens, and the picker's devices come meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CloudSession.settle();
    }

    @After
    public void closeScreens() throws Exception {
        // Settles first, so no work a test started is still running when the screens are
        // destroyed.
        CloudSession.settle();
        historyScreen.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
    }

    /**
     * Taps the button, then waits until the tab shows a number, a space and a unit, such as 211.6
     * kWh. The empty string returned for a tab not yet created does not match, so the wait
     * continues.
     */
    private String energyOfTab(int button) throws Exception {
        Tap.on(history.findViewById(button));
        CloudSession.await(() -> shown(button).matches("[0-9.]+ .+"));
        return shown(button);
    }

    private String shown(int button) {
        View tab = tab(button);
        // Returns an empty string while the tab has no fragment, and drops everything after the
        // first newline of the energy text.
        return tab == null ? "" : ((TextView) tab.findViewById(R.id.tv_format_energy)).getText().toString().split("\n")[0];
    }

    /** The view of the tab that button opens: day, month, year or all. */
    private View tab(int button) {
        // Any button other than btn_nav_0, btn_nav_1 and btn_nav_2 maps to the all-years tab.
        Class<?> kind = button == R.id.btn_nav_0 ? DayStatisticsFragment.class : button == R.id.btn_nav_1
                ? MonthStatisticsFragment.class : button == R.id.btn_nav_2 ? YearStatisticsFragment.class : AllStatisticsFragment.class;
        // The screen's first fragment is taken as the holder of the tabs. Classes are compared
        // exactly, so a subclass of the tab class would not be found.
        for (Fragment tab : history.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab.getClass() == kind) {
                return tab.getView();
            }
        }
        return null;
    }

    /**
     * The readings of the data file (kWh): this month 211.6, last month 471.3, 13 and 14 months ago 919.6; on the
     * all-years axis, from the plant's first year 2020, this year's bar is the last.
     */
    @Test
    public void monthYearAndAllTabsShowTheSumsOfTheReadings() throws Exception {
        assertEquals("211.6 kWh", energyOfTab(R.id.btn_nav_1));
        // This year's sum is this month plus last month: 211.6 + 471.3 = 682.9. In January, last
        // month belongs to the year before, so only 211.6 remains.
        String thisYear = YearMonth.now().getMonthValue() > 1 ? "682.9" : "211.6";
        assertEquals(thisYear + " kWh", energyOfTab(R.id.btn_nav_2));
        // The all-years tab adds every reading, 211.6 + 471.3 + 919.6 = 1602.5, whatever the
        // current month.
        assertEquals("1602.5 kWh", energyOfTab(R.id.btn_nav_3));
        IBarDataSet bars = ((CombinedChart) tab(R.id.btn_nav_3).findViewById(R.id.show_chart)).getData().getBarData().getDataSetByIndex(0);
        // There is one bar per year from 2020 through this year inclusive, hence the + 1; five
        // years after 2020 there are six bars.
        assertEquals(LocalDate.now().getYear() - 2020 + 1, bars.getEntryCount());
        // The last bar is this year's, and it must equal this year's sum to within 0.01.
        assertEquals(Double.parseDouble(thisYear), bars.getEntryForIndex(bars.getEntryCount() - 1).getY(), 0.01);
    }

    @Test
    public void theMonthBeforeShowsItsOwnSum() throws Exception {
        // Opens the month tab first so its fragment and left button exist. The left button then
        // steps back to last month, whose sum is 471.3.
        energyOfTab(R.id.btn_nav_1);
        Tap.on(tab(R.id.btn_nav_1).findViewById(R.id.btn_left));
        CloudSession.await(() -> shown(R.id.btn_nav_1).contains("471.3"));

        assertEquals("471.3 kWh", shown(R.id.btn_nav_1));
    }

    /** Outside the Chinese locale, the month and the year show their sums with the unit, and their income in the income unit. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void inEnglishTheMonthAndYearShowTheirSumsAndIncome() throws Exception {
        assertEquals("211.6 kWh", energyOfTab(R.id.btn_nav_1));
        // 105.8 is 211.6 multiplied by 0.5, the same product the income calculator test reaches.
        assertEquals("105.8 Yuan", ((TextView) tab(R.id.btn_nav_1).findViewById(R.id.tv_format_income)).getText().toString());
        String thisYear = YearMonth.now().getMonthValue() > 1 ? "682.9" : "211.6";
        assertEquals(thisYear + " kWh", energyOfTab(R.id.btn_nav_2));
        // Only the unit is checked here, because the year's income depends on whether the year so
        // far holds one month or two.
        assertTrue(((TextView) tab(R.id.btn_nav_2).findViewById(R.id.tv_format_income)).getText().toString().endsWith(" Yuan"));
    }

    /** The device picker lists the plant and its inverter; picking the inverter, returns the grid. */
    private GridView pickInverter() {
        // Tapping the title opens a popup window whose grid lists the devices. The tap on
        // tv_modbus in row 1 picks the second entry.
        Tap.on(history.findViewById(R.id.show_title));
        GridView grid = (GridView) org.robolectric.Shadows.shadowOf(history.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.grid_statistics);
        Tap.on(Tap.rowView(grid, 1).findViewById(R.id.tv_modbus));
        return grid;
    }

    @Test
    public void devicePickerListsThePlantsInvertersAndItsMonthIsTheInvertersReadings() throws Exception {
        assertEquals(2, pickInverter().getAdapter().getCount());

        assertEquals("Inverter 1", ((TextView) history.findViewById(R.id.show_title)).getText().toString());
        // Picking the inverter sets the session's psKey. The month tab then shows the same 211.6,
        // with the unit shown as 度.
        assertEquals("5001_1_1_1", SessionManager.psKey);
        assertEquals("211.6 度", energyOfTab(R.id.btn_nav_1));
    }

    /** The day before today: its reading spread over the hours from 6 to 18, the most at noon. */
    @Test
    public void dayTabDrawsTheDaysPowerCurve() throws Exception {
        Tap.on(history.findViewById(R.id.btn_nav_0));
        CloudSession.await(() -> tab(R.id.btn_nav_0) != null);
        CombinedChart chart = (CombinedChart) tab(R.id.btn_nav_0).findViewById(R.id.show_chart);
        // The left button steps the day tab back to the day before today, whose reading the server
        // gives for plant 5001.
        Tap.on(tab(R.id.btn_nav_0).findViewById(R.id.btn_left));
        double energy = server.dailyEnergy("5001", LocalDate.now().minusDays(1));
        // arc is cot(π/24), about 7.596, which equals the sum of sin(kπ/12) over the whole hours k
        // = 1..11. A day's energy spread over such a curve peaks at energy / arc, so a 10 kWh day
        // peaks near 1.32.
        double arc = 1 / Math.tan(Math.PI / 24);
        // The chart data arrive after the tap, so this waits for data whose largest value is
        // within 0.01 of that peak.
        CloudSession.await(() -> chart.getData() != null && Math.abs(chart.getData().getYMax() - energy / arc) < 0.01);

        assertEquals(energy / arc, chart.getData().getYMax(), 0.01);
    }

    /** All years: the label says so; the picked inverter's years show its energy and its equivalent hours (kWh / 5.6 kWp). */
    @Test
    public void allYearsOfThePickedInverterShowItsEnergyAndHours() throws Exception {
        energyOfTab(R.id.btn_nav_3);
        // The all-years tab must be labelled with the I18N_COMMON_TOTAL3 string.
        assertEquals(history.getString(R.string.I18N_COMMON_TOTAL3),
                ((TextView) tab(R.id.btn_nav_3).findViewById(R.id.show_time_interval)).getText().toString());
        pickInverter();
        TextView hours = (TextView) tab(R.id.btn_nav_3).findViewById(R.id.tv_format_income);
        String expected = history.getString(R.string.I18N_COMMON_TIME_HOUR) + "\n" + history.getString(R.string.I18N_COMMON_EQUIVALENT_HOUR);
        CloudSession.await(() -> hours.getText().toString().endsWith(expected));
        // Equivalent hours are the energy divided by 5.6 kWp: 1602.5 / 5.6 ≈ 286.16. The value is
        // read as the first space-separated token of the text.
        assertEquals(1602.5 / 5.6, Double.parseDouble(hours.getText().toString().split(" ")[0]), 0.01);
        assertEquals("1602.5 度", shown(R.id.btn_nav_3));
    }

    @Test
    public void thePickedInvertersDayIsItsPowerCurve() throws Exception {
        pickInverter();
        Tap.on(history.findViewById(R.id.btn_nav_0));
        CloudSession.await(() -> tab(R.id.btn_nav_0) != null);
        CombinedChart chart = (CombinedChart) tab(R.id.btn_nav_0).findViewById(R.id.show_chart);
        Tap.on(tab(R.id.btn_nav_0).findViewById(R.id.btn_left));
        // The same peak as in the plant's day test, written as energy × tan(π/24), since tan(π/24)
        // = 1 / cot(π/24).
        double peak = server.dailyEnergy("5001", LocalDate.now().minusDays(1)) * Math.tan(Math.PI / 24);
        CloudSession.await(() -> chart.getData() != null && Math.abs(chart.getData().getYMax() - peak) < 0.01);

        assertEquals(peak, chart.getData().getYMax(), 0.01);
    }

    @Test
    public void incomeCalculatorMultipliesTheMonthsEnergyByThePrice() throws Exception {
        energyOfTab(R.id.btn_nav_1);
        // Next, the first clickable span in this text gets its onClick called directly, as a tap
        // on that link would. That indexing throws if the text has no span, and the dialog the
        // click opens becomes the latest dialog.
        TextView income = (TextView) tab(R.id.btn_nav_1).findViewById(R.id.tv_format_income);
        ((Spanned) income.getText()).getSpans(0, income.length(), ClickableSpan.class)[0].onClick(income);
        Dialog calculator = ShadowDialog.getLatestDialog();
        // The calculator opens with the month's energy already filled into its energy field.
        assertEquals("211.6", ((EditText) calculator.findViewById(R.id.energy_edt)).getText().toString());

        ((EditText) calculator.findViewById(R.id.price_edt)).setText("0.5");
        Tap.on(calculator.findViewById(R.id.btn_submit));

        // 211.6 kWh × 0.5 = 105.8.
        assertEquals("105.8", ((TextView) calculator.findViewById(R.id.total_income)).getText().toString());
    }

    @Test
    public void aMonthPickedInTheDatePickerShowsItsSum() throws Exception {
        energyOfTab(R.id.btn_nav_1);
        Tap.on(tab(R.id.btn_nav_1).findViewById(R.id.show_time_interval));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Thirteen months back lies within the data file's readings. DatePicker months count from
        // 0, hence getMonthValue() - 1.
        YearMonth month = YearMonth.now().minusMonths(13);
        datePicker(picker.getWindow().getDecorView()).updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        Tap.on(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Rebuilds the expected sum from every day of that month. It is formatted with one decimal
        // in Locale.ROOT, so the decimal mark is a point.
        double sum = 0;
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            sum += server.dailyEnergy("5001", month.atDay(day));
        }
        String expected = String.format(java.util.Locale.ROOT, "%.1f", sum);
        CloudSession.await(() -> shown(R.id.btn_nav_1).startsWith(expected));

        assertEquals(expected + " kWh", shown(R.id.btn_nav_1));
    }

    @Test
    public void tappingADayOfTheMonthMarksItsEnergy() throws Exception {
        energyOfTab(R.id.btn_nav_1);
        CombinedChart chart = (CombinedChart) tab(R.id.btn_nav_1).findViewById(R.id.show_chart);
        ViewGroup days = (ViewGroup) tab(R.id.btn_nav_1).findViewById(R.id.contain_times);
        // Taps every day cell whose first text reads 1; the loop does not stop at the first match.
        for (int i = 0; i < days.getChildCount(); i++) {
            if ("1".equals(UIUtil.firstTextView(days.getChildAt(i)).getText().toString())) {
                Tap.on(days.getChildAt(i));
            }
        }

        // The marker's second line holds the tapped day's energy, with two decimals and the kWh
        // unit.
        String marked = ((TextView) ((View) chart.getMarker()).findViewById(R.id.marker_text)).getText().toString();
        double energy = server.dailyEnergy("5001", LocalDate.now().withDayOfMonth(1));
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f kWh", energy), marked.split("\n")[1]);
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker found, or null if there
     * is none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
