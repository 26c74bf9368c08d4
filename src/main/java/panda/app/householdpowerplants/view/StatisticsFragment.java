/*
 * Shows a power plant's energy yield and income as a combined bar and line chart for a period that
 * subclasses define, with a row of selectable time slots under it. The view is built in
 * onCreateView, and the first load starts in onActivityCreated. Navigation buttons, an
 * OpenSelectEvent from EventBus and the time row all move the shared calender field and then fetch
 * again. Data comes either from WorkOrderApi reports (when SessionManager.psKey is "-1") or from
 * point queries parsed by dayNeaten or otherNeaten. Both paths end in refreshChart, which builds
 * the bar set (left axis) and the line set (right axis). Subclasses supply the axis labels,
 * formats, default slot and period stepping through the abstract methods.
 */
package panda.app.householdpowerplants.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TimeUtil;
import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.MyMarker;
import panda.app.householdpowerplants.control.MyMarkerView;
import panda.app.householdpowerplants.control.OpenSelectEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.CompensationResponseBean;
import panda.app.householdpowerplants.model.HistoryModel;
import panda.app.householdpowerplants.model.ModelStatistics;
import panda.app.householdpowerplants.model.PointMinute;
import panda.app.householdpowerplants.model.PointOther;
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.ui.MathUtil2;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * The mDataType codes pick the view: "0" loads one day by hour, "1" one month by day, "2" one year
 * by month, and "3" every year from the station's creation year to now. The default is "2", and
 * subclasses may change it.
 */
public abstract class StatisticsFragment extends AppBaseFragment {
    private static final String TAG = StatisticsFragment.class.getSimpleName();
    @Bind("show_time_interval")
    TextView mShowTimeInterval;
    @Bind("contain_times")
    ItemsLinearLayout mContainTimes;
    @Bind("btn_left")
    ImageView mBtnLeft;
    @Bind("btn_right")
    ImageView mBtnRight;
    @Bind("show_left_legend")
    TextView mShowLeftLegend;
    @Bind("show_right_legend")
    TextView mShowRightLegend;
    @Bind("show_legend")
    LinearLayout show_legend;
    @Bind("tv_income")
    TextView tv_income;
    @Bind("show_chart")
    CombinedChart mChart;
    @Bind("tv_format_energy")
    TextView tv_format_energy;
    @Bind("tv_format_income")
    TextView tv_format_income;
    /**
     * The period being shown. left and right replace it, and every request and label is derived
     * from it.
     */
    protected Calendar calender = Calendar.getInstance();
    protected String mDataType = "2";
    protected String[] xAxisValue;
    /**
     * Holds the station's creation date. Only its year is used, as the start of the range in the
     * all-years view.
     */
    protected Calendar calendarTime = Calendar.getInstance();
    /**
     * The index of the selected time slot, or null when the subclass default from getDefaultTime
     * should be used.
     */
    protected Integer lastSelect = null;
    /**
     * The bar entries from the last configYLeftAxis call. highlight reads them to place both
     * highlights on the same x.
     */
    private ArrayList<BarEntry> yVals1;
    private String timeInfo;
    /**
     * Set by setNoDataChart so that the next tap on the time row only records the index, since
     * there are no bars to highlight.
     */
    private boolean isNullData;
    /**
     * Filled only by getCompensationResponseBean, and passed to the two-argument handleData in the
     * all-years view. It stays null if that request fails or is never made.
     */
    private CompensationResponseBean mCompensationResponseBean;
    /**
     * Kept in a field so that onDestroy can dismiss a calculator dialog that is still showing.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Starts at the current moment. The first load, and the right button's visibility, are
        // measured from now.
        calender.setTimeInMillis(System.currentTimeMillis());
        // Registration is balanced by the unregister in onDestroy. The view may be rebuilt while
        // the instance lives on, so an existing registration is kept as it is.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat y = new SimpleDateFormat("yyyy");
            // The creation date must be in yyyyMMdd form. If it fails to parse, calendarTime keeps
            // the current time, so the all-years range covers only the current year.
            Date create_date = sd.parse(SessionManager.getCreateDate());
            calendarTime.setTime(create_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs before the time row is filled, so the chart already has its selection listener when
        // data arrives.
        configChart();
        mContainTimes.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int index) {
                // After a no-data state, the first tap only stores the index and clears the flag.
                // Later taps highlight the bar and line at that index.
                if (isNullData) {
                    isNullData = false;
                    lastSelect = index;
                } else {
                    highlight(index);
                }
            }
        });
        // Fills the row with one item per x-axis label, each sized by the x56 dimension, and then
        // preselects the subclass default slot.
        mContainTimes.updateContain(inflater, R.layout.item_day, getXAxisValue(),
                (int) getResources().getDimension(panda.android.lib.R.dimen.x56),
                (int) getResources().getDimension(panda.android.lib.R.dimen.x56), 0);
        mContainTimes.select(getDefaultTime());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the period label and the arrow buttons before any request is made, because the
        // requests read calender and the fetched x labels.
        refreshTime();
        // When psKey is "-1" the report path is used, and otherwise a point query is chosen by
        // view type.
        if ("-1".equals(SessionManager.psKey)) {
            getCompensation();
        } else {
            if ("0".equals(mDataType)) {
                onGetDay();
            } else if ("1".equals(mDataType)) {
                String YYYYMM = new SimpleDateFormat("yyyyMM").format(calender.getTime());
                // Asks for day 01 through the last axis index of the month. For example, if
                // getXAxisLength returns 30, the range ends at yyyyMM30.
                onGetOther("1", YYYYMM + "01", YYYYMM + getXAxisLength());
            } else if ("2".equals(mDataType)) {
                int year = calender.get(Calendar.YEAR);
                // Asks for months 01 through 12 of the calender year.
                onGetOther("2", year + "01", year + "12");
            } else if ("3".equals(mDataType)) {
                // Asks for every year from the station's creation year up to the current year.
                onGetOther("3", calendarTime.get(Calendar.YEAR) + "", Calendar.getInstance().get(Calendar.YEAR) + "");
            }
        }
    }

    /**
     * The compensation request is made first only in the all-years view under a Chinese locale. In
     * every other case the report loads directly.
     */
    public void getCompensation() {
        if ("3".equals(mDataType) && CommonUtils.isChineseLocale(getContext())) {
            //总补贴
            getCompensationResponseBean();
        } else {
            getAll();
        }
    }

    private void getCompensationResponseBean() {
        // Uses the xUtils http client. onFinished calls getAll, so the report loads whether this
        // request succeeds, fails or is cancelled.
        org.xutils.x.http().post(ApiRequests.baseRequest(new CompensationResponseBean.Request(), getActivity()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            public void handleResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.optString("result_code");
                    // On either of these result codes the session is ended: a toast is shown, the
                    // user is logged out, the login screen is opened with the account name, the
                    // fragment exits and FinishModelEvent is posted.
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        mIntent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), mIntent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        // Any other response is kept for the all-years chart, which reads it
                        // through handleData(model, bean).
                        mCompensationResponseBean = gson.fromJson(jsonObject.toString(), CompensationResponseBean.class);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                getAll();
            }
        });
    }

    private void getAll() {
        // With no network only a message is shown, and the chart keeps its previous contents.
        if (!NetworkUtil.isNetworkConnected()) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
            return;
        }
        // The day view goes to the power trend API, and all other views go to the history report.
        if (mDataType.equals("0")) {
            powerTrendChartData();
        } else {
            reportList();
        }
    }

    protected void reportList() {
        // Selecting before the request keeps the time row in step while the loading dialog is up.
        if (lastSelect == null) {
            lastSelect = getDefaultTime();
        }
        mContainTimes.select(lastSelect);
        String psid = SessionManager.getCurrentStation().getPs_id();
        String userid = SessionManager.getUserInfo().getUser_id();
        SimpleDateFormat monthYear = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        String queryTime = String.valueOf(calender.get(Calendar.YEAR));
        String YYYYMM = monthYear.format(calender.getTime());
        // queryTime is the year for the year view and yyyyMM for the month view. Any other type
        // sends an empty string, which the all-years report uses.
        switch (mDataType) {
            case "2":
                queryTime = String.valueOf(calender.get(Calendar.YEAR));
                break;
            case "1":
                queryTime = YYYYMM;
                break;
            default:
                queryTime = "";
        }
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        WorkOrderApi.getStationHistory(mDataType, psid, userid, queryTime, new JsonResultCallback<StationHistoryModel>() {
            @Override
            public void onSuccess(JsonResults<StationHistoryModel> result) {
                StationHistoryModel resultData = result.getResult_data();
                // Only the all-years report also receives the compensation bean. Subclasses
                // override these handleData hooks.
                if (!mDataType.equals("3")) {
                    handleData(resultData);
                } else {
                    handleData(resultData, mCompensationResponseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                setNoData();
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the dialog on both success and error.
                cancelLoadingDialog();
            }
        });
    }

    protected void powerTrendChartData() {
        String yyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calender.getTime());
        // The call is registered with addToHttpCallList. The "1" argument and the yyyyMMdd date
        // are passed to getPowerTrend as they are.
        addToHttpCallList(WorkOrderApi.getPowerTrend(SessionManager.getCurrentStation().getPs_id(), "1", yyyyMMdd,
                new JsonResultCallback<StationHistoryModel>() {
            @Override
            public void onSuccess(JsonResults<StationHistoryModel> result) {
                StationHistoryModel resultData;
                resultData = result.getResult_data();
                handleData(resultData);
            }

            @Override
            public void onError(Throwable e) {
                setNoData();
            }
        }));
    }

    /**
     * An empty hook for subclasses that turn a report into chart data, usually by calling
     * setDataToChart.
     */
    protected void handleData(StationHistoryModel model) {

    }

    protected void handleData(StationHistoryModel model, CompensationResponseBean compensationResponseBean) {

    }

    /**
     * Turns a HistoryModel into chart lists. A null model shows the no-data state instead.
     */
    protected void setDataToChart(HistoryModel model) {
        if (model == null) {
            setNoData();
            return;
        }
        onRefresh();
        List<String> leftList = model.getActual_energy();
        // The day view plots power, and the others plot energy. The left legend still shows the
        // energy unit in every case.
        if ("0".equals(mDataType)) {
            leftList = model.getActual_power();
        }
        mShowLeftLegend.setText(MessageFormat.format("{0}：{1}", getString(panda.android.lib.R.string.I18N_COMMON_YIELD), model.getActual_energy_unit(getActivity())));
        mShowRightLegend.setText(MessageFormat.format("{0}：{1}", getString(panda.android.lib.R.string.I18N_COMMON_INCOME), model.getIncome_unit(getActivity())));

        // One step forward from the shown period. If that is not before now, the shown period is
        // the current one.
        Calendar nextTime = getNextTime((Calendar) calender.clone(), 2);
        if (!"3".equals(mDataType) && !nextTime.before(Calendar.getInstance())) {
            // For a current period, income points whose x label lies in the future are dropped.
            // Years in the all-years view are never trimmed.
            model.setIncomes(processYRightData(model.getIncomes(), xAxisValue));
        }
        int months;

        // This month of this year is trimmed to today's day, this year to this month.
        if (TextUtils.equals(mDataType, "1") && calender.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && calender.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            // Income is cut to the days elapsed. For example, on the 10th of the current month,
            // months is 10.
            months = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else if (TextUtils.equals(mDataType, "2") && calender.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            // In the current year the count is months elapsed: MONTH is zero-based, so in March
            // this gives 3.
            months = Calendar.getInstance().get(Calendar.MONTH) + 1;
        } else {
            months = getXAxisLength();
        }
        if (leftList == null || leftList.size() < 1) {
            setNoDataChart();
            return;
        }
        // Energy is always padded or cut to the full axis length, while income is cut to months,
        // so the line can end before the bars do.
        ArrayList<Float> leftListData = getFloatData(leftList, getXAxisLength());
        ArrayList<Float> rightListData = getFloatData(model.getIncomes(), months);
        refreshChart(leftListData, rightListData, getMarkerView(model, timeInfo, getXAxisValue()));
    }


    /**
     * Rebuilds the x labels, the period text and the arrow buttons from calender. It must run
     * after every change to calender and before the matching request.
     */
    public void refreshTime() {
        xAxisValue = getXAxisValue();
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        if (!"3".equals(mDataType)) {
            timeInfo = TimeUtil.dateToString(calender.getTime(), getTimeIntervalTextFormmat());
            Calendar nextTime = getNextTime((Calendar) calender.clone(), 2);
            // The right arrow shows only when the next period has already started, so the user
            // cannot page into the future.
            if (nextTime.before(Calendar.getInstance())) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.INVISIBLE);
            }
            setBtn();
        } else {
            // The all-years view has nothing to page through, so both arrows hide and the label is
            // the format string itself.
            mBtnLeft.setVisibility(View.INVISIBLE);
            mBtnRight.setVisibility(View.INVISIBLE);
            timeInfo = getTimeIntervalTextFormmat();
        }
        mShowTimeInterval.setText(timeInfo);
    }

    /**
     * A hook that lets subclasses adjust the buttons after refreshTime or refreshX has set their
     * visibility.
     */
    protected abstract void setBtn();

    protected abstract String getTimeIntervalTextFormmat();

    protected abstract String getTimeFormmat();

    protected abstract String getFormmat();

    protected abstract int getDefaultTime();

    protected abstract String[] getXAxisValue();

    protected abstract int getXAxisLength();

    protected abstract String getXAxisUnit();

    /**
     * direction 1 steps back (used by left) and 2 steps forward (used by right and by the future
     * checks). Callers that must not move calender pass a clone.
     */
    protected abstract Calendar getNextTime(Calendar raw, int direction);

    /**
     * Maps an x-axis label back to a time, so processYRightData can drop future points.
     */
    protected abstract Calendar getXAxisTime(String e);

    /**
     * Keeps the entries whose x-axis time is not after now, in their original order. xValue must
     * have at least as many entries as dataRight. A null list gives an empty one.
     */
    protected List<String> processYRightData(List<String> dataRight, String[] xValue) {
        List<String> resultData = new ArrayList<>();
        if (dataRight == null) {
            return resultData;
        }
        for (int i = 0; i < dataRight.size(); i++) {
            Calendar calendar = getXAxisTime(xValue[i]);
            if (calendar.after(Calendar.getInstance())) {
                continue;
            }
            resultData.add(dataRight.get(i));
        }
        return resultData;
    }

    /**
     * Returns exactly months floats. Missing positions become 0, and each present string is parsed
     * with parseFloatOrZero. For example, data ["1.5"] with months 3 gives [1.5, 0, 0]. A null
     * list gives an empty result, not zeros.
     */
    private ArrayList<Float> getFloatData(List<String> data, int months) {
        ArrayList<Float> values = new ArrayList<>();
        if (data == null) {
            return values;
        }
        for (int i = 0; i < months; i++) {
            float val = 0;
            if (i < data.size()) {
                val = NumberFormatUtil.parseFloatOrZero(data.get(i));
            }
            values.add(val);
        }
        return values;
    }

    public void configChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setNoDataText(getString(panda.android.lib.R.string.I18N_COMMON_NO_DATA));
        mChart.setNoDataTextColor(getResources().getColor(R.color.income));
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        // With full-bar highlighting off, a highlight marks a single entry. This matches the
        // per-data-set highlights built in highlight.
        mChart.setHighlightFullBarEnabled(false);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
                // Sends chart taps through highlight, so a tap on the chart also updates
                // lastSelect and highlights the line point as well as the bar.
                highlight((int) (highlight.getX() - 0));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart.setDragEnabled(true);
        // Scaling and double-tap zoom are off while dragging stays on, so the user can pan but the
        // fixed axis ranges from refreshChart hold.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // draw bars behind lines
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        // 折线名字
        mChart.getLegend().setEnabled(false);
    }

    /**
     * Does nothing until a bar set exists. For the current period, a slot after getNowTime clears
     * every highlight instead of marking an empty future slot.
     */
    public void highlight(int index) {
        if (mChart != null && yVals1 != null) {
            lastSelect = index;
            if (!"3".equals(mDataType) && isToday(calender.getTime()) && index > getNowTime()) {
                mChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
            } else if (yVals1.size() > index) {
                com.github.mikephil.charting.highlight.Highlight[] mHighlightesd = new com.github.mikephil.charting.highlight.Highlight[2];
                BarEntry barEntry = yVals1.get(index);
                mHighlightesd[0] = new com.github.mikephil.charting.highlight.Highlight(barEntry.getX(), barEntry.getY(), 0, 0, 0, -1, YAxis.AxisDependency.LEFT);
                // Data index 0 is the bar data and 1 the line data, in the order refreshChart adds
                // them to CombinedData. Both highlights use the bar's x and y.
                mHighlightesd[0].setDataIndex(0);
                //右侧Y轴随之高亮
                mHighlightesd[1] = new com.github.mikephil.charting.highlight.Highlight(barEntry.getX(), barEntry.getY(), 0, 0, 0, -1, YAxis.AxisDependency.LEFT);
                mHighlightesd[1].setDataIndex(1);
                mChart.highlightValues(mHighlightesd);
            }
        }
    }

    protected abstract int getNowTime();

    @NonNull
    public XAxis configXAxis(CombinedData data) {
        XAxis xAxis = mChart.getXAxis();
        //设置x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(0.5f + data.getXMax());
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String values;
                if (xAxisValue == null) {
                    values = "" + ((int) value);
                } else {
                    int index = (int) value + 0;
                    // Labels outside the xAxisValue range are blank, so the half-unit margins show
                    // no text.
                    if (index >= 0 && index < xAxisValue.length) {
                        values = (xAxisValue[index % xAxisValue.length]) + getXAxisUnit();
                    } else {
                        values = "";
                    }
                }
                return values;
            }
        });
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        return xAxis;
    }

    /**
     * Builds the income line on the right axis. The axis runs from 0 to just above the largest
     * value (1 when every value is 0 or less), with six evenly placed labels. A null or empty list
     * gives empty line data, so the axis is set up but nothing is drawn.
     */
    private LineData configYRightAxis(List<Float> yRightList) {
        YAxis rightAxis = mChart.getAxisRight();
        //右侧Y轴的小刻度标识即文本
        rightAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("###,###,###,##0.00").format(value);
            }
        });
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setCenterAxisLabels(true);
        rightAxis.setLabelCount(6, true);
        rightAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));

        float rightMax = 1.0f * getMaxValue(yRightList);

        // The small 0.001 lift keeps the top point strictly inside the axis. For example, a max of
        // 12.5 gives an axis max of 12.501.
        rightAxis.setAxisMaximum(rightMax > 0 ? (float) (rightMax + 0.001) : 1);

        //折线数据Combinedata
        LineDataSet dataSet;
        LineData lineData = new LineData();

        if (yRightList != null && yRightList.size() >= 1) {
            ArrayList<Entry> yVals2 = new ArrayList<>();
            for (int i = 0; i < yRightList.size(); i++) {
                yVals2.add(new Entry(i + 0, yRightList.get(i)));
            }
            dataSet = new LineDataSet(yVals2, getString(panda.android.lib.R.string.I18N_COMMON_INCOME));
            //设置颜色
            dataSet.setColor(getResources().getColor(R.color.income));

            dataSet.setDrawCircles(false);
            //拐点颜色
            dataSet.setCircleColor(getResources().getColor(R.color.income));
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setDrawValues(true);
            dataSet.setLineWidth(1.5f);
            //设置字体
            dataSet.setValueTextSize(10f);
            dataSet.setValueTextColor(getResources().getColor(R.color.income));
            // A highlight color of 0 makes the line's own highlight invisible, so only the marker
            // and the bar highlight show when a slot is selected.
            dataSet.setHighLightColor(0);
            // 不显示拐点上的值
            dataSet.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int index, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            dataSet.setDrawCircleHole(false);
            //控制在右侧Y轴显示
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineData.addDataSet(dataSet);
        }
        return lineData;
    }

    /**
     * Builds the yield bars on the left axis and stores the entries in yVals1 for highlight. The
     * axis starts at 0, and its max is the largest value plus 0.001, or 1 when every value is 0 or
     * less.
     */
    private BarData configYLeftAxis(List<Float> yLeftList) {
        YAxis leftAxis = mChart.getAxisLeft();
        //左侧标示文本
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("###,###,###,##0.00").format(value);
            }
        });
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(6, true);
        // This call comes after the holo-blue one, so the normal text color is the one that holds.
        leftAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        float leftMax = getMaxValue(yLeftList);
        leftAxis.setAxisMaximum(leftMax > 0 ? (float) (leftMax + 0.001) : 1);

        BarData barData;
        BarDataSet dataSet1;
        if (yLeftList != null && yLeftList.size() >= 1) {
            //计数长度
            int len = yLeftList.size();
            //左侧数据
            yVals1 = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                yVals1.add(new BarEntry(i + 0, yLeftList.get(i)));
            }
            //默认左显示
            dataSet1 = new BarDataSet(yVals1, getString(panda.android.lib.R.string.I18N_COMMON_YIELD));
            //设置Bar填充的颜色
            dataSet1.setColor(getResources().getColor(R.color.colorY));
            //柱顶文字的颜色
            dataSet1.setValueTextColor(getResources().getColor(R.color.colorY));
            //设置字体
            dataSet1.setValueTextSize(10f);
            // 不显示柱顶的值
            dataSet1.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int index, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            dataSet1.setHighLightColor(getResources().getColor(R.color.energy_highlight));
            ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> barSet = new ArrayList<>();
            barSet.add(dataSet1);
            barData = new BarData(barSet);
            barData.setValueTextSize(10f);
            // 柱数多时加宽，少时变窄
            if (len > 4) {
                barData.setBarWidth(0.8f);
            } else {
                barData.setBarWidth(0.2f);
            }
        } else {
            // An empty BarData keeps yVals1 from the previous chart, so highlight can still find
            // entries.
            barData = new BarData();
        }
        return barData;
    }

    /**
     * Because max starts at 0, lists with only negative values, and null lists, give 0. Callers
     * treat that as "use an axis max of 1".
     */
    public static float getMaxValue(List<Float> values) {
        float max = 0f;
        if (values == null) {
            return max;
        }
        for (Float value : values) {
            max = max < value ? value : max;
        }
        return max;
    }

    @OnClick("btn_left")
    public void left() {
        // Moves the period back one step in place, then reloads the same way as onActivityCreated.
        // There is no all-years branch because its arrows are hidden.
        calender = getNextTime(calender, 1);
        refreshTime();
        if ("-1".equals(SessionManager.psKey)) {
            getCompensation();
        } else {
            if ("0".equals(mDataType)) {
                onGetDay();
            } else if ("1".equals(mDataType)) {
                String yyymm = new SimpleDateFormat("yyyyMM").format(calender.getTime());
                onGetOther("1", yyymm + "01", yyymm + getXAxisLength());
            } else if ("2".equals(mDataType)) {
                int year = calender.get(Calendar.YEAR);
                onGetOther("2", year + "01", year + "12");
            }
        }
    }

    @OnClick("btn_right")
    public void right() {
        // Moves forward one step. The button is shown only when that period has started, as
        // refreshTime checks.
        calender = getNextTime(calender, 2);
        refreshTime();
        if ("-1".equals(SessionManager.psKey)) {
            getCompensation();
        } else {
            if ("0".equals(mDataType)) {
                onGetDay();
            } else if ("1".equals(mDataType)) {
                String yyymm = new SimpleDateFormat("yyyyMM").format(calender.getTime());
                onGetOther("1", yyymm + "01", yyymm + getXAxisLength());
            } else if ("2".equals(mDataType)) {
                int year = calender.get(Calendar.YEAR);
                onGetOther("2", year + "01", year + "12");
            }
        }
    }

    public void refreshChart(List<Float> yLeftList,
                             List<Float> yRightList, MarkerView markerView) {

        // An empty income list is padded with zeros so the right axis still draws. In the year
        // view the count is the zero-based current month plus one, so 3 zeros in March.
        if (TextUtils.equals(mDataType, "2") && yRightList.size() == 0) {
            int month = Calendar.getInstance().get(Calendar.MONTH);
            for (int i = 0; i <= month; i++) {
                yRightList.add(0f);
            }
        }
        if (TextUtils.equals(mDataType, "1") && yRightList.size() == 0) {
            // In the month view the count is the day of the month plus one, because the loop
            // includes month. On the 10th this adds 11 zeros.
            int month = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            for (int i = 0; i <= month; i++) {
                yRightList.add(0f);
            }
        }
        // In the all-years view the padding matches the number of bars. In the day view no padding
        // is done, because the null income list there is never read.
        if (TextUtils.equals(mDataType, "3") && yRightList.size() == 0) {
            for (int i = 0; i < yLeftList.size(); i++) {
                yRightList.add(0f);
            }
        }
        CombinedData data = new CombinedData();
        data.setData(configYLeftAxis(yLeftList));
        // The income line is drawn under a Chinese locale, or when psKey is not "-1". Only the
        // report path under other locales leaves it out and disables the right axis.
        if (CommonUtils.isChineseLocale(getContext())) {
            mChart.getAxisRight().setEnabled(true);
            data.setData(configYRightAxis(yRightList));
        } else {
            if ("-1".equals(SessionManager.psKey)) {
                mChart.getAxisRight().setEnabled(false);
            } else {
                mChart.getAxisRight().setEnabled(true);
                data.setData(configYRightAxis(yRightList));
            }
        }
        // Counts data sets, not entries. Empty BarData and LineData both count as zero, so a chart
        // with no lists shows the no-data state.
        if (data.getDataSetCount() == 0) {
            setNoDataChart();
        } else {
            configXAxis(data);
            // The marker needs the chart view so that it can keep its popup inside the chart's
            // bounds.
            markerView.setChartView(mChart); // For bounds control
            mChart.setMarker(markerView); // Set the marker to the chart
            mChart.setData(data);
            mChart.setPadding((int) getResources().getDimension(panda.android.lib.R.dimen.x300), 0, 0, 0);
            mChart.invalidate();
            mChart.animateY(1000);
            if (lastSelect == null) {
                lastSelect = getDefaultTime();
            }
            // Restores the previous selection after the data arrives, or the subclass default if
            // there is none, so the time row matches the chart.
            mContainTimes.select(lastSelect);
        }
    }

    /**
     * Runs on the main thread when an OpenSelectEvent is posted. The stored selection is cleared,
     * so the reload selects the default slot.
     */
    public void onEventMainThread(OpenSelectEvent event) {
        lastSelect = null;
        refreshTime();
        if ("-1".equals(SessionManager.psKey)) {
            getCompensation();
        } else {
            if ("0".equals(mDataType)) {
                onGetDay();
            } else if ("1".equals(mDataType)) {
                String yyymm = new SimpleDateFormat("yyyyMM").format(calender.getTime());
                onGetOther("1", yyymm + "01", yyymm + getXAxisLength());
            } else if ("2".equals(mDataType)) {
                int year = calender.get(Calendar.YEAR);
                onGetOther("2", year + "01", year + "12");
            } else if ("3".equals(mDataType)) {
                onGetOther("3", calendarTime.get(Calendar.YEAR) + "", Calendar.getInstance().get(Calendar.YEAR) + "");
            }
        }
    }

    /**
     * Loads one day of minute points for the calender date. The start and end stamps cover that
     * whole day from 000000 to 235959.
     */
    public void onGetDay() {
        if (!NetworkUtil.isNetworkConnected()) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
            return;
        }
        DialogHelper.showLoading(getActivity());
        String YYYYMMDD = new SimpleDateFormat("yyyyMMdd").format(calender.getTime());
        PointMinute.Request request = new PointMinute.Request();
        request.setPs_key(SessionManager.psKey);
        request.setStart_time_stamp(YYYYMMDD + "000000");
        request.setEnd_time_stamp(YYYYMMDD + "235959");
        org.xutils.x.http().post(ApiRequests.baseRequest(request, getContext()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            public void handleResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.optString("result_code");
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        mIntent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), mIntent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        PointMinute pointMinute = gson.fromJson(jsonObject.toString(), PointMinute.class);
                        List<PointMinute.MinuteList> resultData = pointMinute.getResult_data();
                        // The labels are rebuilt before parsing, because dayNeaten sizes its lists
                        // from xAxisValue.
                        xAxisValue = getXAxisValue();
                        refreshX();
                        if (resultData != null && resultData.size() > 0) {
                            ModelStatistics modelStatistics = dayNeaten(resultData);
                            // If parsing gives no left data, the method returns without drawing
                            // anything or showing the no-data state.
                            if (modelStatistics == null || modelStatistics.getLeftData().size() <= 0) {
                                return;
                            }
                            MarkerView markerView1 = getMarker(modelStatistics.getLeftNullData(), null, modelStatistics.getTimeData());
                            // The unit-converted list covers the full day, while the trimmed list
                            // from getLeftData is used only for this size check. The day view
                            // passes null for income.
                            refreshChart(modelStatistics.getLeftUnitData(), null, markerView1);
                            setViewData(modelStatistics);
                        } else {
                            setNoData();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // onFinished also dismisses the loading dialog, so both calls may run for one
                // failed request.
                DialogHelper.dismissLoading();
                setNoData();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                DialogHelper.dismissLoading();
            }
        });
    }

    /**
     * Loads the month, year or all-years points for psKey between start_time and end_time, then
     * parses them with otherNeaten.
     */
    public void onGetOther(String type, String start_time, String end_time) {
        if (!NetworkUtil.isNetworkConnected()) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
            return;
        }
        DialogHelper.showLoading(getActivity());
        PointOther.Request request = new PointOther.Request();
        request.setPs_key(SessionManager.psKey);
        request.setStart_time(start_time);
        request.setEnd_time(end_time);
        request.setQuery_type(type);
        if ("1".equals(mDataType)) {
            // The month view asks for data type "2" and the others "4". This matches reading
            // getPoint2 or getPoint4 in otherNeaten.
            request.setData_type("2");
        } else {
            request.setData_type("4");
        }
        org.xutils.x.http().post(ApiRequests.baseRequest(request, getContext()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            public void handleResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.optString("result_code");
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        mIntent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), mIntent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        PointOther pointOther = gson.fromJson(jsonObject.toString(), PointOther.class);
                        PointOther.ResultDataBean resultData = pointOther.getResult_data();
                        xAxisValue = getXAxisValue();
                        refreshX();
                        // Either getP1() or getP805() may be null; a null list counts as empty.
                        if (resultData != null && ((resultData.getP1() != null && resultData.getP1().size() > 0)
                                || (resultData.getP805() != null && resultData.getP805().size() > 0))) {
                            ModelStatistics modelStatistics = otherNeaten(resultData);
                            if (modelStatistics == null || modelStatistics.getLeftData().size() <= 0) {
                                return;
                            }
                            MarkerView markerView = getMarker(modelStatistics.getLeftNullData(), modelStatistics.getRightNullData(), modelStatistics.getTimeData());
                            // Under a Chinese locale otherNeaten fills only getLeftData. Under
                            // other locales both lists hold the same values, and the unit list is
                            // plotted.
                            if (CommonUtils.isChineseLocale(getContext())) {
                                refreshChart(modelStatistics.getLeftData(), modelStatistics.getRightData(), markerView);
                            } else {
                                refreshChart(modelStatistics.getLeftUnitData(), modelStatistics.getRightData(), markerView);
                            }
                            setViewData(modelStatistics);
                        } else {
                            setNoData();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                DialogHelper.dismissLoading();
                setNoData();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                DialogHelper.dismissLoading();
            }
        });
    }

    /**
     * An empty hook that subclasses use to show the totals from the parsed statistics in their own
     * views.
     */
    protected void setViewData(ModelStatistics modelStatistics) {

    }

    /**
     * Turns point results into chart and marker lists that have one slot per x label. A slot with
     * no point keeps 0 in the chart lists and "--" in the marker lists. Each point's timestamp is
     * parsed with getTimeFormmat and printed with getFormmat as a number. In the month and year
     * views that number minus one is the slot. In the all-years view the point's position in the
     * list is used instead.
     */
    public ModelStatistics otherNeaten(PointOther.ResultDataBean resultData) {
        SimpleDateFormat formmat = new SimpleDateFormat(getTimeFormmat());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getFormmat());
        ModelStatistics modelStatistics = new ModelStatistics();
        List<Float> leftList = new ArrayList<>();
        List<Float> leftListDataUnit = new ArrayList<>();//日和月代表度
        List<String> leftListNullData = new ArrayList<>();
        List<Float> rightList = new ArrayList<>();
        List<String> rightListNullData = new ArrayList<>();
        List<String> timeList = new ArrayList<>();
        for (int i = 1; i < xAxisValue.length + 1; i++) {
            //时间显示  日期
            if (!"3".equals(mDataType)) {
                // Marker labels for the month and year views join the period text and a two-digit
                // slot number, for example "<period>-01".
                timeList.add(TimeUtil.dateToString(calender.getTime(), getTimeIntervalTextFormmat()) + "-" + String.format(Locale.getDefault(), "%02d", i));
            } else {
                //时间显示  总的
                timeList.add(xAxisValue[i - 1]);
            }
            leftList.add(0f);
            leftListDataUnit.add(0f);
            rightList.add(0f);
            leftListNullData.add("--");
            rightListNullData.add("--");
        }
        List<Float> yLeftList = new ArrayList<>();
        List<Integer> leftDataXList = new ArrayList<>();
        if (resultData.getP1() != null && resultData.getP1().size() > 0) {
            List<PointOther.ResultDataBean.P1Bean> p1 = resultData.getP1();
            for (int i = 0; i < p1.size(); i++) {
                if ("1".equals(mDataType)) {
                    String valueKWH1 = p1.get(i).getPoint2();
                    double valueKWH = NumberFormatUtil.parseDoubleOrZero(valueKWH1);
                    // Left values are divided by 1000 before plotting, so a point2 of 2500 is
                    // drawn as 2.5.
                    yLeftList.add(NumberFormatUtil.parseFloatOrZero(p1.get(i).getPoint2()) / 1000);
                } else {
                    String valueKWH1 = p1.get(i).getPoint4();
                    double valueKWH = NumberFormatUtil.parseDoubleOrZero(valueKWH1);
                    yLeftList.add((float) (valueKWH / 1000));
                }
                try {
                    leftDataXList.add(Integer.parseInt(simpleDateFormat.format(formmat.parse(p1.get(i).getTime_stamp()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // If a timestamp fails to parse, slot 0 is recorded, and the set below then
                    // uses index -1.
                    leftDataXList.add(0);
                }
            }
            for (int i = 0; i < leftDataXList.size(); i++) {
                if (CommonUtils.isChineseLocale(getContext())) {
                    if (!"3".equals(mDataType)) {
                        leftList.set(leftDataXList.get(i) - 1, (yLeftList.get(i)));
                        if ("1".equals(mDataType) && p1.get(i).getPoint2() != null ||
                                "2".equals(mDataType) && p1.get(i).getPoint4() != null) {
                            leftListNullData.set(leftDataXList.get(i) - 1, NumberFormatUtil.formatNumberText(yLeftList.get(i) + ""));
                        }
                    } else {
                        leftList.set(i, (yLeftList.get(i)));
                        if (p1.get(i).getPoint4() != null) {
                            leftListNullData.set(i, NumberFormatUtil.formatNumberText(yLeftList.get(i) + ""));
                        }
                    }
                    // Under a Chinese locale only leftList is filled, and leftListDataUnit stays
                    // all zeros.
                    modelStatistics.setUnit("度");

                } else {
                    if (!"3".equals(mDataType)) {
                        leftList.set(leftDataXList.get(i) - 1, (yLeftList.get(i)));
                        leftListDataUnit.set(leftDataXList.get(i) - 1, (yLeftList.get(i)));
                        if ("1".equals(mDataType) && p1.get(i).getPoint2() != null ||
                                "2".equals(mDataType) && p1.get(i).getPoint4() != null) {
                            leftListNullData.set(leftDataXList.get(i) - 1, NumberFormatUtil.formatNumberText(yLeftList.get(i) + ""));
                        }
                    } else {
                        leftList.set(i, (yLeftList.get(i)));
                        leftListDataUnit.set(i, yLeftList.get(i));
                        if (p1.get(i).getPoint4() != null) {
                            leftListNullData.set(i, NumberFormatUtil.formatNumberText(yLeftList.get(i) + ""));
                        }
                    }
                    modelStatistics.setUnit("kWh");
                }
            }

        } else {
            modelStatistics.setLeftNull(true);
        }
        List<Float> yRightDataList = new ArrayList<>();
        List<Integer> rightDataXList = new ArrayList<>();
        if (resultData.getP805() != null && resultData.getP805().size() > 0) {
            List<PointOther.ResultDataBean.P805Bean> p805 = resultData.getP805();
            for (int i = 0; i < p805.size(); i++) {
                if ("1".equals(mDataType)) {
                    // Income values are plotted as parsed, without the division by 1000 that yield
                    // gets.
                    yRightDataList.add(NumberFormatUtil.parseFloatOrZero(p805.get(i).getPoint2()));
                } else {
                    yRightDataList.add(NumberFormatUtil.parseFloatOrZero(p805.get(i).getPoint4()));
                }
                try {
                    rightDataXList.add(Integer.parseInt(simpleDateFormat.format(formmat.parse(p805.get(i).getTime_stamp()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                    rightDataXList.add(0);
                }
            }
            for (int i = 0; i < rightDataXList.size(); i++) {
                if (!"3".equals(mDataType)) {
                    rightList.set(rightDataXList.get(i) - 1, yRightDataList.get(i));
                    if ("1".equals(mDataType) && p805.get(i).getPoint2() != null ||
                            "2".equals(mDataType) && p805.get(i).getPoint4() != null) {
                        rightListNullData.set(rightDataXList.get(i) - 1, NumberFormatUtil.formatNumberText(yRightDataList.get(i) + ""));
                    }
                } else {
                    rightList.set(i, (yRightDataList.get(i)));
                    if (p805.get(i).getPoint4() != null) {
                        rightListNullData.set(i, NumberFormatUtil.formatNumberText(yRightDataList.get(i) + ""));
                    }
                }
            }
        } else {
            modelStatistics.setRightNull(true);
        }
        List<Float> mRightList = rightList;
        int days = Calendar.getInstance().get(Calendar.DATE);
        // In the current month, isToday compares with the month format, so income is cut to the
        // days so far. On the 10th it keeps 10 entries.
        if ("1".equals(mDataType) && isToday(calender.getTime()) && mRightList.size() > days) {
            //获取今月截止到此刻价钱
            mRightList = mRightList.subList(0, days);
        }
        int months = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // In the current year, income is cut to the months so far: MONTH is zero-based, so 3
        // entries in March.
        if ("2".equals(mDataType) && isToday(calender.getTime()) && mRightList.size() > months) {
            //获取今年到此刻价钱
            mRightList = mRightList.subList(0, months);
        }
        modelStatistics.setLeftUnitData(leftListDataUnit);
        modelStatistics.setLeftData(leftList);
        modelStatistics.setLeftNullData(leftListNullData);
        modelStatistics.setRightData(mRightList);
        modelStatistics.setRightNullData(rightListNullData);
        modelStatistics.setTimeData(timeList);
        return modelStatistics;
    }

    /**
     * Places each minute point in the slot named by its reformatted timestamp. Unlike otherNeaten,
     * that number is used directly as a zero-based index. The raw value goes to the chart list,
     * and the value converted by EnergyUnitUtils goes to the unit list and marker text. When
     * several points map to one slot, the last one wins.
     */
    private ModelStatistics dayNeaten(List<PointMinute.MinuteList> minuteList) {
        SimpleDateFormat formmat = new SimpleDateFormat(getTimeFormmat());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getFormmat());
        ModelStatistics modelStatistics = new ModelStatistics();
        List<Float> leftDataKWH = new ArrayList<>();
        List<String> leftDataKWHNullData = new ArrayList<>();
        List<String> timeList = new ArrayList<>();
        List<Float> leftDataKWHUnit = new ArrayList<>();
        for (int i = 0; i < xAxisValue.length; i++) {
            timeList.add(i + ":00");
            leftDataKWH.add(0f);
            leftDataKWHUnit.add(0f);
            leftDataKWHNullData.add("--");
        }

        List<Float> yLeftList = new ArrayList<>();
        List<Integer> leftDataXList = new ArrayList<>();
        if (minuteList != null && minuteList.size() > 0) {
            for (int i = 0; i < minuteList.size(); i++) {
                yLeftList.add(NumberFormatUtil.parseFloatOrZero(minuteList.get(i).getP24()));
                try {
                    leftDataXList.add(Integer.parseInt(simpleDateFormat.format(formmat.parse(minuteList.get(i).getTime_stamp()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                    leftDataXList.add(0);
                }
            }
            for (int i = 0; i < leftDataXList.size(); i++) {
                UnitModel unitModel = EnergyUnitUtils.formatPowerFloat(yLeftList.get(i), getContext());
                leftDataKWHUnit.set(leftDataXList.get(i), (NumberFormatUtil.parseFloatOrZero(unitModel.getValue())));
                leftDataKWH.set(leftDataXList.get(i), yLeftList.get(i));
                if (minuteList.get(i).getP24() != null) {
                    leftDataKWHNullData.set(leftDataXList.get(i), NumberFormatUtil.formatNumberText(unitModel.getValue()));
                }
            }
        }

        List<Float> mKWH;
        if (isToday(calender.getTime())) {
            //获取今天截止到此刻的数据
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // For today the left data ends at the current hour. At 14:xx it keeps 15 entries, for
            // slots 0 through 14. getLeftUnitData is not trimmed.
            mKWH = leftDataKWH.subList(0, hour + 1);
        } else {
            mKWH = leftDataKWH;
        }
        modelStatistics.setLeftUnitData(leftDataKWHUnit);
        modelStatistics.setLeftData(mKWH);
        modelStatistics.setLeftNullData(leftDataKWHNullData);
        modelStatistics.setTimeData(timeList);
        return modelStatistics;
    }

    protected abstract void setNullData(TextView tv);

    /**
     * Resets the legends to "--", lets subclasses blank their totals and empties the chart. The
     * right legend reads income for the report path and equivalent hours for the point path.
     */
    protected void setNoData() {
        if ("0".equals(mDataType)) {
            mShowLeftLegend.setText(getString(panda.android.lib.R.string.I18N_COMMON_NORMAL_POWER) + "：--");
        } else {
            mShowLeftLegend.setText(getString(panda.android.lib.R.string.I18N_COMMON_YIELD) + "：--");
            if ("-1".equals(SessionManager.psKey)) {
                mShowRightLegend.setText(getString(panda.android.lib.R.string.I18N_COMMON_INCOME) + "：--");
            } else {
                mShowRightLegend.setText(getString(panda.android.lib.R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：--");
            }
            setNullData(tv_format_energy);
            setNullData(tv_format_income);
        }
        onRefresh();
        setNoDataChart();
    }

    protected void setNoDataChart() {
        // Marks the empty state, so the next tap on the time row only records the index.
        isNullData = true;
        mChart.setData(null);
        mChart.invalidate();
        if ("3".equals(mDataType)) {
            // The all-years row is rebuilt with a single item, the calender year, at the larger
            // size, and that item is selected.
            mContainTimes.updateContain(getActivity().getLayoutInflater(), R.layout.item_all, new String[]{calender.get(Calendar.YEAR) + ""},
                    (int) getResources().getDimension(panda.android.lib.R.dimen.x112),
                    (int) getResources().getDimension(panda.android.lib.R.dimen.y56), 0);
            mContainTimes.select(0);
        } else {
            if (lastSelect == null) {
                lastSelect = getDefaultTime();
            }
            mContainTimes.select(lastSelect);
        }
    }

    /**
     * Redraws the legend state, the period label and the arrows after a point response. The
     * all-years view shows the total label, not the format string that refreshTime uses.
     */
    private void refreshX() {
        onRefresh();
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        if (!"3".equals(mDataType)) {
            String time = TimeUtil.dateToString(calender.getTime(), getTimeIntervalTextFormmat());
            mShowTimeInterval.setText(time);
            Calendar nextTime = getNextTime((Calendar) calender.clone(), 2);
            if (nextTime.before(Calendar.getInstance())) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.INVISIBLE);
            }
            setBtn();
        } else {
            mBtnLeft.setVisibility(View.INVISIBLE);
            mBtnRight.setVisibility(View.INVISIBLE);
            mShowTimeInterval.setText(getString(panda.android.lib.R.string.I18N_COMMON_TOTAL3));
        }
    }

    /**
     * tv_income reads income for the report path and equivalent hours otherwise. The right legend
     * is hidden only on the report path under a non-Chinese locale, which matches refreshChart
     * dropping the income line there.
     */
    protected void onRefresh() {
        if ("-1".equals(SessionManager.psKey)) {
            tv_income.setText(getString(panda.android.lib.R.string.I18N_COMMON_INCOME));
            if (CommonUtils.isChineseLocale(getContext())) {
                mShowRightLegend.setVisibility(View.VISIBLE);
                show_legend.setVisibility(View.VISIBLE);
            } else {
                mShowRightLegend.setVisibility(View.INVISIBLE);
                show_legend.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_income.setText(getString(panda.android.lib.R.string.I18N_COMMON_EQUIVALENT_HOUR));
            if (CommonUtils.isChineseLocale(getContext())) {
                mShowRightLegend.setVisibility(View.VISIBLE);
                show_legend.setVisibility(View.VISIBLE);
            } else {
                mShowRightLegend.setVisibility(View.VISIBLE);
                show_legend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used by the point path. It shows the preformatted "--" or value texts per slot along with
     * the time labels.
     */
    public MarkerView getMarker(List<String> leftNullData, List<String> rightNullData, List<String> timeData) {
        return new MyMarker(getActivity(), leftNullData, rightNullData, timeData, mContainTimes, mDataType);
    }

    /**
     * Used by the report path through setDataToChart. It reads values straight from the
     * HistoryModel.
     */
    public MarkerView getMarkerView(HistoryModel model, String timeInfo, String[] xAxisValue) {
        return new MyMarkerView(getActivity(), model, timeInfo, xAxisValue, mContainTimes, mDataType);
    }

    /**
     * Builds an income calculator dialog: energy (prefilled with kwh, or "0" if empty) times price
     * gives the income when submit is pressed. The dialog is stored in a field, so a second call
     * replaces the reference that onDestroy dismisses.
     */
    protected Dialog getInstallInfoDlg(final Context context, String kwh) {
        View v = LayoutInflater.from(context).inflate(R.layout.box_calculate, null);
        dialog = new Dialog(context, R.style.customDialog);
        final EditText energy_edt = (EditText) v.findViewById(R.id.energy_edt);
        if (NumberFormatUtil.isEmptyValue(kwh)) {
            energy_edt.setText("0");
        } else {
            energy_edt.setText(kwh);
        }
        energy_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Limits input to two decimals by cutting the text at two digits after the dot
                    // and moving the cursor to the end. For example, "1.234" becomes "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        energy_edt.setText(s);
                        energy_edt.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5" with the cursor
                    // after "0.".
                    s = "0" + s;
                    energy_edt.setText(s);
                    energy_edt.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by anything but a dot collapses to "0", so "05"
                    // becomes "0" and a whole number never starts with zero.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        energy_edt.setText(s.subSequence(0, 1));
                        energy_edt.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        final EditText price_edt = (EditText) v.findViewById(R.id.price_edt);
        price_edt.requestFocus();
        // The price field uses the same input rules as the energy field. It takes focus first,
        // since energy is usually prefilled.
        price_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        price_edt.setText(s);
                        price_edt.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    price_edt.setText(s);
                    price_edt.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        price_edt.setText(s.subSequence(0, 1));
                        price_edt.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        final TextView total_income = (TextView) v.findViewById(R.id.total_income);

        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceStr = price_edt.getText().toString().trim();
                String kwhStr = energy_edt.getText().toString().trim();
                if (TextUtils.isEmpty(kwhStr)) {
                    DevUtil.showInfo(context, getString(panda.android.lib.R.string.I18N_COMMON_ENERGY_TIPS));
                    return;
                }
                if (TextUtils.isEmpty(priceStr)) {
                    DevUtil.showInfo(context, getString(panda.android.lib.R.string.I18N_COMMON_DDSY_TIPS));
                    return;

                }
                // A trailing dot such as "12." is removed before parsing, giving "12".
                if (priceStr.endsWith(".")) {
                    priceStr = priceStr.substring(0, priceStr.length() - 1);
                }
                if (kwhStr.endsWith(".")) {
                    kwhStr = kwhStr.substring(0, kwhStr.length() - 1);
                }
                // Multiplies price by energy with MathUtil2.multiply2 and shows the result
                // formatted. Unparsable text counts as 0 through parseDoubleOrZero.
                String income = NumberFormatUtil.formatNumber(String.valueOf(MathUtil2.multiply2(NumberFormatUtil.parseDoubleOrZero(priceStr), NumberFormatUtil.parseDoubleOrZero(kwhStr))));
                total_income.setText(income);
            }
        });
        v.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Compares the date with now using the subclass interval format, so it means the same day,
     * month or year depending on the view, not only the same calendar day.
     */
    public boolean isToday(Date now) {
        SimpleDateFormat df = new SimpleDateFormat(getTimeIntervalTextFormmat(), Locale.getDefault());
        String nowDay = df.format(now);
        return nowDay.equals(df.format(new Date()));
    }

    protected boolean isShowCalculate() {
        return CommonUtils.hasMenuPrivilege("800900110103");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView, so a destroyed fragment stops getting
        // OpenSelectEvent.
        EventBus.getDefault().unregister(this);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
