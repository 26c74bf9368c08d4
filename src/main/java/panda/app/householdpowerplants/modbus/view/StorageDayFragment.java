/*
 * Shows one day of five energy series as a line chart or, by toggle, as a table, and can export
 * the same rows to a spreadsheet. onCreateView builds the column titles and the 96 x-axis labels,
 * sets up the chart, and then fills listData through getData. refreshList copies the five button
 * selections into each row, shows the matching column headers, hands the rows to the list adapter
 * and rebuilds the chart. Clicking a series button toggles its selection and reruns refreshList. A
 * pull-to-refresh reloads the data, and refreshChart ends the spinner.
 */
package panda.app.householdpowerplants.modbus.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.sungrow.isolarhome.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.control.StorageMarkerView;
import panda.app.householdpowerplants.modbus.beans.TableBean;
import panda.app.householdpowerplants.utils.ExcelExporter;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * The selected state of the five series buttons is the only record of which series are visible.
 * Both the chart and the table read it again on every refresh.
 */
public class StorageDayFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind("chart1")
    LineChart mChart;
    @Bind("home_use_day_btn")
    Button home_use_day_btn;
    @Bind("sun_energy_day_btn")
    Button sun_energy_day_btn;
    @Bind("recharge_day_btn")
    Button recharge_day_btn;
    @Bind("release_day_btn")
    Button release_day_btn;
    @Bind("self_use_day_btn")
    Button self_use_day_btn;
    @Bind("img_show_chart")
    ImageView img_show_chart;
    @Bind("img_export")
    ImageView img_export;

    @Bind("tv_nullString")
    TextView tv_nullString;
    @Bind("lLayout_table")
    LinearLayout lLayout_table;
    @Bind("lLayout_home_use")
    LinearLayout lLayout_home_use;
    @Bind("lLayout_sun_energy")
    LinearLayout lLayout_sun_energy;
    @Bind("lLayout_recharge")
    LinearLayout lLayout_recharge;
    @Bind("lLayout_release")
    LinearLayout lLayout_release;
    @Bind("lLayout_self_use")
    LinearLayout lLayout_self_use;
    @Bind("tv_home_use")
    TextView tv_home_use;
    @Bind("tv_sun_energy")
    TextView tv_sun_energy;
    @Bind("tv_recharge")
    TextView tv_recharge;
    @Bind("tv_release")
    TextView tv_release;
    @Bind("tv_self_use")
    TextView tv_self_use;
    @Bind("lv_table")
    ListView lv_table;
    /**
     * Created in onCreateView with no items. refreshList later fills it with the same listData the
     * chart uses.
     */
    public DayTableAdapter adapter;
    @Bind("refresh")
    SwipeRefreshLayout refresh;


    /**
     * Starts false, so the chart shows first. showChart flips it together with the visibility of
     * the chart and the table.
     */
    protected boolean isShowTable;
    /**
     * Holds six entries: the date title at index 0, then one title per series at indexes 1 to 5.
     * setTableListText and getBillData both depend on this order.
     */
    protected String[] colName;

    /**
     * Holds the x-axis labels and also fixes how many points refreshChart reads from listData.
     */
    private String[] xValue;
    /**
     * The largest value across the selected load, which refreshChart resets on every call. Its
     * rounded value becomes the top of the left axis.
     */
    private float yMax = 0f;
    private XAxis xAxis;
    /**
     * Has one row per x position and is cleared and refilled by getData. The same list feeds the
     * adapter, the chart, the marker and the export.
     */
    public List<TableBean> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storage_day;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All the code below reads the bound view fields, so they have to be set once super
        // returns, or refresh and mChart would be null here.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each series title is formatted with the unit "W". These strings become the table headers
        // and the first row of the export.
        colName = new String[]{getString(panda.android.lib.R.string.I18N_COMMON_DATE),
                getString(panda.android.lib.R.string.I18N_COMMON_HOME_ONLINE, "W"),
                getString(panda.android.lib.R.string.I18N_COMMON_SUN_ENERGY, "W"),
                getString(panda.android.lib.R.string.I18N_COMMON_RECHARGE_DAY, "W"),
                getString(panda.android.lib.R.string.I18N_COMMON_RELEASE_DAY, "W"),
                getString(panda.android.lib.R.string.I18N_COMMON_SELF_CONS_SIGN, "W")};
        refresh.setProgressBackgroundColor(R.color.colorWhite);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(this);

        mChart.setVisibility(View.VISIBLE);
        lLayout_table.setVisibility(View.GONE);
        // At start only the home-use and sun-energy series are selected, so the first chart and
        // table show just those two.
        home_use_day_btn.setSelected(true);
        sun_energy_day_btn.setSelected(true);
        adapter = new DayTableAdapter(getContext(), R.layout.activity_linechart_item, null);
        lv_table.setAdapter(adapter);
        // The order matters. xValue has to exist before setChart captures its length for the axis,
        // and getData must follow setChart because refreshChart sets the left axis maximum.
        xValue = getXAxisValue();
        setChart();
        getData();
        setTableListText();
        highlight(xValue.length - 1);
        return view;
    }

    /**
     * Configures the chart once. Drag and highlight stay on while zoom and scaling are off, the
     * legend and right axis are hidden, and the x and left axes get fixed formatters.
     */
    private void setChart() {
        // no description text
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText(getString(panda.android.lib.R.string.I18N_COMMON_NO_DATA));
        mChart.setScaleEnabled(false);

        // enable touch gestures
        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(true);

        // enable dragging
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setBackgroundColor(Color.WHITE);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = mChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        // The label count is captured once here, so the formatter below keeps using it even if
        // xValue is later replaced.
        final int count = xValue.length;

        xAxis = mChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        // The axis runs to count, one past the last index. With 96 labels the last point sits at
        // 95 and the label slot at 96 stays blank.
        xAxis.setAxisMaximum(count);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Rounds the axis position to the nearest label index. For example, 3.4 becomes 3
                // and shows "3", while 96 falls outside 0 to 95 and shows an empty string.
                int temp = Math.round(value);
                if (temp >= 0 && temp < count) {
                    int index = (int) temp % count;
                    return "" + xValue[index];
                }
                return "";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis starts at zero. The matching maximum is set in refreshChart from the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            //这里设置Y轴值显示
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

                // Formats with grouping and exactly two decimals, so 1234.5 shows as "1,234.50".
                DecimalFormat fnum = new DecimalFormat("###,###,###,##0.00");
                return fnum.format(value);
            }
        });
        leftAxis.setDrawGridLines(true);
        // Leaves 35 percent of room above the top value, but refreshChart sets an explicit maximum
        // as well.
        leftAxis.setSpaceTop(35f);
        leftAxis.setDrawAxisLine(true);

    }

    /**
     * Builds five lists of 96 random values and zips them by index into TableBean rows labelled
     * from xValue. It then redraws through refreshList.
     */
    public void getData() {

        List<Float> yDataList1 = getYRightData(96);
        List<Float> yDataList2 = getYRightData(96);
        List<Float> yDataList3 = getYRightData(96);
        List<Float> yDataList4 = getYRightData(96);
        List<Float> yDataList5 = getYRightData(96);
        // Returns without touching listData when the first list is empty. The previous rows and
        // chart are then left in place.
        if (yDataList1 == null || yDataList1.size() < 1) {
            return;
        }
        // The list is cleared before it is refilled, so a reload replaces the rows instead of
        // appending 96 more.
        listData.clear();
        for (int i = 0; i < yDataList1.size(); i++) {
            TableBean row = new TableBean();
            // Reads xValue by the same index, so each series list must be no longer than xValue.
            row.setTime(xValue[i]);
            row.setChant1(yDataList1.get(i));
            row.setChant2(yDataList2.get(i));
            row.setChant3(yDataList3.get(i));
            row.setChant4(yDataList4.get(i));
            row.setChant5(yDataList5.get(i));
            listData.add(row);
        }
        refreshList();
    }

    /**
     * With no rows it only shows the empty label and leaves the chart and adapter as they were.
     * Otherwise it syncs the show flags, headers, adapter and chart from the current button
     * states.
     */
    protected void refreshList() {
        if (listData == null || listData.size() < 1) {
            tv_nullString.setVisibility(View.VISIBLE);
            return;
        } else {
            tv_nullString.setVisibility(View.GONE);
            for (int j = 0; j < listData.size(); j++) {
                // Copies each button's selection into every row so the adapter and the marker can
                // hide unselected columns per row.
                listData.get(j).setShowChant1(home_use_day_btn.isSelected());
                listData.get(j).setShowChant2(sun_energy_day_btn.isSelected());
                listData.get(j).setShowChant3(recharge_day_btn.isSelected());
                listData.get(j).setShowChant4(release_day_btn.isSelected());
                listData.get(j).setShowChant5(self_use_day_btn.isSelected());
            }
            setTitleVisible(home_use_day_btn.isSelected(), lLayout_home_use);
            setTitleVisible(sun_energy_day_btn.isSelected(), lLayout_sun_energy);
            setTitleVisible(recharge_day_btn.isSelected(), lLayout_recharge);
            setTitleVisible(release_day_btn.isSelected(), lLayout_release);
            setTitleVisible(self_use_day_btn.isSelected(), lLayout_self_use);
            // The adapter is given listData itself, the same list the chart and export read.
            adapter.replaceItems(listData);
            // A new marker is built from the current rows on every refresh, and refreshChart
            // attaches it to the chart.
            refreshChart(listData, getMarkerView(listData));
        }
    }

    public MarkerView getMarkerView(List<TableBean> listData) {
        return new StorageMarkerView(getActivity(), listData,true);
    }

    /**
     * GONE hides the header and also frees its space, so the shown headers close up.
     */
    private void setTitleVisible(boolean visible, LinearLayout l) {
        if (visible) {
            l.setVisibility(View.VISIBLE);
        } else {
            l.setVisibility(View.GONE);
        }
    }

    /**
     * Builds five line datasets from listData, adds only those whose button is selected, and sets
     * the left axis top from the largest value. With no selected series or no rows the chart is
     * cleared, and either way the refresh spinner is stopped.
     */
    public void refreshChart(List<TableBean> listData, MarkerView mv) {
        int count = 0;
        // The point count comes from xValue, not from listData, so listData must hold at least
        // xValue.length rows here.
        count += xValue.length;
        final ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        final ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        final ArrayList<Entry> yVals3 = new ArrayList<Entry>();
        final ArrayList<Entry> yVals4 = new ArrayList<Entry>();
        final ArrayList<Entry> yVals5 = new ArrayList<Entry>();

        boolean hasData = false;
        yMax = 0;
        if (listData != null && listData.size() > 0) {
            hasData = true;
            for (int i = 0; i < count; i++) {
                // The entries are BarEntry objects, a subclass of Entry, so the line datasets
                // accept them. x is the row index.
                yVals1.add(new BarEntry(i, listData.get(i).getChant1()));
                yVals2.add(new BarEntry(i, listData.get(i).getChant2()));
                yVals3.add(new BarEntry(i, listData.get(i).getChant3()));
                yVals4.add(new BarEntry(i, listData.get(i).getChant4()));
                yVals5.add(new BarEntry(i, listData.get(i).getChant5()));

                // yMax is reset above, so the axis top is the largest value of this load.
                yMax = Math.max(yMax, listData.get(i).getChant1());
                yMax = Math.max(yMax, listData.get(i).getChant2());
                yMax = Math.max(yMax, listData.get(i).getChant3());
                yMax = Math.max(yMax, listData.get(i).getChant4());
                yMax = Math.max(yMax, listData.get(i).getChant5());
            }
        }
        // When no value is above zero, -0.5 is used so that the rounding on the next line gives 0.
        // For example, a largest value of 904.3 gives rint(904.8), which is 905.
        yMax = (yMax <= 0) ? -0.5f : yMax;
        mChart.getAxisLeft().setAxisMaximum((float) (Math.rint(yMax + 0.5)));

        LineDataSet set1, set2, set3, set4, set5;

        // create a dataset and give it a type
        set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.setColor(ContextCompat.getColor(getContext(), R.color.bu1));

        set2 = new LineDataSet(yVals2, "DataSet 2");
        set2.setColor(ContextCompat.getColor(getContext(), R.color.bu2));

        set3 = new LineDataSet(yVals3, "DataSet 3");
        set3.setColor(ContextCompat.getColor(getContext(), R.color.bu3));

        set4 = new LineDataSet(yVals4, "DataSet 4");
        set4.setColor(ContextCompat.getColor(getContext(), R.color.bu4));

        set5 = new LineDataSet(yVals5, "DataSet 5");
        set5.setColor(ContextCompat.getColor(getContext(), R.color.bu5));

        set1.setDrawCircles(false);
        set2.setDrawCircles(false);
        set3.setDrawCircles(false);
        set4.setDrawCircles(false);
        set5.setDrawCircles(false);

        set1.setMode(LineDataSet.Mode.LINEAR);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set3.setMode(LineDataSet.Mode.LINEAR);
        set4.setMode(LineDataSet.Mode.LINEAR);
        set5.setMode(LineDataSet.Mode.LINEAR);

        set1.setDrawValues(false);
        set2.setDrawValues(false);
        set3.setDrawValues(false);
        set4.setDrawValues(false);
        set5.setDrawValues(false);
        // create a data object with the datasets
        LineData data = new LineData();
        // Each dataset is added only if its button is selected. The unused sets are built anyway
        // but not shown.
        if (home_use_day_btn.isSelected()) {
            data.addDataSet(set1);
        }
        if (sun_energy_day_btn.isSelected()) {
            data.addDataSet(set2);
        }
        if (recharge_day_btn.isSelected()) {
            data.addDataSet(set3);
        }
        if (release_day_btn.isSelected()) {
            data.addDataSet(set4);
        }
        if (self_use_day_btn.isSelected()) {
            data.addDataSet(set5);
        }
        // Passing null makes the chart show its no-data text, which setChart set to the localized
        // message.
        if (data.getDataSetCount() == 0 || !hasData) {
            mChart.setData(null);
            mChart.invalidate();
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
        } else {
            // set data
            mv.setChartView(mChart);
            mChart.setMarker(mv);
            mChart.setData(data);
            mChart.postInvalidate();
            // The pull-to-refresh spinner is stopped on this path and on the no-data path.
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }

        }
    }

    @OnClick({"home_use_day_btn", "sun_energy_day_btn", "recharge_day_btn", "release_day_btn", "self_use_day_btn"})
    public void show(View view) {
        // The marker and any highlight are cleared before the toggle, so no highlight from the old
        // set of lines is left once the data is rebuilt.
        mChart.setMarker(null);
        mChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
        Button button = (Button) view;
        // Selection toggles on each click. refreshList then reads every button's state again, not
        // only this one.
        button.setSelected(!button.isSelected());
        refreshList();
    }

    @OnClick("img_show_chart")
    public void showChart() {
        // Shows either the chart or the table, never both, and keeps isShowTable in step with
        // which of them is visible.
        if (isShowTable) {
            mChart.setVisibility(View.VISIBLE);
            lLayout_table.setVisibility(View.GONE);
            isShowTable = false;
        } else {
            mChart.setVisibility(View.GONE);
            lLayout_table.setVisibility(View.VISIBLE);
            isShowTable = true;
        }
    }

    @OnClick("img_export")
    public void exportExcel() {
        // Reads the current listData, so the export holds every row with all five series whatever
        // the button selection.
        ArrayList<ArrayList<String>> dataArray = getBillData();
        ExcelExporter.exportExcel(dataArray, colName, getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DAILY_REPORT1, ""));
    }

    /**
     * Row 0 holds the column titles and each later row holds the row index followed by the five
     * values as text. With no data only the title row is returned.
     */
    private ArrayList<ArrayList<String>> getBillData() {
        ArrayList<ArrayList<String>> dataArray = new ArrayList<>();
        ArrayList<String> dataList1 = new ArrayList<>();
        for (int i = 0; i < colName.length; i++) {
            dataList1.add(colName[i]);
        }
        dataArray.add(dataList1);
        if (listData == null || listData.size() < 1) {
            return dataArray;
        }
        for (int i = 0; i < listData.size(); i++) {
            ArrayList<String> dataList = new ArrayList<>();
            // The first column is the loop index rather than the row's time label, so 96 rows give
            // 0 to 95.
            dataList.add(String.valueOf(i));
            dataList.add(String.valueOf(listData.get(i).getChant1()));
            dataList.add(String.valueOf(listData.get(i).getChant2()));
            dataList.add(String.valueOf(listData.get(i).getChant3()));
            dataList.add(String.valueOf(listData.get(i).getChant4()));
            dataList.add(String.valueOf(listData.get(i).getChant5()));
            dataArray.add(dataList);
        }
        return dataArray;
    }


    /**
     * Indexes 1 to 5 of colName, so the date title at index 0 has no header here.
     */
    private void setTableListText() {
        tv_home_use.setText(colName[1]);
        tv_sun_energy.setText(colName[2]);
        tv_recharge.setText(colName[3]);
        tv_release.setText(colName[4]);
        tv_self_use.setText(colName[5]);
    }

    public void highlight(int x) {
        if (mChart == null) {
            return;
        }
    }

    /**
     * Each value is getRandom(900, 5), which lies in [5, 905).
     */
    public List<Float> getYRightData(int size) {
        List<Float> yList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            yList.add(getRandom(900, 5));
        }
        return yList;
    }

    /**
     * Math.random lies in [0, 1), so for example 0.5 gives 0.5 * 900 + 5 = 455. The result never
     * reaches range + startsfrom.
     */
    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }

    /**
     * Returns 96 labels, "0" to "95". Their count sets the number of points charted and the x-axis
     * extent.
     */
    protected String[] getXAxisValue() {
        String[] temp = new String[96];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = String.valueOf(i);
        }
        return temp;
    }


    /**
     * A pull-to-refresh reloads through getData. The spinner stops when refreshChart runs.
     */
    @Override
    public void onRefresh() {
        // Goes through getData, refreshList and refreshChart, and refreshChart is where the
        // spinner is turned off.
        getData();
    }
}
