/*
 * Shows one day's power curve as a line chart with one point per hour, 0 to 23, and two headline
 * values labelled realtime power and installed power. It overrides hooks of StatisticsFragment:
 * axis labels, date patterns, day stepping, the default hour and the left-button rule.
 * refreshChart builds the chart through configYLeftAxis, which also stores the entries that
 * highlight later looks up by hour. On today's date the curve stops at the current hour, and
 * highlights past that hour are cleared. A date picker, limited to the days from calendarTime to
 * now, reloads a day, and an OpenSelectEvent for a device fetches its live values over HTTP to
 * refill the headline texts.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.R;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.MyDayMarkerView;
import panda.app.householdpowerplants.control.OpenSelectEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.HistoryModel;
import panda.app.householdpowerplants.model.ModelStatistics;
import panda.app.householdpowerplants.model.RealTimePowerBean;
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.NumberFormatUtil;

public class DayStatisticsFragment extends StatisticsFragment {
    /**
     * Labels for the 24 hourly x positions. Their unpadded form matches the "H" pattern from
     * getFormmat, and getXAxisTime parses each one back to an hour of today.
     */
    protected final String[] mHours = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Date picker for choosing the day. It stays null until the first showTime call.
     */
    private TimePickerView pvTime;
    /**
     * Points of the last curve built by configYLeftAxis, where each index equals an hour. It stays
     * null until that first build, and highlight does nothing while it is null.
     */
    private ArrayList<Entry> entries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set to "0" before super.onCreateView so the day type is already in place while the base
        // class creates the view. The picker callback resets it the same way.
        mDataType = "0";
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The headline texts first get their visibility from the menu privileges, then show "--"
        // until data arrives.
        privileges();
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
        return view;
    }

    /**
     * Each headline text is shown only when its privilege code is granted. Otherwise it is set to
     * GONE, so it takes no layout space.
     */
    private void privileges() {
        if (!CommonUtils.hasMenuPrivilege("800900110101")) {
            tv_format_energy.setVisibility(View.GONE);
        } else {
            tv_format_energy.setVisibility(View.VISIBLE);
        }
        if (!CommonUtils.hasMenuPrivilege("800900110102")) {
            tv_format_income.setVisibility(View.GONE);
        } else {
            tv_format_income.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefresh() {
        // The day chart has a single series, so only the left legend stays visible. The other two
        // views keep their space because they are set to INVISIBLE.
        mShowLeftLegend.setVisibility(View.VISIBLE);
        mShowRightLegend.setVisibility(View.INVISIBLE);
        show_legend.setVisibility(View.INVISIBLE);
    }


    /**
     * 默认
     */
    @Override
    protected int getDefaultTime() {
        // Current hour of day, 0 to 23. refreshChart selects this hour when nothing was selected
        // before.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    protected String[] getXAxisValue() {
        return mHours;
    }

    @NonNull
    @Override
    public XAxis configXAxis(CombinedData chartData) {
        XAxis xAxis = super.configXAxis(chartData);
        // Anchors the axis at hour 0 and asks for 12 labels, about one every other hour; false
        // lets the library choose the exact positions. refreshChart sets the maximum to 24
        // afterwards.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(12, false);
        return xAxis;
    }

    @Override
    protected Calendar getNextTime(Calendar time, int next) {
        int date3;
        // next == 1 steps one day back; any other value steps one day forward. Calendar normalises
        // out-of-range days, so day 1 minus one becomes the last day of the previous month. The
        // calendar passed in is changed in place and returned.
        if (next == 1) {
            date3 = time.get(Calendar.DATE);
            date3--;
            time.set(Calendar.DATE, date3);
        } else {
            date3 = time.get(Calendar.DATE);
            date3++;
            time.set(Calendar.DATE, date3);
        }

        return time;
    }

    @Override
    protected void setBtn() {
        // The left button shows only when the selected day, calender, is later than the earliest
        // day, calendarTime. Year is compared first, then month, then day, and hours are ignored.
        // For example, in the same year and month, day 5 against day 5 hides the button and day 6
        // against day 5 shows it.
        int year3 = calendarTime.get(Calendar.YEAR);
        int month3 = calendarTime.get(Calendar.MONTH);
        int day3 = calendarTime.get(Calendar.DATE);

        int y = calender.get(Calendar.YEAR);
        int m = calender.get(Calendar.MONTH);
        int d = calender.get(Calendar.DATE);
        if (y > year3) {
            mBtnLeft.setVisibility(View.VISIBLE);
        } else if (y == year3) {
            if (m > month3) {
                mBtnLeft.setVisibility(View.VISIBLE);
            } else if (m == month3) {
                if (d > day3) {
                    mBtnLeft.setVisibility(View.VISIBLE);
                } else {
                    mBtnLeft.setVisibility(View.INVISIBLE);
                }
            } else {
                mBtnLeft.setVisibility(View.INVISIBLE);
            }
        } else {
            mBtnLeft.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String getXAxisUnit() {
        // Hour labels carry no unit suffix.
        return "";
    }

    @Override
    protected String getTimeIntervalTextFormmat() {
        // The interval text shows the date only, since one screen covers a whole day.
        return "yyyy-MM-dd";
    }

    @Override
    protected String getTimeFormmat() {
        return "yyyyMMddHHmmss";
    }

    @Override
    protected String getFormmat() {
        // Unpadded hour, so formatted times match the mHours labels "0" to "23" rather than "00".
        return "H";
    }

    @Override
    protected int getXAxisLength() {
        // 24 points, one per hour.
        return mHours.length;
    }

    @Override
    protected void handleData(StationHistoryModel historyModel) {
        // The chart comes from the day part of the station history. The legend names normal power
        // with the unit that this model reports.
        HistoryModel model = historyModel.getDayHistoryModel();
        setDataToChart(model);
        mShowLeftLegend.setText(MessageFormat.format("{0}：{1}",
                getString(R.string.I18N_COMMON_NORMAL_POWER),
                model.getActual_power_unit(getActivity())));
        // Headline values come from the current station's curr_power and design_power. Without a
        // station, the texts keep what they showed before, which is "--" right after onCreateView.
        StationModel stationModel = SessionManager.getCurrentStation();
        if (stationModel != null) {
            setDataValue(tv_format_energy,
                    NumberFormatUtil.formatNumber(stationModel.getCurr_power().getValue()),
                    stationModel.getCurr_power().getUnit());
            setDataValue(tv_format_income,
                    NumberFormatUtil.formatNumber(stationModel.getDesign_power().getValue()),
                    stationModel.getDesign_power().getUnit());
        }
    }

    @Override
    protected void setViewData(ModelStatistics model) {
        // Fallback legend text that always uses the fixed kW unit.
        mShowLeftLegend.setText(getString(R.string.I18N_COMMON_NORMAL_POWER) + "：" + getString(R.string.I18N_COMMON_KW));
    }

    @Override
    protected Calendar getXAxisTime(String key) {
        // Returns today at the given hour, with minutes and seconds left at the current time.
        // configYLeftAxis compares this with now to cut off future hours.
        Calendar cal = (Calendar) Calendar.getInstance().clone();
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(key));
        return cal;
    }

    @Override
    public void refreshChart(List<Float> v, List<Float> i, MarkerView marker) {
        // Only the left-axis line series built from v is added, and the right axis is disabled, so
        // the list i is not drawn.
        CombinedData data = new CombinedData();
        data.setData(configYLeftAxis(v));
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // configYLeftAxis returns an empty LineData when no values remain, which leaves zero data
        // sets. In that case the chart is cleared instead of drawn.
        if (data.getDataSetCount() == 0) {
            mChart.setData(null);
            mChart.invalidate();
        } else {
            XAxis xAxis = configXAxis(data);
            // Set after configXAxis so that 24 replaces any maximum the base configuration chose.
            // Points 0 to 23 then leave one hour of room at the right edge.
            xAxis.setAxisMaximum(24f);
            marker.setChartView(mChart);
            mChart.setMarker(marker);
            mChart.setData(data);
            mChart.invalidate();
            mChart.animateY(1000);
            // With no earlier selection, the current hour is selected; for example, at 14:30 hour
            // 14 is selected.
            if (lastSelect == null) {
                lastSelect = getDefaultTime();
            }
            mContainTimes.select(lastSelect);
        }
    }

    /**
     * 左y轴
     */
    public LineData configYLeftAxis(List<Float> v) {
        // When the right button is hidden and calender is today, the values are cut at the first
        // hour later than now. For example, at 14:30, key "14" gives 14:30 taken a moment earlier,
        // which is not after now, so it is kept; key "15" gives 15:30 and ends the loop, leaving
        // 15 values for hours 0 to 14. xAxisValue needs at least as many entries as v.
        List<Float> fs = v;
        if (mBtnRight.getVisibility() != View.VISIBLE) {
            fs = new ArrayList<>();
            for (int i = 0; i < v.size(); i++) {
                Calendar calendar = getXAxisTime(xAxisValue[i]);
                if (isToday(calender.getTime())) {
                    Calendar calendar1 = Calendar.getInstance();
                    if (calendar.after(calendar1)) {
                        break;
                    }
                }
                fs.add(v.get(i));
            }
        }

        YAxis yAxis = mChart.getAxisLeft();

        //y轴值
        yAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, com.github.mikephil.charting.components.AxisBase axis) {
                // Left-axis labels use digit grouping and two decimals; for example, 1234.5 shows
                // as 1,234.50.
                DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
                return df.format(v);
            }
        });

        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(true);

        //y轴最大值
        float maxValue = getMaxValue(fs);
        // The top sits just above the peak so the highest point stays inside the axis. With no
        // positive value, for example all zeros or no values, the axis spans 0 to 1. With 6 forced
        // labels, a peak of 5 gives steps of about 1.
        yAxis.setAxisMaximum(maxValue > 0 ? (float) (maxValue + .001) : 1f);
        //y轴最小值
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawTopYLabelEntry(false);
        yAxis.setLabelCount(6, true);
        yAxis.setTextColor(getResources().getColor(com.sungrow.isolarhome.R.color.text_color_normal_1));

        LineData high = new LineData();

        // An empty result has no data sets, which refreshChart treats as no data.
        if (fs == null || fs.size() < 1) {
            return high;
        }
        entries = new ArrayList<>();
        for (int i = 0; i < fs.size(); i++) {
            // X is the list index, which equals the hour because the values start at hour 0 and
            // are only cut at the end.
            entries.add(new Entry(0 + i, fs.get(i)));
        }

        LineDataSet normalSet = new LineDataSet(entries, getString(R.string.I18N_COMMON_NORMAL_POWER));
        normalSet.setColor(getResources().getColor(com.sungrow.isolarhome.R.color.income));
        normalSet.setLineWidth(2.5f);
        normalSet.setDrawCircles(false);
        normalSet.setCircleColor(getResources().getColor(com.sungrow.isolarhome.R.color.income));
        // Highlight colour 0 is fully transparent, so no highlight lines show when a point is
        // selected.
        normalSet.setHighLightColor(0);
        //设置线型
        normalSet.setMode(LineDataSet.Mode.LINEAR);
        normalSet.setDrawValues(true);
        normalSet.setValueTextSize(10.0f);
        normalSet.setValueTextColor(getResources().getColor(com.sungrow.isolarhome.R.color.income));
        // Values are enabled but formatted as empty strings, so no number is printed next to the
        // points.
        normalSet.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        normalSet.setHighlightEnabled(true);
        normalSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        high.addDataSet(normalSet);
        return high;
    }

    @Override
    public void highlight(int lastSelect) {
        // There is nothing to mark before the chart exists or before configYLeftAxis has built the
        // entries.
        if (mChart == null) {
            return;
        }

        if (entries == null) {
            return;
        }

        // The requested hour is stored even when it cannot be marked, so refreshChart selects it
        // again on the next load.
        this.lastSelect = lastSelect;
        Calendar calendar = calender;
        // On today's date, an hour later than the current one has no point, so any highlight is
        // cleared.
        if (isToday(calendar.getTime())) {
            if (lastSelect > getNowTime()) {
                mChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
                return;
            }

        }
        // This guard is needed because the entries hold one point per hour only up to the cut; for
        // example, 15 entries allow hours 0 to 14. The highlight targets data set 0 on the left
        // axis, at that point's x and y.
        if (entries.size() > lastSelect) {
            com.github.mikephil.charting.highlight.Highlight[] highlights = new com.github.mikephil.charting.highlight.Highlight[1];

            Entry e = entries.get(lastSelect);

            highlights[0] = new com.github.mikephil.charting.highlight.Highlight(e.getX(), e.getY(), 0f, 0f, 0, -1,
                    YAxis.AxisDependency.LEFT);
            highlights[0].setDataIndex(0);
            mChart.highlightValues(highlights);

        }
    }

    @Override
    protected int getNowTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public MarkerView getMarkerView(HistoryModel model, String content, String[] xAxisValue) {
        // The marker gets the x labels and mContainTimes. An empty string is passed in place of
        // the content argument.
        return new MyDayMarkerView(getContext(), model, "", xAxisValue, mContainTimes);
    }

    private void initTimePicker() {
        // The picker opens on the selected day and allows days from calendarTime's date up to now.
        // It shows only the year, month and day columns, with no labels.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DATE));
        Calendar startDate = Calendar.getInstance();

        startDate.set(calendarTime.get(Calendar.YEAR), calendarTime.get(Calendar.MONTH), calendarTime.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked day becomes calender, then the interval text is refreshed and the
                // data reloaded. Station id "-1" uses powerTrendChartData; any other id uses
                // onGetDay.
                calender.setTime(date);
                refreshTime();
                mDataType = "0";
                if ("-1".equals(SessionManager.stationId)) {
                    powerTrendChartData();
                } else {
                    onGetDay();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setSubmitColor(0xFFF47920)
                .setCancelColor(0xFFF47920)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
    }

    @OnClick("show_time_interval")
    public void showTime(View view) {
        // The picker is rebuilt on every tap, so its range and start date follow the latest
        // calender and calendarTime.
        initTimePicker();
        if (pvTime != null) {
            pvTime.show(view);
        }
    }

    @Override
    public void onEventMainThread(OpenSelectEvent event) {
        super.onEventMainThread(event);
        // Live values are fetched only for a real device uuid: one that is not empty, not the text
        // "null" and not "-1".
        if (!"null".equals(SessionManager.deviceUuid) && !TextUtils.isEmpty(SessionManager.deviceUuid)&& !"-1".equals(SessionManager.deviceUuid)) {
            getP24();
        }
    }

    private void getP24() {
        RealTimePowerBean.Request bindUnbindRequest = new RealTimePowerBean.Request();
        bindUnbindRequest.setUuid(SessionManager.deviceUuid);
        // The response is handled only on success. Errors, cancellation and finish are ignored, so
        // the headline texts keep their last values.
        org.xutils.x.http().post(ApiRequests.realTimePowerRequest(bindUnbindRequest, getContext()), new Callback.CommonCallback() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(Object result) {
                String jsonData = (String) result;
                handleResponse(jsonData);
            }
            public void handleResponse(String  result) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    String result_code = jsonObj.optString("result_code");
                    // optString yields "" when result_code is absent, so the equals call cannot
                    // fail. These two codes log the user out, open LoginActivity with the account
                    // filled in, close this screen and post FinishModelEvent.
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent demo = new Intent(getContext(), LoginActivity.class);
                        demo.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), demo);
                        exit();
                        de.greenrobot.event.EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        // The whole response object is mapped onto RealTimePowerBean.
                        RealTimePowerBean realTimePowerBean = gson.fromJson(jsonObj.toString(), RealTimePowerBean.class);
                        setView(realTimePowerBean);
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the views stay unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setView(RealTimePowerBean realTimePowerBean) {
        // Realtime power comes from P24, and a missing result or empty value shows "--". The value
        // passes through formatPowerDouble, which returns the value and unit that are shown.
        if (realTimePowerBean.getResult_data() == null
                || NumberFormatUtil.isEmptyValue(realTimePowerBean.getResult_data().getP24())) {
            setNullData(tv_format_energy);
        } else {
            //p24
            UnitModel model1 = EnergyUnitUtils.formatPowerDouble((double) NumberFormatUtil.parseFloatOrZero(realTimePowerBean.getResult_data().getP24()), getContext());
            setDataValue(tv_format_energy, NumberFormatUtil.formatNumber(model1.getValue()), model1.getUnit());
        }

        // Installed power is read from the first property with code 202. Without a list, or with
        // no such entry, tv_format_income keeps its current text.
        if (realTimePowerBean.getResult_data() == null || realTimePowerBean.getResult_data().getDevicePropertyValueList() == null || realTimePowerBean.getResult_data().getDevicePropertyValueList().size() <= 0)
            return;
        List<RealTimePowerBean.ResultDataBean.devicePropertyValueListBean>
                devicePropertyValueList = realTimePowerBean.getResult_data().getDevicePropertyValueList();
        for (int i = 0; i < devicePropertyValueList.size(); i++) {
            if (202 == devicePropertyValueList.get(i).getProperty_code()) {
                String property_value = devicePropertyValueList.get(i).getProperty_value();
                if (NumberFormatUtil.isEmptyValue(property_value)) {
                    setNullData(tv_format_income);
                } else {
                    UnitModel model = EnergyUnitUtils.formatPowerDouble((double) NumberFormatUtil.parseFloatOrZero(property_value), getContext());
                    setDataValue(tv_format_income, NumberFormatUtil.formatNumber(model.getValue()), model.getUnit());
                }
                break;
            }
        }
    }

    /**
     * 装机容量    实时功率
     */
    @Override
    protected void setNullData(TextView showTV) {
        //当 天月年数据无返回
        setDataValue(showTV, "--", "--");
    }

    /**
     * Picks the headline label by view id: realtime power for tv_format_energy and installed power
     * for tv_format_income; any other view is left alone. Compact mode calls setStyledTextWithLink
     * with null and empty extra arguments, and other modes call setStyledText.
     */
    private void setDataValue(TextView showTV, String value, String unit) {
        if (showTV.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {
            if (CommonUtils.isCompactMode(getContext()))
                DataValueDisplayer.setStyledTextWithLink(false, null, showTV, getString(R.string.I18N_COMMON_REALTIME_POWER), value, unit, "");
            else
                DataValueDisplayer.setStyledText(true, showTV, getString(R.string.I18N_COMMON_REALTIME_POWER), value, unit);
        } else if (showTV.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isCompactMode(getContext()))
                DataValueDisplayer.setStyledTextWithLink(false, null, showTV, getString(R.string.I18N_COMMON_INSTALLED_POWER), value, unit, "");
            else
                DataValueDisplayer.setStyledText(true, showTV, getString(R.string.I18N_COMMON_INSTALLED_POWER),value,unit);
        }
    }

}
