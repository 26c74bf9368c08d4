/*
 * Shows one day's photovoltaic power curve as a line chart with a row of hour buttons, plus
 * current and installed power in two header texts. getData() sends a Modbus request for the day's
 * power register block, and the reply comes back through successCallBack or failCallBack. A
 * successful reply is converted to kW per quarter hour and drawn by refreshChart, which builds the
 * Y axis, the X axis and the marker. Chart taps and hour taps both go through highlight(), which
 * keeps lastSelect in step with the chosen hour. setSelect() then re-selects that hour and stops
 * the pull-to-refresh spinner. EventBus messages trigger either a header update or a full reload.
 */
package panda.app.householdpowerplants.modbus.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import org.xutils.DbManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.control.PhotovoltaicMarkerView;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.StringArrays;
import panda.app.householdpowerplants.modbus.fragments.BaseOperationFragment;
import panda.app.householdpowerplants.modbus.parser.AxisBuilder;
import panda.app.householdpowerplants.modbus.parser.PowerCurveParser;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;

public class PhotovoltaicDayFragment extends BaseOperationFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind("show_chart")
    CombinedChart mChart;
    @Bind("refresh")
    SwipeRefreshLayout refresh;
    @Bind("tv_unit")
    TextView tv_unit;
    @Bind("show_time_interval")
    TextView show_time_interval;
    @Bind("contain_times")
    ItemsLinearLayout contain_times;
    @Bind("tv_format_energy")
    TextView tv_format_energy;
    @Bind("tv_format_income")
    TextView tv_format_income;

    /**
     * Address and length of the register block last requested; a reply counts only if it matches
     * both.
     */
    private AddressBean dayBean;

    /**
     * X-axis labels indexed by entry position, taken from the first array of the axis bean.
     */
    private String[] xAxisValue;
    private DbManager dbManager;

    private StringArrays formatBean;
    /**
     * Chart entries from the last non-empty curve; highlight() reads them, and they stay null
     * until data first arrives.
     */
    private ArrayList<Entry> entries;
    /**
     * Hour index of the current selection; while it is null, setSelect() falls back to the hour in
     * calender.
     */
    protected Integer lastSelect = null;
    /**
     * Captured when the fragment is created, so the default hour is the hour at creation time, not
     * at each refresh.
     */
    protected Calendar calender = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photovoltaic_day;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound by the base class here, so the bound fields are used only after this
        // call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again for the same instance, for example after coming back from the
        // back stack, while onDestroy unregisters only once; the check stops a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dbManager = ModBusDbUtil.getDb();
        formatBean = getFormatBean();
        refresh.setProgressBackgroundColor(R.color.colorWhite);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(this);

        // Shows "--" for both number and unit until the first header update.
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_unit.setText(getString(panda.android.lib.R.string.I18N_COMMON_NORMAL_POWER) + ": " + getString(panda.android.lib.R.string.I18N_COMMON_KW));
        xAxisValue = formatBean.getFirstArray();
        setChart();
        // num is the tapped hour; four quarter-hour entries make up an hour, so hour 3 highlights
        // entry 12.
        contain_times.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int num) {
                lastSelect = num;
                highlight(num * 4);
                setTimeInterval(num);
            }
        });
        // Builds one item per label in the third array, each sized by the x56 dimension in both
        // directions.
        contain_times.updateContain(getActivity().getLayoutInflater(), R.layout.item_day,
                formatBean.getThirdArray(), (int) getResources().getDimension(panda.android.lib.R.dimen.x56), (int) getResources().getDimension(panda.android.lib.R.dimen.x56), 0);
        getData();
    }

    /**
     * Shows the interval text for hour num, taken from the second array of a newly built axis
     * bean.
     */
    protected void setTimeInterval(int num) {
        String[] times = getFormatBean().getSecondArray();
        if (num >= 0 && times.length >= num) {
            show_time_interval.setText(times[num]);
        }
    }

    private void getData() {
        setTitleData();
        showPD();
        // The address is looked up by name in the Modbus database; if it is missing, no request is
        // sent and neither callback runs.
        dayBean = ModBusDbUtil.getAddressByName("获取日发电功率集合", dbManager, getContext());
        if (dayBean != null) {
            PowerCurveParser.sendPowerCurve(socket_handler, dayBean);
        }
    }


    private void setChart() {

        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setNoDataText(getString(panda.android.lib.R.string.I18N_COMMON_NO_DATA));
        mChart.setNoDataTextColor(getResources().getColor(R.color.income));
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);

        // Dragging is allowed but scaling and double-tap zoom are off, so the full day stays at
        // one zoom level.
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                // The tapped x is the entry index, and highlight() turns it into an hour for
                // lastSelect.
                highlight((int) h.getX());
            }

            @Override
            public void onNothingSelected() {
            }
        });

        mChart.getLegend().setEnabled(false);
    }

    @Override
    public void successCallBack(int startAddress, int quantity, byte[] data) {

        // Only a reply whose start address and quantity both match the request is drawn. A
        // matching reply that parses to no values leaves the chart as it is and shows no message.
        if (dayBean != null && startAddress == dayBean.getAddress() && quantity == dayBean.getLength()) {
            int[] powers = PowerCurveParser.parseQuarterHourly(data);
            if (powers != null && powers.length > 0) {
                List<Float> everyPowers = new ArrayList<>(); //每15分钟功率集合 单位：kW
                List<String> tempPowerList = new ArrayList<>(); //每15分钟功率（单位：kw）集合
                for (int i = 0; i < powers.length; i++) {
                    // Each raw value is divided by 1000 to give kW, so 2500 becomes 2.5; the same
                    // value is also formatted as marker text.
                    everyPowers.add((float) powers[i] / 1000);
                    tempPowerList.add(NumberFormatUtil.formatNumberText(String.valueOf((float) powers[i] / 1000)));
                }
                refreshChart(everyPowers, getMarkerView(tempPowerList));
            }
        } else {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        //显示时间
        setSelect();
    }

    @Override
    public void failCallBack(int startAddress, int quantity) {
        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
        // Runs on failure too, so the pull-to-refresh spinner does not keep spinning.
        setSelect();
    }


    private void setSelect() {
        if (contain_times != null) {
            if (lastSelect == null) {
                lastSelect = calender.get(Calendar.HOUR_OF_DAY);
            }
            contain_times.select(lastSelect);

            if (refresh != null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
        }

    }

    /**
     * An empty power list produces no dataset, and the chart is cleared so it shows its no-data
     * text.
     */
    public void refreshChart(List<Float> everyPowers, MarkerView markerView) {
        CombinedData data = new CombinedData();
        data.setData(configYLeftAxis(everyPowers));

        YAxis right = mChart.getAxisRight();
        right.setEnabled(false);

        if (data.getDataSetCount() == 0) {
            mChart.setData(null);
            mChart.invalidate();
        } else {
            configXAxis(data);
            // getMarkerView returns null when the fragment is not visible, so the marker is
            // attached only under the same visibility test.
            if (isFragmentVisible() && mChart != null) {
                markerView.setChartView(mChart); // For bounds control
                mChart.setMarker(markerView); // Set the marker to the chart
            }

            if (mChart != null) {
                mChart.setData(data);
                mChart.invalidate();
            }
        }
    }

    @NonNull
    public XAxis configXAxis(CombinedData data) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase xAxis) {
                String result = "";
                if (xAxisValue == null) {
                    result = "" + (int) value;
                } else {
                    if ((int) value >= 0 && (int) value < xAxisValue.length) {
                        result = xAxisValue[(int) value % xAxisValue.length];
                    }
                }
                return result;
            }
        });
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        return xAxis;
    }

    /**
     * Sets up the left axis and builds one line dataset from the powers. An empty or null list
     * gives a LineData with no datasets.
     */
    public LineData configYLeftAxis(List<Float> everyPowers) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat format = new DecimalFormat("###,###,###,##0.00");
                return format.format(value);
            }
        });
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        // The top of the axis is the peak plus 0.001, or 1.0 when the peak is not above 0. A peak
        // of 3.2 gives a 0 to 3.201 axis, and the six forced labels fall about 0.64 apart. The
        // small margin keeps the peak point below the top edge.
        float tempMax = PhotovoltaicBaseFragment.getMaxValue(everyPowers) * 1.0f;
        leftAxis.setAxisMaximum(tempMax > 0 ? (float) (tempMax + 1e-3) : 1.0f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        LineData data = new LineData();
        if (everyPowers != null && everyPowers.size() >= 1) {
            // Replaced on each draw so that highlight() indexes the curve now on screen.
            entries = new ArrayList<>();
            for (int i = 0; i < everyPowers.size(); i++) {
                entries.add(new Entry(i, everyPowers.get(i)));
            }

            LineDataSet set1 = new LineDataSet(entries, getString(panda.android.lib.R.string.I18N_COMMON_NORMAL_POWER));
            set1.setColor(getResources().getColor(R.color.income));
            set1.setLineWidth(1f);
            set1.setDrawCircles(false);
            set1.setCircleColor(getResources().getColor(R.color.income));
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawValues(true);
            set1.setValueTextSize(10f);
            set1.setValueTextColor(getResources().getColor(R.color.income));
            // Point values are drawn as empty strings, so numbers show only through the marker.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            set1.setHighlightEnabled(true);
            // A color of 0 is transparent, so the highlight line is hidden while selection and the
            // marker still work.
            set1.setHighLightColor(0);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            data.addDataSet(set1);
        }
        return data;
    }

    protected StringArrays getFormatBean() {
        return AxisBuilder.buildDayAxis();
    }

    @Override
    public boolean isFragmentVisible() {
        return getContext() != null && getActivity() != null && isVisible();
    }

    /**
     * Returns null when the fragment is not visible; refreshChart checks the same condition before
     * using it.
     */
    public MarkerView getMarkerView(List<String> tempPowerList) {
        MarkerView markerView = null;
        if (isFragmentVisible()) {
            markerView = new PhotovoltaicMarkerView(getContext(),
                    tempPowerList,
                    null,
                    formatBean.getFirstArray(),
                    0 + "", contain_times);
        }
        return markerView;
    }

    public void highlight(int value) {
        // The highlight is ignored until entries exist, so an hour clicked before data loads only
        // changes the interval text. lastSelect keeps the hour of the entry index passed in (four
        // entries an hour).
        if (mChart != null && entries != null && entries.size() > value) {
            lastSelect = value / 4;
            Highlight[] highlights = new Highlight[1];
            Entry entry = entries.get(value);
            // Data set 0 inside data index 0 points at the line data, the only data in this
            // combined set; -1 means no stack entry.
            highlights[0] = new Highlight(entry.getX(), entry.getY(), 0f, 0f, 0, -1, YAxis.AxisDependency.LEFT);
            highlights[0].setDataIndex(0);
            mChart.highlightValues(highlights);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Message 3 refreshes only the header values, while 5001 and 5005 reload the whole curve.
     */
    public void onEventMainThread(Message message) {
        if (message.what == 3) {
            setTitleData();
        } else if (message.what == 5001 || message.what == 5005) {
            getData();
        }
    }

    private void setTitleData() {
        if (isFragmentVisible()) {
            // Reads the shared current and installed power values kept in SessionManager. Current
            // power is rescaled to a fitting unit, while installed power always shows in kW.
            UnitModel currentPower = EnergyUnitUtils.formatPowerDouble((double) SessionManager.currentPower, getActivity());
            setDataValue(tv_format_energy, NumberFormatUtil.formatNumberText(currentPower.getValue()), currentPower.getUnit());
            setDataValue(tv_format_income, NumberFormatUtil.formatNumberText(String.valueOf(SessionManager.installedPower)), getString(panda.android.lib.R.string.I18N_COMMON_KW));
        }
    }

    protected void setNullData(TextView tv) {
        setDataValue(tv, "--", "--");
    }

    /**
     * Picks the label by the view's id, and any other id is left unchanged. Chinese locales use
     * the link-style text with no link target; other locales use the plain styled text.
     */
    private void setDataValue(TextView tv, String number, String unit) {
        if (tv.getId() == R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, tv, getString(panda.android.lib.R.string.I18N_COMMON_CURRENT_POWER), number, unit, "");
            } else {
                DataValueDisplayer.setStyledText(true, tv, getString(panda.android.lib.R.string.I18N_COMMON_CURRENT_POWER), number, unit);
            }
        } else if (tv.getId() == R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, tv, getString(panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER), number, unit, "");
            } else {
                DataValueDisplayer.setStyledText(true, tv, getString(panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER), number, unit);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
