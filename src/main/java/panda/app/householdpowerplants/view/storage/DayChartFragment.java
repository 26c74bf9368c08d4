/*
 * Shows one day of readings fetched from the server: a request keyed by mDataId returns three
 * summary figures and a point list, which feed a line chart of up to five series, a table list and
 * a spreadsheet export. onActivityCreated sets up the chart and starts the first request; the
 * response handler stores storageModel and day_data, fills the figures, records the day in
 * shownDay, builds x labels, sets the arrows and redraws. The arrows and the date picker move
 * calender and mDataId and request again, and onFinished rolls both back when nothing loads.
 * Series buttons only toggle their selected state, which onProgressChanged and showCheck read.
 */
package panda.app.householdpowerplants.view.storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TimeUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.MarkerView;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.ExcelExporter;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class DayChartFragment extends AppBaseFragment {
    /**
     * Each annotated field is filled by DayChartFragment$$ViewBinder.bind with the view of the
     * same id and set back to null by its unbind.
     */
    @Bind("chart1")
    CombinedChart mChart;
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
    @Bind("tv_energy")
    TextView tv_energy;
    @Bind("tv_unit_energy")
    TextView tv_unit_energy;
    @Bind("tv_use")
    TextView tv_use;
    @Bind("tv_unit_use")
    TextView tv_unit_use;
    @Bind("tv_count")
    TextView tv_count;
    @Bind("tv_unit_count")
    TextView tv_unit_count;
    @Bind("show_time_interval")
    TextView show_time_interval;
    @Bind("btn_reduce_left")
    ImageView btn_reduce_left;
    @Bind("btn_add_right")
    ImageView btn_add_right;
    @Bind("tv_nullString")
    TextView tv_nullString;
    @Bind("tv_time")
    TextView tv_time;
    @Bind("lLayout_home_use")
    LinearLayout lLayout_home_use;
    @Bind("lLayout_sun_energy")
    LinearLayout lLayout_sun_energy;
    @Bind("lLayout_release")
    LinearLayout lLayout_release;
    @Bind("lLayout_recharge")
    LinearLayout lLayout_recharge;
    @Bind("lLayout_self_use")
    LinearLayout lLayout_self_use;
    @Bind("lv_table")
    ListView lv_table;
    @Bind("lLayout_selectTime")
    LinearLayout lLayout_selectTime;
    @Bind("lLayout_table")
    LinearLayout lLayout_table;
    @Bind("img_show_chart")
    ImageView img_show_chart;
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
    private XAxis xAxis;
    /**
     * Holds the account's creation day, parsed in onActivityCreated; it is the earliest day the
     * left arrow and the date picker allow.
     */
    private Calendar calendarTime;
    /**
     * False while the chart is visible, which matches the start state set in onActivityCreated;
     * showChart flips it.
     */
    private boolean isShowTable;
    /**
     * Header cells for the export. onActivityCreated fills five names without units, and
     * getBillData replaces them with six names that carry units.
     */
    protected String[] colName;
    private DayPointAdapter adapter;
    /**
     * The day being requested or shown. It starts at the current moment and keeps that time of day
     * as the arrows move it. timeBtn and the picker change it before a request, and onFinished may
     * set it back.
     */
    Calendar calender = Calendar.getInstance();
    private TimePickerView pvTime;
    /**
     * Day key sent as date_id, in yyyyMMdd form. It is kept in step with calender and is also
     * appended to the export title.
     */
    private String mDataId;
    /**
     * Day and key of the data shown. A request that loads nothing puts calender and mDataId back
     * to them.
     */
    private Calendar shownDay;
    private String shownDataId;
    /**
     * One HH:mm label per point in the day's list, in list order. It is empty when there are no
     * points or a timestamp fails to parse.
     */
    private String[] xValue;
    private StorageModel.ResultDataBean.DayDataBean day_data;
    private StorageModel storageModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_linechart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        colName = new String[]{getString(R.string.I18N_COMMON_DATE),
                getString(R.string.I18N_COMMON_SUN_ENERGY, ""),
                getString(R.string.I18N_COMMON_FEEDPOWER, ""),
                getString(R.string.I18N_COMMON_HOME_ONLINE, ""),
                getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID, "")};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String time1 = sdf.format(System.currentTimeMillis());
        mDataId = time1;
        // If the creation date cannot be parsed, calendarTime stays at the current moment, and
        // then the left arrow stays hidden while today is shown.
        calendarTime = Calendar.getInstance();
        try {
            SimpleDateFormat st = new SimpleDateFormat("yyyyMMdd");
            Date date1 = st.parse(SessionManager.getCreateDate());
            calendarTime.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setChart();
        setButtonText();
        // onGet only starts the request. Its callback runs later, after the button selections and
        // the adapter below exist, and onProgressChanged and showCheck need both.
        onGet();
        mChart.setVisibility(View.VISIBLE);
        lLayout_table.setVisibility(View.GONE);
        // Home use and sun energy are the series shown at first; the other three buttons start
        // unselected.
        home_use_day_btn.setSelected(true);
        sun_energy_day_btn.setSelected(true);
        // Starts with no items; showCheck gives it the point list after each response that has
        // points.
        adapter = new DayPointAdapter(
                getContext(),
                R.layout.activity_linechart_item,
                null);
        lv_table.setAdapter(adapter);
    }

    private void setChart() {
        mChart.getDescription().setEnabled(false);
        //没有数据时的提示文本
        mChart.setNoDataText(getString(R.string.I18N_COMMON_NO_DATA));
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        //是否显示表格颜色
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setEnabled(false);
        //设置X轴数据
        xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis steps on whole point indexes, which the x formatter maps
        // to time labels.
        xAxis.setGranularity(1f);
        //设置Y轴数据
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase aAxis) {
                // Uses grouping and two decimals, so 1234.5 becomes 1,234.50 and 0 becomes 0.00.
                DecimalFormat format = new DecimalFormat("###,###,###,##0.00");
                double v = value;
                String s = format.format(v);
                return s;
            }
        });
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setDrawAxisLine(true);
        YAxis rightAxis = mChart.getAxisRight();
        //设置了右坐标轴不显示
        rightAxis.setEnabled(false);

        //设置高亮显示
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) e.getX();
                // Every picked index is stored, the first point's 0 too.
                if (index >= 0) {
                    selectIndex = index;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void setButtonText() {
        tv_home_use.setText(getString(R.string.I18N_COMMON_HOME_ONLINE, ""));
        tv_sun_energy.setText(getString(R.string.I18N_COMMON_SUN_ENERGY, ""));
        tv_recharge.setText(getString(R.string.I18N_COMMON_RECHARGE_DAY, ""));
        tv_release.setText(getString(R.string.I18N_COMMON_RELEASE_DAY, ""));
        tv_self_use.setText(getString(R.string.I18N_COMMON_SELF_CONS_SIGN, ""));
    }

    private void onGet() {
        // The loading dialog shown here is dismissed in onError and again in onFinished.
        DialogHelper.showLoading(getActivity());
        StorageModel.Request request = new StorageModel.Request();
        request.setDate_id(mDataId);
        request.setDate_type("1");
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                parseResponse(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                DialogHelper.dismissLoading();
                // After a request that loaded nothing (no answer, an unreadable one, or one whose
                // day data lacks a map), the day shown stays and both arrows work again. Nothing is
                // left to update once the screen is gone.
                if (getView() != null) {
                    if (shownDay != null) {
                        calender = (Calendar) shownDay.clone();
                        mDataId = shownDataId;
                    }
                    btn_reduce_left.setEnabled(true);
                    btn_add_right.setEnabled(true);
                }
            }

            public void parseResponse(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // optString returns a non-null default for a missing key, so the equals call
                    // on resultCode below cannot throw.
                    String resultCode = jsonObject.optString("result_code");

                    // Either of these two codes is treated as an ended session. Any other code,
                    // including a missing one, is treated as data.
                    if (!"E00003".equals(resultCode)&&!resultCode.equals("24")) {
                        Gson gson = new Gson();
                        // storageModel is replaced even when the response has no result data, and
                        // the labels and chart below are then rebuilt from it.
                        storageModel = gson.fromJson(jsonObject.toString(), StorageModel.class);
                        if (storageModel != null) {
                            if (storageModel.getResult_data() != null) {
                                // The three map beans are read without null checks. A missing one
                                // throws a NullPointerException, which the request library hands to
                                // onError; onFinished then keeps the day shown.
                                day_data = storageModel.getResult_data().getDay_data();
                                StorageModel.ResultDataBean.DayDataBean.P83077MapBean p83077_map = day_data.getP83077_map();
                                tv_energy.setText(p83077_map.getValue());
                                tv_unit_energy.setText(p83077_map.getUnit());

                                StorageModel.ResultDataBean.DayDataBean.JtydMapBean jtyd_map = day_data.getJtyd_map();
                                tv_use.setText(jtyd_map.getValue());
                                tv_unit_use.setText(jtyd_map.getUnit());

                                StorageModel.ResultDataBean.DayDataBean.P83102MapBean p83102_map = day_data.getP83102_map();
                                tv_count.setText(p83102_map.getValue());
                                tv_unit_count.setText(p83102_map.getUnit());
                                // Runs only after all three figures are set, and fills the table
                                // and title rows from the new points.
                                showCheck();
                            }
                        }
                        // Also reached when storageModel or its result data is null. The day then
                        // still counts as shown, and setX clears the chart because getXValue
                        // returns no labels.
                        btn_reduce_left.setEnabled(true);
                        btn_add_right.setEnabled(true);
                        // shownDay is recorded only here, so the logout branch, a JSON error or a
                        // throw while reading the maps leaves it unchanged, and onFinished goes
                        // back to that earlier day.
                        shownDay = (Calendar) calender.clone();
                        shownDataId = mDataId;
                        // xValue must be built before setX and onProgressChanged, because both
                        // size the axis and the series loop from it.
                        xValue = getXValue();
                        setX();
                        onProgressChanged();
                    } else {
                        // On an ended session nothing from the response is shown; the login screen
                        // is opened and a FinishModelEvent is posted on the default EventBus.
                        Toast.makeText(getContext(), R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        // The user is read back after SessionManager.logout(), so the prefilled
                        // account depends on clear() keeping the user.
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged; shownDay is left unchanged, so
                    // onFinished restores the previous day.
                    e.printStackTrace();
                }
            }
        };
        org.xutils.x.http().post(ApiRequests.storageRequest(request, getContext()), callback);
    }

    /**
     * Sets arrow visibility and the day label for calender, and clears the chart data when there
     * are no labels.
     */
    private void setX() {
        if (xValue.length < 1) {
            mChart.setData(null);
        }
        // getNextTime changes the Calendar it is given, so it gets a clone here and calender stays
        // put. The right arrow shows only when the next day, at calender's time of day, is already
        // past: when viewing yesterday it shows, and when viewing today it hides.
        Calendar next_time = getNextTime((Calendar) calender.clone(), 2);
        Calendar date = Calendar.getInstance();
        if (next_time.before(date)) {
            btn_add_right.setVisibility(View.VISIBLE);
        } else {
            btn_add_right.setVisibility(View.INVISIBLE);
        }
        // The left arrow hides once the day before calender would fall before the creation day.
        // Year and month come from calender and only the day number comes from the previous day.
        // In one month with a creation day of the 10th: viewing the 11th gives 10, and 10 >= 10,
        // so the arrow shows; viewing the 10th gives 9, so it hides.
        int caiYear = calendarTime.get(Calendar.YEAR);
        int caiMonth = calendarTime.get(Calendar.MONTH);
        int caiDay = calendarTime.get(Calendar.DAY_OF_MONTH);
        int calYear = calender.get(Calendar.YEAR);
        int calMonth = calender.get(Calendar.MONTH);
        int day = getNextTime((Calendar) calender.clone(), 1).get(Calendar.DAY_OF_MONTH);
        if (calYear > caiYear) {
            btn_reduce_left.setVisibility(View.VISIBLE);
        } else if (calYear == caiYear) {
            if (calMonth > caiMonth) {
                btn_reduce_left.setVisibility(View.VISIBLE);
            } else if (calMonth == caiMonth) {
                if (day >= caiDay) {
                    btn_reduce_left.setVisibility(View.VISIBLE);
                } else {
                    btn_reduce_left.setVisibility(View.INVISIBLE);
                }
            } else {
                btn_reduce_left.setVisibility(View.INVISIBLE);
            }
        } else {
            btn_reduce_left.setVisibility(View.INVISIBLE);
        }
        show_time_interval.setText(TimeUtil.dateToString(calender.getTime(), "yyyy-MM-dd"));
        // This passes the list size, which is one past the last index, so highlight always returns
        // at once here. The response path reaches this line even when the model, its result data or
        // the day's point list is missing, and then there is no list to measure.
        if (isNull()) {
            highlight(storageModel.getResult_data().getDay_data().getPoint_data_15_list().size());
        }
    }

    /**
     * Turns each point's time_stamp from yyyyMMddHHmmss into an HH:mm label, so a stamp ending in
     * 093000 gives 09:30. It also writes the label into the point's dTime, which the export rows
     * read. With no points it returns an empty array. A stamp that fails to parse also gives an
     * empty array, but points already handled keep their dTime.
     */
    protected String[] getXValue() {
        try {
            if (isNull()) {
                String[] xVal = new String[storageModel.getResult_data().getDay_data().getPoint_data_15_list().size()];
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                for (int i = 0; i < xVal.length; i++) {
                    Date time = null;
                    time = dataFormat.parse(storageModel.getResult_data().getDay_data().getPoint_data_15_list().get(i).getTime_stamp());
                    xVal[i] = timeFormat.format(time);
                    storageModel.getResult_data().getDay_data().getPoint_data_15_list().get(i).setdTime(xVal[i]);
                }
                return xVal;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new String[]{};
    }

    private Integer selectIndex = null;

    /**
     * Highlights the point at xIndex and records it in selectIndex. It changes nothing when the
     * chart or the home-use entries are missing or xIndex is out of range; for example, a stored
     * index 40 after moving to a day with 30 points. Both highlights take x and y from the
     * home-use entry, even when that series is not drawn, and differ only in data index 0 and 1.
     */
    public void highlight(int xIndex) {
        if (mChart == null || homeUseValues == null || homeUseValues.size() <= xIndex) {
            return;
        }
        selectIndex = xIndex;
        Highlight[] highlightedValues = new Highlight[2];
        Entry entry1 = homeUseValues.get(xIndex);
        highlightedValues[0] = new Highlight(entry1.getX(),
                entry1.getY(), 0, 0, 0, -1,
                YAxis.AxisDependency.LEFT);
        highlightedValues[0].setDataIndex(0);
        Entry entry2 = homeUseValues.get(xIndex);
        highlightedValues[1] = new Highlight(entry2.getX(),
                entry2.getY(), 0, 0, 0, -1,
                YAxis.AxisDependency.LEFT);
        highlightedValues[1].setDataIndex(1);
        mChart.highlightValues(highlightedValues);
    }

    /**
     * Home-use entries from the last chart build. highlight reads them, so they are filled for
     * every point whether or not that series is selected.
     */
    private ArrayList<Entry> homeUseValues;

    /**
     * Rebuilds the chart from storageModel and the button states. It makes one entry per point for
     * each of the five series, then adds a line set for each selected button.
     */
    private void onProgressChanged() {
        if (storageModel == null) {
            return;
        }
        if (storageModel.getResult_data() == null) {
            return;
        }
        int tx = xValue.length;
        int dataCount = 0 + tx;
        // The maximum is the label count, one past the last index, so 30 labels give 30.
        xAxis.setAxisMaximum(dataCount);
        final int count = dataCount;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase aAxis) {
                // Rounds to the nearest point index, and indexes outside the labels give an empty
                // string. With no labels count is 0, every v fails the range test, and the modulo
                // is never reached.
                int v = Math.round(value);
                if (v < 0 || v >= count) {
                    return "";
                }
                return "" + xValue[v % count];
            }
        });
        homeUseValues = new ArrayList< >();
        ArrayList<Entry> sunEnergyValues = new ArrayList< >();
        ArrayList<Entry> rechargeValues = new ArrayList< >();
        ArrayList<Entry> releaseValues = new ArrayList< >();
        ArrayList<Entry> selfUseValues = new ArrayList< >();
        // This local is true when there are no points, the opposite of what isNull() returns.
        boolean isNull = true;
        if (isNull()) {
            isNull = false;
            // Relies on xValue having one label per point. When parsing failed, xValue is empty
            // and no entries are made.
            for (int i = 0; i < dataCount; i++) {
                StorageModel.ResultDataBean.DayDataBean.PointData15listBean bean = storageModel.getResult_data().getDay_data().getPoint_data_15_list().get(i);
                homeUseValues.add(new Entry(i, NumberFormatUtil.parseFloatOrZero(bean.getP83016())));
                sunEnergyValues.add(new Entry(i, NumberFormatUtil.parseFloatOrZero(bean.getP83076())));
                rechargeValues.add(new Entry(i, NumberFormatUtil.parseFloatOrZero(bean.getP83086())));
                releaseValues.add(new Entry(i, NumberFormatUtil.parseFloatOrZero(bean.getP83087())));
                selfUseValues.add(new Entry(i, NumberFormatUtil.parseFloatOrZero(bean.getZfzy())));
            }
        }
        LineDataSet homeUseSet = new LineDataSet(homeUseValues, "DataSet 1");
        homeUseSet.setColor(ContextCompat.getColor(getContext(), R.color.bu1));
        LineDataSet sunEnergySet = new LineDataSet(sunEnergyValues, "DataSet 2");
        sunEnergySet.setColor(ContextCompat.getColor(getContext(), R.color.bu2));
        LineDataSet rechargeSet = new LineDataSet(rechargeValues, "DataSet 3");
        rechargeSet.setColor(ContextCompat.getColor(getContext(), R.color.bu3));
        LineDataSet releaseSet = new LineDataSet(releaseValues, "DataSet 4");
        releaseSet.setColor(ContextCompat.getColor(getContext(), R.color.bu4));
        LineDataSet selfUseSet = new LineDataSet(selfUseValues, "DataSet 5");
        selfUseSet.setColor(ContextCompat.getColor(getContext(), R.color.bu5));

        homeUseSet.setDrawCircles(false);
        sunEnergySet.setDrawCircles(false);
        rechargeSet.setDrawCircles(false);
        releaseSet.setDrawCircles(false);
        selfUseSet.setDrawCircles(false);
        homeUseSet.setMode(LineDataSet.Mode.LINEAR);
        sunEnergySet.setMode(LineDataSet.Mode.LINEAR);
        rechargeSet.setMode(LineDataSet.Mode.LINEAR);
        releaseSet.setMode(LineDataSet.Mode.LINEAR);
        selfUseSet.setMode(LineDataSet.Mode.LINEAR);
        homeUseSet.setDrawValues(false);
        sunEnergySet.setDrawValues(false);
        rechargeSet.setDrawValues(false);
        releaseSet.setDrawValues(false);
        selfUseSet.setDrawValues(false);
        LineData d = new LineData();
        // Sets are added in a fixed button order, so a series' index in the chart data depends on
        // which buttons are on. With only sun energy and release selected, they become sets 0 and
        // 1.
        if (home_use_day_btn.isSelected()) {
            d.addDataSet(homeUseSet);
        }
        if (sun_energy_day_btn.isSelected()) {
            d.addDataSet(sunEnergySet);
        }
        if (recharge_day_btn.isSelected()) {
            d.addDataSet(rechargeSet);
        }
        if (release_day_btn.isSelected()) {
            d.addDataSet(releaseSet);
        }
        if (self_use_day_btn.isSelected()) {
            d.addDataSet(selfUseSet);
        }
        // The chart is drawn only when at least one series is selected and there are points.
        // Otherwise its data is cleared and it shows its no-data text.
        if (d.getDataSetCount() != 0 && !isNull) {
            CombinedData cData = new CombinedData();
            cData.setData(d);
            // The early returns above make sure storageModel and its result data exist, so
            // showMarker does not return null here. A new marker holding the current result data
            // is made on each rebuild.
            MarkerView mv = showMarker();
            mv.setChartView(mChart);
            mChart.setMarker(mv);
            mChart.setData(cData);
            mChart.invalidate();
            // The first build highlights the last point. Later builds keep the stored index,
            // including one the user picked.
            if (selectIndex == null) {
                selectIndex = dataCount - 1;
            }
            highlight(selectIndex);
        } else {
            mChart.setData(null);
            mChart.invalidate();
        }
    }

    /**
     * Moves calender one day back or forward and requests that day. The marker and highlights are
     * cleared first, and the tapped arrow stays disabled until the response handler or onFinished
     * enables both arrows again. If nothing loads, onFinished sets calender back to the last shown
     * day.
     */
    @OnClick({"btn_reduce_left", "btn_add_right"})
    public void timeBtn(View v) {
        switch (v.getId()) {
            case R.id.btn_reduce_left:
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                calender = getNextTime(calender, 1);
                mDataId = new SimpleDateFormat("yyyyMMdd").format(calender.getTime());
                btn_reduce_left.setEnabled(false);
                onGet();
                break;
            case R.id.btn_add_right:
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                calender = getNextTime(calender, 2);
                mDataId = new SimpleDateFormat("yyyyMMdd").format(calender.getTime());
                btn_add_right.setEnabled(false);
                onGet();
                break;
        }
    }

    // count为1时退一天，否则进一天
    protected Calendar getNextTime(Calendar calendarTime, int count) {
        // The Calendar passed in is changed and returned, not copied: setX passes clones, while
        // timeBtn passes calender itself to move it. add rolls over month ends, so one day back
        // from the 1st gives the last day of the previous month.
        if (count == 1) {
            calendarTime.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            calendarTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendarTime;
    }

    /**
     * Swaps between chart and table. Both keep their data, so switching needs no new request.
     */
    @OnClick("img_show_chart")
    public void showChart() {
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

    /**
     * Flips the tapped button's selected state, then rebuilds the chart and refreshes the table,
     * the title rows and the units. With every button deselected the chart is left empty.
     */
    @OnClick({"home_use_day_btn", "sun_energy_day_btn", "recharge_day_btn", "release_day_btn", "self_use_day_btn"})
    public void show(View button) {
        Button button1 = (Button) button;
        button1.setSelected(!button1.isSelected());
        onProgressChanged();
        showCheck();
    }

    /**
     * Exports only when there are points. The title is the daily-report string followed by the
     * yyyyMMdd key in mDataId.
     */
    @OnClick("img_export")
    public void exportExcel() {
        if (isNull()) {
            ExcelExporter.exportExcel(getBillData(),
                    colName,
                    getContext(),
                    getString(R.string.I18N_COMMON_DAILY_REPORT1, "-") + mDataId);
        }
    }

    /**
     * Builds the export rows: a header row from colName, then one row per point with its dTime
     * label and the five raw value strings in header order, so n points give n + 1 rows. When
     * there are points, the header is rebuilt with units from the first point, and that is always
     * the case when called from exportExcel.
     */
    private ArrayList<ArrayList<String>> getBillData() {
        ArrayList<ArrayList<String>> dataList = new ArrayList<>();
        ArrayList<String> d;

        d = new ArrayList<>();
        if (isNull()) {
            StorageModel.ResultDataBean.DayDataBean.PointData15listBean bean = storageModel.getResult_data().getDay_data().getPoint_data_15_list().get(0);
            colName = new String[]{getString(R.string.I18N_COMMON_DATE),
                    getString(R.string.I18N_COMMON_HOME_ONLINE, bean.getP83016_unit()),
                    getString(R.string.I18N_COMMON_SUN_ENERGY, bean.getP83076_unit()),
                    getString(R.string.I18N_COMMON_RECHARGE_DAY, bean.getP83086_unit()),
                    getString(R.string.I18N_COMMON_RELEASE_DAY, bean.getP83087_unit()),
                    getString(R.string.I18N_COMMON_SELF_CONS_SIGN, bean.getZfzy_unit())};
        }
        for (int j = 0; j < colName.length; j++) {
            d.add(colName[j]);
        }
        dataList.add(d);
        List<StorageModel.ResultDataBean.DayDataBean.PointData15listBean> point_data_15_list = storageModel.getResult_data().getDay_data().getPoint_data_15_list();
        for (int i = 0; i < point_data_15_list.size(); i++) {
            d = new ArrayList<>();
            d.add(point_data_15_list.get(i).getdTime());
            d.add(point_data_15_list.get(i).getP83016());
            d.add(point_data_15_list.get(i).getP83076());
            d.add(point_data_15_list.get(i).getP83086());
            d.add(point_data_15_list.get(i).getP83087());
            d.add(point_data_15_list.get(i).getZfzy());
            dataList.add(d);
        }
        return dataList;
    }

    /**
     * Returns true only when the model, its result data, day_data and a non-empty point list all
     * exist. It shows the empty-data text when they do not and hides it when they do, so every
     * call updates that view.
     */
    private boolean isNull() {
        if (storageModel == null ||
                storageModel.getResult_data() == null ||
                day_data == null ||
                day_data.getPoint_data_15_list() == null ||
                day_data.getPoint_data_15_list().size() <= 0) {
            tv_nullString.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_nullString.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Copies the five button states onto every point bean before the list goes to the adapter,
     * shows a title row only for each selected series, and refreshes the unit labels. With no
     * points it changes nothing and leaves the previous table items.
     */
    protected void showCheck() {
        if (isNull()) {
            int size = day_data.getPoint_data_15_list().size();
            for (int i = 0; i < size; i++) {
                day_data.getPoint_data_15_list().get(i).setHome_use_day_btn(home_use_day_btn.isSelected());
                day_data.getPoint_data_15_list().get(i).setSun_energy_day_btn(sun_energy_day_btn.isSelected());
                day_data.getPoint_data_15_list().get(i).setRecharge_day_btn(recharge_day_btn.isSelected());
                day_data.getPoint_data_15_list().get(i).setRelease_day_btn(release_day_btn.isSelected());
                day_data.getPoint_data_15_list().get(i).setSelf_use_day_btn(self_use_day_btn.isSelected());
            }
            setTitleVisible(home_use_day_btn.isSelected(), lLayout_home_use);
            setTitleVisible(sun_energy_day_btn.isSelected(), lLayout_sun_energy);
            setTitleVisible(recharge_day_btn.isSelected(), lLayout_recharge);
            setTitleVisible(release_day_btn.isSelected(), lLayout_release);
            setTitleVisible(self_use_day_btn.isSelected(), lLayout_self_use);
            getUnit();
            adapter.replaceItems(storageModel.getResult_data().getDay_data().getPoint_data_15_list());
        }
    }

    /**
     * Units are read from the first point only and used for the whole day's labels.
     */
    protected void getUnit() {
        if (isNull()) {
            StorageModel.ResultDataBean.DayDataBean.PointData15listBean bean = storageModel.getResult_data().getDay_data().getPoint_data_15_list().get(0);
            tv_home_use.setText(getString(R.string.I18N_COMMON_HOME_ONLINE, bean.getP83016_unit()));
            tv_sun_energy.setText(getString(R.string.I18N_COMMON_SUN_ENERGY, bean.getP83076_unit()));
            tv_recharge.setText(getString(R.string.I18N_COMMON_RECHARGE_DAY, bean.getP83086_unit()));
            tv_release.setText(getString(R.string.I18N_COMMON_RELEASE_DAY, bean.getP83087_unit()));
            tv_self_use.setText(getString(R.string.I18N_COMMON_SELF_CONS_SIGN, bean.getZfzy_unit()));
        }
    }

    private void setTitleVisible(boolean showAnalysis, LinearLayout homeUse) {
        if (showAnalysis) {
            homeUse.setVisibility(View.VISIBLE);
        } else {
            homeUse.setVisibility(View.GONE);
        }
    }

    /**
     * Built again on each tap, so the picker opens on calender's day and its range runs from the
     * creation day in calendarTime to now. Picking a date sets calender and mDataId and sends a
     * request. shownDay is not changed, so if nothing loads, onFinished goes back to the last
     * shown day.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(calender.get(Calendar.YEAR),
                calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH));
        Calendar startDate = Calendar.getInstance();
        startDate.set(calendarTime.get(Calendar.YEAR),
                calendarTime.get(Calendar.MONTH),
                calendarTime.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calender.setTime(date);
                mDataId = new SimpleDateFormat("yyyyMMdd").format(calender.getTime());
                onGet();
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setSubmitColor(0XFFF47920)
                .setCancelColor(0XFFF47920)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
    }

    /**
     * Returns null when there is no model or no result data; onProgressChanged checks both before
     * calling it. The marker gets the result data and the five series buttons.
     */
    public MarkerView showMarker() {
        if (storageModel == null) {
            return null;
        }
        if (storageModel.getResult_data() == null) {
            return null;
        }
        MarkerView mv = new MarkerView(getActivity(),
                storageModel.getResult_data(),
                "1", null,
                home_use_day_btn,
                sun_energy_day_btn,
                recharge_day_btn,
                release_day_btn,
                self_use_day_btn);
        return mv;
    }

    @OnClick("show_time_interval")
    public void showPv(View button) {
        initTimePicker();
        if (pvTime != null) {
            pvTime.show(button);
        }
    }
}
