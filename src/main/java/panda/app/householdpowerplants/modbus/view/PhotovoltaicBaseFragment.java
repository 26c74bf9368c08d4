/*
 * Base screen for a production chart that draws one series as bars on the left axis and a second
 * as a line on the right axis, in a single combined chart with a row of time items beneath it.
 * onCreateView sets the unit captions and the pull-to-refresh listener, and onActivityCreated
 * configures the chart and listens to the time row. refreshChart takes both series and a marker,
 * while setSelect restores the selection and stops the refresh spinner. A tap on a bar and a tap
 * on a time item both lead to highlight and setTimeInterval, sharing lastSelect as the chosen
 * index and yVals1 as the bar entries.
 */
package panda.app.householdpowerplants.modbus.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sungrow.isolarhome.R;

import org.xutils.DbManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.control.PhotovoltaicMarkerView;
import panda.app.householdpowerplants.modbus.beans.StringArrays;
import panda.app.householdpowerplants.modbus.fragments.BaseOperationFragment;
import panda.app.householdpowerplants.utils.ModBusDbUtil;

/**
 * 产量
 */
public abstract class PhotovoltaicBaseFragment extends BaseOperationFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind("bar_chart") CombinedChart mChart;//柱线图
    @Bind("refresh") SwipeRefreshLayout refresh;
    @Bind("tv_unit") TextView tv_unit;
    @Bind("show_right_legend") TextView show_right_legend;

    @Bind("show_time_interval") TextView show_time_interval;//显示时间间隔
    @Bind("contain_times") ItemsLinearLayout contain_times;//时间选

    @Bind("tv_format_energy") TextView tv_format_energy;
    @Bind("tv_format_income") TextView tv_format_income;

    /**
     * Index of the selected x position, written by both tap paths and by highlight. It is null
     * until the first selection, and in that case setSelect falls back to the last label.
     */
    protected Integer lastSelect = null;
    /**
     * Period code compared with "1", "2" and "3" in configXAxis to pick the label count; it is
     * also handed to the marker view.
     */
    public String mDataType;
    public DbManager dbManager;
    /**
     * X-axis labels by index. When this is null the axis prints bare integer positions, and
     * setSelect needs it set if nothing has been selected yet.
     */
    public String[] xAxisValue;

    /**
     * Supplies getSecondArray to the marker built in getMarkerView, so it must be assigned before
     * that call.
     */
    public StringArrays formatBean;
    /**
     * Bar entries from the last non-empty bar series. highlight reads them to find the bar at a
     * position, and they keep their old value when a later series is empty.
     */
    private ArrayList<BarEntry> yVals1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photovoltaic_base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be in place once super
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dbManager = ModBusDbUtil.getDb();
        // Each caption is built as a localized label, a full-width colon, then the unit string.
        tv_unit.setText(getString(panda.android.lib.R.string.I18N_COMMON_YIELD) + "：" + getString(panda.android.lib.R.string.I18N_COMMON_KW_H));
        show_right_legend.setText(getString(panda.android.lib.R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：" + getString(panda.android.lib.R.string.I18N_COMMON_TIME_HOUR));
        refresh.setProgressBackgroundColor(R.color.colorWhite);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull gesture calls onRefresh on this fragment; setSelect is where the spinner is
        // turned off again.
        refresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Chart setup runs here, once the views exist. Data arrives later through refreshChart.
        setChart();
        contain_times.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A time-item tap records the index, highlights the matching bar and passes the
                // index to the subclass, the same pair of calls a chart tap makes.
                lastSelect = position;
                highlight(position);
                setTimeInterval(position);
            }
        });
    }

    private void setChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setNoDataText(getString(panda.android.lib.R.string.I18N_COMMON_NO_DATA));
        mChart.setNoDataTextColor(getResources().getColor(R.color.income));

        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);

        mChart.setDragEnabled(true);
        // Dragging stays on, but scaling and double-tap zoom are off, so the axis ranges set below
        // are not changed by the user.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Both series use the list index as x, so truncating the highlighted x gives the
                // position that highlight and setTimeInterval expect.
                highlight((int) h.getX());
                setTimeInterval((int) h.getX());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        mChart.getLegend().setEnabled(false);
    }

    /**
     * 设置图示数据
     */
    public void refreshChart(List<Float> yearData, List<Float> profitData, MarkerView markerView) {
        // Each config method also resets its axis range and formatting, even when its series is
        // empty.
        CombinedData data = new CombinedData();
        // 通过y轴获取柱状图
        BarData barData = configYLeftAxis(yearData);
        data.setData(barData);
        // 通过y轴右侧获取折线图
        LineData lineData = configYRightAxis(profitData);
        data.setData(lineData);
        // An empty bar series and an empty line series add no data sets, so the chart is cleared
        // and shows its no-data text.
        if (data.getDataSetCount() == 0) {
            mChart.setData(null);
            mChart.invalidate();
            return ;
        }
        // The x range depends on the largest x in the combined data, so it is set only after both
        // series are added.
        configXAxis(data);
        // The marker is attached only while the fragment is attached and visible; otherwise the
        // chart keeps whatever marker it had before.
        if (isFragmentVisible() && mChart != null) {
            markerView.setChartView(mChart);// 位置显示在柱线图上面
            mChart.setMarker(markerView);
        }
        if (mChart != null) {
            mChart.setData(data);
            mChart.invalidate();
        }
    }

    public void setSelect() {
        // With no earlier choice the last label is selected, e.g. 12 labels give index 11. This
        // needs xAxisValue to be set.
        if (lastSelect == null) {
            lastSelect = xAxisValue.length - 1;
        }
        contain_times.select(lastSelect);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }


    @NonNull
    public XAxis configXAxis(CombinedData data) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数据在底部
        xAxis.setGranularity(1f);// 设置X轴最小间隔为1
        // Half a unit of padding on each side keeps the outer bars whole: 7 points (x 0..6) make
        // the axis span -0.5 to 6.5.
        xAxis.setAxisMinimum(-0.5f);//X轴起始值
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);//X轴的结束值
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                String result = "";
                // Labels are taken from xAxisValue by truncated index, and positions at or past
                // its length give an empty label. With no labels at all, the integer position is
                // printed instead.
                if (xAxisValue == null) {
                    result = "" + (int) value;
                } else {
                    int index = (int) value;
                    if (index >= 0 && index < xAxisValue.length)
                        result = xAxisValue[index % xAxisValue.length];
                }
                return result;
            }
        });
        xAxis.setDrawGridLines(false);//设置轴上标签是否平行坐标轴或者垂直
        xAxis.setDrawAxisLine(true);//画网格线
        xAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        if (xAxisValue != null) {
            if (xAxisValue.length > 0) {
                // Only "2" and "3" request one label per value, while "1" requests half as many
                // (24 labels give 12). Any other code leaves the earlier label count in place.
                if ("3".equals(mDataType)) {
                    xAxis.setLabelCount(xAxisValue.length);
                } else if ("2".equals(mDataType)) {
                    xAxis.setLabelCount(xAxisValue.length);
                } else if ("1".equals(mDataType)) {
                    xAxis.setLabelCount(xAxisValue.length / 2);
                }
            }
        }
        return xAxis;
    }

    private BarData configYLeftAxis(List<Float> yearData) {
        YAxis leftYAxis = mChart.getAxisLeft();
        leftYAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Two decimals with thousands grouping, e.g. 1234.5 is shown as 1,234.50 in an
                // English locale.
                DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");
                return mFormat.format(value);
            }
        });
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawTopYLabelEntry(true);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setTextColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        // The top is the largest value plus 0.001, e.g. 12.5 gives 12.501. A maximum of 0 or less,
        // which includes null or empty data, gives a fixed 0..1 range.
        float maxValueY1 = getMaxValue(yearData);
        leftYAxis.setAxisMaximum(maxValueY1 > 0 ? (float) (1.0 * maxValueY1 + 0.001) : 1f);
        leftYAxis.setAxisMinimum(0f);
        // Forces six evenly spaced labels from 0 up to that top.
        leftYAxis.setLabelCount(6, true);//最多划线6个
        leftYAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        BarData barData;
        // An empty BarData contributes no data set, which is how refreshChart detects that both
        // series are empty.
        if (yearData == null || yearData.size() < 1) {
            barData = new BarData();
        } else {
            int dataSize = yearData.size();
            yVals1 = new ArrayList<>();
            for (int i = 0; i < dataSize; i++) {
                // x is the list index, so bar i lines up with xAxisValue[i] and with point i of
                // the line series.
                yVals1.add(new BarEntry(i, yearData.get(i)));
            }
            // 创建一个数据集,并给它一个类型
            BarDataSet set1 = new BarDataSet(yVals1, getString(panda.android.lib.R.string.I18N_COMMON_YIELD));
            set1.setColor(getResources().getColor(R.color.colorY));// 线
            set1.setValueTextColor(getResources().getColor(R.color.colorY));//点
            set1.setValueTextSize(10f);//总的字体大小
            // Bar value text is hidden by formatting every value as an empty string.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            set1.setHighLightColor(getResources().getColor(R.color.energy_highlight));
            List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);// 添加到数组
            barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            // More than four bars are drawn 0.8 of a slot wide; four or fewer are drawn 0.2 wide.
            if (dataSize > 4) {
                barData.setBarWidth(0.8f);//设置可以修改柱形图的宽度（那条柱的宽度）
            } else {
                barData.setBarWidth(0.2f);
            }
        }
        return barData;
    }

    private LineData configYRightAxis(List<Float> profitData) {
        YAxis rightYAxis = mChart.getAxisRight();
        rightYAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");
                return mFormat.format(value);
            }
        });
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        float maxValueY2 = getMaxValue(profitData);
        // Same headroom rule as the left axis, but an empty or zero series falls back to a 0..0.2
        // range.
        rightYAxis.setAxisMaximum(maxValueY2 > 0 ? (float) (1.0 * maxValueY2 + 0.001) : 0.2f);
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setDrawTopYLabelEntry(false);
        rightYAxis.setCenterAxisLabels(true);
        rightYAxis.setLabelCount(6, true);//最多划线6个
        rightYAxis.setTextColor(getResources().getColor(R.color.text_color_normal_1));
        LineData lineData = new LineData();
        if (profitData != null && profitData.size() >= 1) {
            ArrayList<Entry> yVals = new ArrayList<>();
            for (int i = 0; i < profitData.size(); i++) {
                yVals.add(new Entry(i, profitData.get(i)));
            }
            LineDataSet set = new LineDataSet(yVals, getString(panda.android.lib.R.string.I18N_COMMON_INCOME));
            set.setColor(getResources().getColor(R.color.income));//线
            set.setDrawCircles(false);//点
            set.setCircleColor(getResources().getColor(R.color.income));
            set.setMode(LineDataSet.Mode.LINEAR);
            set.setDrawValues(true);//设置显示值
            set.setLineWidth(1.5f);//线宽度

            set.setValueTextSize(10f);//总的字体大小
            set.setValueTextColor(getResources().getColor(R.color.income));//总的字体颜色
            // Colour 0 is fully transparent, so the line series shows no visible highlight when
            // selected.
            set.setHighLightColor(0);//设置显示值的字体颜色
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            // Bound to the right axis so this series is scaled by its own range rather than the
            // bar range.
            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineData.addDataSet(set);
        }
        return lineData;
    }

    public MarkerView getMarkerView(List<String> formatDatas, List<String> unitType) {
        // The marker also receives the period code and the time row, along with the formatted
        // values and units passed in.
        PhotovoltaicMarkerView mv = new PhotovoltaicMarkerView(getContext(), formatDatas, unitType, formatBean.getSecondArray(), mDataType, contain_times);
        return mv;
    }

    public static float getMaxValue(List<Float> yearData) {
        // Starts at 0, so all-negative data also returns 0; for example, [3.2, 7.5, 1.0] returns
        // 7.5.
        float max = 0f;
        if (yearData == null) {
            return max;
        }
        for (Float value : yearData) {
            max = max < value ? value : max;
        }
        return max;
    }

    /**
     * 当点击MarkerView置高亮
     */
    public void highlight(int position) {
        // Positions past the stored bars, and calls made before any bars exist, are ignored.
        // Otherwise it builds two highlights at the bar's x and y that differ only in data index,
        // 0 and 1, and passes both to the chart together.
        if (mChart != null && yVals1 != null && yVals1.size() > position) {
            lastSelect = position;
            Highlight[] highlights = new Highlight[2];
            BarEntry entry = yVals1.get(position);
            highlights[0] = new Highlight(entry.getX(), entry.getY(), 0f, 0f, 0, -1, YAxis.AxisDependency.LEFT);
            highlights[0].setDataIndex(0);
            highlights[1] = new Highlight(entry.getX(), entry.getY(), 0f, 0f, 0, -1, YAxis.AxisDependency.LEFT);
            highlights[1].setDataIndex(1);
            mChart.highlightValues(highlights);//此方法是用来高亮显示MarkerView显示和隐藏
        }
    }

    @Override
    public boolean isFragmentVisible() {
        // Returns true only while the fragment has both a context and an activity and isVisible
        // reports true; refreshChart relies on this before attaching the marker.
        if (getContext() == null || getActivity() == null)
            return false;
        return isVisible();
    }

    /**
     * Called with the selected index after every bar tap or time-item tap, so the subclass can
     * update its display for that position.
     */
    protected abstract void setTimeInterval(int position);
}
