/*
 * Shows four series of values per time slot, either as a grouped bar chart or as a table, and
 * exports them as a spreadsheet. Subclasses supply the slot labels through getXAxisValue and load
 * the data in getData. refreshList, called by show after each toggle and open to subclasses, works
 * from listData: it copies the four buttons' selection into every row, hides unselected table
 * columns, fills the list adapter and rebuilds the chart through refreshChart. onCreateView fixes
 * the setup order: bound views first, then headers, axis setup from xValue, and finally the
 * subclass load.
 */
package panda.app.householdpowerplants.modbus.view;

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
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.sungrow.isolarhome.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.GroupedBarData;
import panda.app.householdpowerplants.control.StorageMarkerView;
import panda.app.householdpowerplants.modbus.beans.TableBean;
import panda.app.householdpowerplants.utils.ExcelExporter;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * Subclasses must implement getData and getXAxisValue. Swipe gestures reach this fragment through
 * the refresh listener registered in onCreateView.
 */
public abstract class StorageBaseFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind("chart1")
    BarChart mChart;
    @Bind("sun_energy_btn")
    Button sun_energy_btn;
    @Bind("home_use_btn")
    Button home_use_btn;
    @Bind("online_btn")
    Button online_btn;
    @Bind("out_btn")
    Button out_btn;//购电量
    @Bind("img_show_chart")
    ImageView img_show_chart;//显示图表还是列表
    @Bind("img_export")
    ImageView img_export;//导出
    @Bind("lLayout_table")
    LinearLayout lLayout_table;
    @Bind("tv_nullString")
    TextView tv_nullString;//空数据提示语
    @Bind("lLayout_energy")
    LinearLayout lLayout_energy;
    @Bind("lLayout_use")
    LinearLayout lLayout_use;
    @Bind("lLayout_family")
    LinearLayout lLayout_family;
    @Bind("lLayout_online")
    LinearLayout lLayout_online;
    @Bind("lv_table")
    ListView lv_table;
    @Bind("tvEnergy")
    TextView tvEnergy;
    @Bind("tvUse")
    TextView  tvUse;
    @Bind("tv_family")
    TextView  tv_family;
    @Bind("tv_online")
    TextView  tv_online;
    @Bind("refresh")
    SwipeRefreshLayout refresh;

    /**
     * False means the chart is visible, which matches the initial visibility set in onCreateView.
     * showChart flips this value together with the two views.
     */
    protected boolean isShowTable;
    /**
     * Holds five entries: the date header followed by four series headers, each formatted with
     * "W". Entries 1 to 4 label the table columns, and the whole array heads the export.
     */
    protected String[] colName;
    public String[] xValue; //横坐标
    /**
     * Compared against "2", "3" and "4" in exportExcel; any other value, including null, makes the
     * export do nothing.
     */
    protected String mDataType;

    /**
     * Holds the largest of the four values over the rows read in the latest refreshChart, and
     * drives the left axis maximum.
     */
    private float yMax;
    /**
     * The rows shared by the table, the chart, the marker and the export. refreshList treats null
     * or empty as no data.
     */
    public List<TableBean> listData = new ArrayList<>();

    //动态图布局ID
    @Override
    public int getLayoutId() {
        return R.layout.fragment_storage_base;
    }

    public SummaryTableAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound by the time super returns, because refresh, mChart and the buttons
        // are used immediately below.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        colName = new String [] {getString(R.string.I18N_COMMON_DATE),getString(R.string.I18N_COMMON_SUN_ENERGY,"W"),getString(R.string.I18N_COMMON_FEEDPOWER,"W"),
                getString(R.string.I18N_COMMON_HOME_ONLINE,"W"),getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID,"W")};

        refresh.setProgressBackgroundColor(R.color.colorWhite);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(this);

        mChart.setVisibility(View.VISIBLE);
        lLayout_table.setVisibility(View.GONE);
        // Only the first two series start selected, so the first draw shows two bar sets and two
        // table columns.
        sun_energy_btn.setSelected(true);
        home_use_btn.setSelected(true);
        // The adapter starts with no items; refreshList replaces them later.
        adapter = new SummaryTableAdapter(getContext(),R.layout.activity_barchart_item,null);
        lv_table.setAdapter(adapter);

        // xValue must be set before setChart, which reads its length for the x-axis range and
        // label count.
        xValue = getXAxisValue();
        setChart();
        getData();
        setTableListText();
        highlight(xValue.length - 1);
        return root;
    }

    protected abstract void getData();

    private void setChart() {// 设置图表属性

        mChart.getDescription().setEnabled(false);//不显示（right bottom）描述标注
        mChart.setNoDataText(getString(R.string.I18N_COMMON_NO_DATA));
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        // 右边Y轴相关设置
        YAxis yr = mChart.getAxisRight();
        yr.setEnabled(false); // 隐藏右边Y轴

        // 图例setting
        mChart.getLegend().setEnabled(false);

        // X轴setting
        XAxis xa = mChart.getXAxis();
        xa.setDrawGridLines(false);//设置不画网格线
        xa.setPosition(XAxis.XAxisPosition.BOTTOM);

        xa.setGranularity(1f);// 设置X轴坐标之间的最小间隔，解决坐标轴刻度间隔自动扩大后不是从一开始而是隔一个才有值

        xa.setCenterAxisLabels(true);//设置X轴在柱状图居中中
        // The axis spans 0 to count, one unit per slot. refreshChart groups bars from 0 with each
        // group one unit wide, so slot i covers i to i+1 and its centred label comes from
        // xValue[i].
        final int count = xValue.length;
        xa.setAxisMaximum(count);
        xa.setLabelCount(count);

        //设置坐标标签
        xa.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Truncation picks the slot, and values outside 0 to count-1 get a blank label.
                // For example, with count 7 a value of 7.0 gives "".
                int flag= (int)value;
                if(flag>=0&&flag<count) {
                    return "" + xValue[flag%count];
                }else
                    return "";
            }

        });

        // 左边Y轴的setting
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);//设置Y轴从0开始
        /**
         * 保留两位小数
         * */
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // For example, 1234.5 is shown as "1,234.50".
                return  new DecimalFormat("###,###,###,##0.00").format(value);
            }
        });
        axisLeft.setDrawGridLines(false);//设置不画网格线
        axisLeft.setSpaceTop(35);
        axisLeft.setDrawAxisLine(true);
    }

    /**
     * @param dayTimeList
     * @param mv
     * @method 刷新图表数据
     */
    public void refreshChart(List<TableBean> dayTimeList, MarkerView mv) {
        int xValSize = xValue.length;//x轴数据个数
        yMax = 0;
        List<BarEntry> chant1Entries = new ArrayList<>();
        List<BarEntry> chant2Entries = new ArrayList<>();
        List<BarEntry> chant3Entries = new ArrayList<>();
        List<BarEntry> chant4Entries = new ArrayList<>();
        int type  = 0;
        com.github.mikephil.charting.data.BarDataSet set_1, set_2, set_3, set_4;
        boolean isNullData = false;

        // type equals xValSize, so exactly xValue.length rows are read from dayTimeList; the list
        // must hold at least that many.
        type += xValSize;
        // With more than ten slots, the minimum x scale is 2, so the chart opens zoomed to at
        // least twice its width.
        if (xValSize > 10) {
            //最小缩放 第一个是多少
            mChart.setScaleMinima(2f, 1f);
        }
        if (dayTimeList != null && dayTimeList.size() > 0)
        {
            for (int i = 0; i < type; i++) {
                chant1Entries.add(new BarEntry(i,dayTimeList.get(i).getChant1().floatValue()));//第一组数据
                chant2Entries.add(new BarEntry(i, dayTimeList.get(i).getChant2().floatValue()));//第二组数据
                chant3Entries.add(new BarEntry(i, dayTimeList.get(i).getChant3().floatValue()));//第三组数据
                chant4Entries.add(new BarEntry(i, dayTimeList.get(i).getChant4().floatValue()));//第四组数据
                // yMax is reset above, so the axis follows the largest value of this load.
                yMax = Math.max(yMax,dayTimeList.get(i).getChant1().floatValue());
                yMax = Math.max(yMax,dayTimeList.get(i).getChant2().floatValue());
                yMax = Math.max(yMax,dayTimeList.get(i).getChant3().floatValue());
                yMax = Math.max(yMax,dayTimeList.get(i).getChant4().floatValue());
            }

        }else {
            isNullData = true;
        }
        // Example: yMax 12.3 gives rint(12.8) = 13. With no positive value, yMax becomes -0.5 and
        // the maximum becomes rint(0) = 0.
        if (yMax>0){
            mChart.getAxisLeft().setAxisMaximum((float) Math.rint(yMax+0.5));
        }else {
            yMax = -0.5F;
            mChart.getAxisLeft().setAxisMaximum((float) Math.rint(yMax+0.5));
        }

        // All four sets are built every time, but only the selected ones are added below. Their
        // labels never show because setChart disables the legend.
        set_1 = new com.github.mikephil.charting.data.BarDataSet(chant1Entries, "Company A");
        set_1.setColor(ContextCompat.getColor(getContext(), R.color.bu1_2));
        set_2 = new com.github.mikephil.charting.data.BarDataSet(chant2Entries, "Company B");
        set_2.setColor(ContextCompat.getColor(getContext(), R.color.bu2_2));
        set_3 = new com.github.mikephil.charting.data.BarDataSet(chant3Entries, "Company C");
        set_3.setColor(ContextCompat.getColor(getContext(), R.color.bu3_2));
        set_4 = new com.github.mikephil.charting.data.BarDataSet(chant4Entries, "Company D");
        set_4.setColor(ContextCompat.getColor(getContext(), R.color.bu4_2));

        set_1.setDrawValues(false);
        set_2.setDrawValues(false);
        set_3.setDrawValues(false);
        set_4.setDrawValues(false);
        GroupedBarData data = new GroupedBarData();
        int count = 0;

        // Sets are added in fixed button order, and count ends as the number of selected series,
        // from 0 to 4.
        if (sun_energy_btn.isSelected()){
            data.addDataSet(set_1);
            count ++;
        }
        if (home_use_btn.isSelected()){
            data.addDataSet(set_2);
            count ++;
        }
        if (online_btn.isSelected()){
            data.addDataSet(set_3);
            count ++;
        }
        if (out_btn.isSelected()){
            data.addDataSet(set_4);
            count ++;
        }
        int dataSetAount = count;
        // Example: 12 slots with 4 series gives groupSpace 0.08 and barWidth 0.92/4 - 0.03 = 0.2,
        // so each group is 4 × (0.2 + 0.03) + 0.08 = 1 unit, which fills one slot.
        float groupSpace = xValSize >= 5 ? 0.08f : 0.7f;
        if (xValSize < 5 && dataSetAount<3) {
            groupSpace = 0.8f;
        }
        final float barSpace = 0.03f;
        // Example: 3 slots with 2 series gives 0.2/2 - 0.03 = 0.07. With count 0 this divides by
        // zero, but that case takes the no-data branch, so the width is never used.
        float barWidth = (1f - groupSpace) / dataSetAount - 0.03f;

        data.setValueFormatter(new LargeValueFormatter());
        // Runs when no button is selected or the list is empty. It clears the chart and stops the
        // spinner.
        if (data.getDataSetCount() == 0 || isNullData) {
            mChart.setData(null);
            mChart.invalidate();
            if (refresh.isRefreshing()){
                refresh.setRefreshing(false);
            }
        } else {
            // The marker is tied to this chart before it is installed. It is installed only on
            // this path, so after show clears it, the no-data path leaves the chart without one.
            mv.setChartView(mChart);
            mChart.setMarker(mv);
            mChart.setData(data);
            mChart.getBarData().setBarWidth(barWidth);//设置柱子宽度
            mChart.groupBars(0, groupSpace, barSpace);//设置组group宽度和柱子之间的间隔
            mChart.postInvalidate();
            // The refresh spinner stops on this path and on the no-data path.
            if (refresh.isRefreshing()){
                refresh.setRefreshing(false);
            }
        }
    }

    protected void refreshList() {
        // An empty list shows the empty hint and clears the chart and the table.
        if (listData == null || listData.size()<1){
            tv_nullString.setVisibility(View.VISIBLE);
            adapter.replaceItems(new ArrayList<TableBean>());
            mChart.setData(null);
            mChart.invalidate();
            refresh.setRefreshing(false);
            return;
        }
        tv_nullString.setVisibility(View.GONE);

        // Copies the current button selection into every row before the rows reach the adapter and
        // the marker built below.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setShowChant1(sun_energy_btn.isSelected());
            listData.get(i).setShowChant2(home_use_btn.isSelected());
            listData.get(i).setShowChant3(online_btn.isSelected());
            listData.get(i).setShowChant4(out_btn.isSelected());
        }
        //通过调整table的title显示的名字控制显示和隐藏
        setTitleVisible(sun_energy_btn.isSelected(),lLayout_energy);
        setTitleVisible(home_use_btn.isSelected(),lLayout_use);
        setTitleVisible(online_btn.isSelected(),lLayout_family);
        setTitleVisible(out_btn.isSelected(),lLayout_online);
        adapter.replaceItems(listData);
            //刷新底部marker 表格显示  显示名字，数据
            MarkerView mv = getMarkerView(listData);
                refreshChart(listData, mv);
    }

    /**
     * The length of the returned array sets the number of slots and the number of rows
     * refreshChart reads.
     */
    protected abstract String[] getXAxisValue();

    /**
     * Subclasses may override this to supply another marker. The default wraps the given rows in a
     * StorageMarkerView.
     */
    public MarkerView getMarkerView(List<TableBean> listData) {
       return new StorageMarkerView(getActivity(), listData, false);
    }

    private void setTitleVisible(boolean isSelected,LinearLayout lLayout) {
        if (isSelected){
            lLayout.setVisibility(View.VISIBLE);
        }else {
            lLayout.setVisibility(View.GONE);
        }
    }

    private void setTableListText() {
        // Index 0, the date header, is skipped because only the four series columns have labels
        // here.
        tvEnergy.setText(colName[1]);
        tvUse.setText(colName[2]);
        tv_family.setText(colName[3]);
        tv_online.setText(colName[4]);
    }

    public void highlight(int pos){
        if (mChart == null) return;
    }

    @OnClick({"sun_energy_btn", "home_use_btn", "online_btn", "out_btn"})
    public void show(View view) {
        // The marker and highlight are cleared before the toggle. refreshList then redraws with
        // the new selection, through refreshChart when there is data and through its own empty
        // branch otherwise.
        mChart.setMarker(null);
        mChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
        Button button = (Button) view;
        // Pressing a button flips its selection, so the same button both adds and removes its
        // series.
        button.setSelected(!button.isSelected());
        refreshList();
    }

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

    @OnClick("img_export")
    public void exportExcel() {
        // "2", "3" and "4" choose the monthly, annual and overall report title strings; the two
        // formatted titles get an empty argument.
        if ("2".equals(mDataType)){
            ExcelExporter.exportExcel(getBillData(), colName, getContext(), getString(R.string.I18N_COMMON_MONTHLY_REPORT_, ""));
        }else if ("3".equals(mDataType)){
            ExcelExporter.exportExcel(getBillData(), colName, getContext(), getString(R.string.I18N_COMMON_ANNUAL_REPORT1, ""));
        }else if ("4".equals(mDataType)){
            ExcelExporter.exportExcel(getBillData(), colName, getContext(), getString(R.string.I18N_COMMON_OVERALL_REPORT));
        }
    }

    /**
     * The first row is the header from colName. Each data row starts with its date label, as the
     * table shows it, followed by the four series values.
     */
    private ArrayList<ArrayList<String>> getBillData() {
        // With an empty or null listData, only the header row is returned. For example, three rows
        // give four lists in all.
        ArrayList<ArrayList<String>> dataList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < colName.length; i++) {
            titleList.add(colName[i]);
        }
        dataList.add(titleList);

        if (listData == null || listData.size()<1){
            return dataList;
        }
        for (int i = 0; i < listData.size(); i++) {
            ArrayList<String> rowList = new ArrayList<>();
            rowList.add(listData.get(i).getTime());
            rowList.add(String.valueOf(listData.get(i).getChant1()));
            rowList.add(String.valueOf(listData.get(i).getChant2()));
            rowList.add(String.valueOf(listData.get(i).getChant3()));
            rowList.add(String.valueOf(listData.get(i).getChant4()));
            dataList.add(rowList);
        }
        return dataList;
    }

    /**
     * Returns pointNum random values, each in [5, 905). Zero or a negative count gives an empty
     * list.
     */
    public List<Float> getYRightData(int pointNum) {
        //模拟Y轴数据
        List<Float> yRightList = new ArrayList<>();
        for (int i = 0; i < pointNum; i++) {
            float data = getRandom(900f, 5f);
            yRightList.add(data);
        }
        return yRightList;
    }

    /**
     * @param range
     * @param end
     * @method 获取随机数
     */
    protected float getRandom(float range, float end) {
        // Math.random() is in [0, 1), so the result lies in [end, end + range). For example, 0.5 ×
        // 900 + 5 = 455.
        return (float) (Math.random() * range) + end;
    }

}
