/*
 * Shows the plant's energy history with one chart point and one label per year, filling in
 * OtherChartFragment's hooks for year-based data. The data lives in the inherited storageModel's
 * total-data year list: getXValue turns it into labels, showCheck copies the four series toggles
 * into each entry and refills the adapter, and exportExcel writes the same list as a table. dTime
 * holds the time stamp of the selected year, set by chart taps or label taps, and getXValue maps
 * it back to selectIndex. The year buttons shift the calendar, disable the pressed button and call
 * onGet to reload.
 */
package panda.app.householdpowerplants.view.storage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterfork.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import panda.android.lib.R;
import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.utils.ExcelExporter;

/**
 * 全部历史曲线图的实现
 */

public class AllChartFragment extends OtherChartFragment {
    /**
     * Time stamp of the selected year, matched against each entry in getXValue; it is empty after
     * a deselect and null until the first selection.
     */
    private String dTime;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fixed request settings for this view: data type "4" and an empty mDataId, which the year
        // buttons also reset before each reload.
        mDataType = "4";
        mDataId = "";
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight's x value is the entry's position in the year list, so it is
                // truncated to an int and used as the list index; the size check skips indexes
                // past the end of the loaded list.
                int index = (int) h.getX();
                List<StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean> total_data_year_list = storageModel.getResult_data().getTotal_data().getTotal_data_year_list();
                if (total_data_year_list.size() > index) {
                    dTime = total_data_year_list.get(index).getdTime();
                }
            }

            @Override
            public void onNothingSelected() {
                // With dTime cleared, getXValue no longer matches any label, so selectIndex is not
                // moved to a year.
                dTime = "";
            }
        });

        mContainTimes.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A label tap selects a year the same way a chart tap does: position 2 in a list
                // of three years sets dTime to the third entry's dTime and then highlights point
                // 2.
                List<StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean> total_data_year_list = storageModel.getResult_data().getTotal_data().getTotal_data_year_list();
                if(total_data_year_list.size()>position){
                    dTime = total_data_year_list.get(position).getdTime();
                }
                highlight(position);
            }
        });
        return view;
    }

    //根据获取的时间，修改时间戳
    // type:1为前一年,2为后一年
    @Override
    protected Calendar getNextTime(Calendar mCalendar, int type) {
        // Type 1 moves the calendar one year back and any other value one year forward; the passed
        // calendar is changed in place and also returned.
        if (type == 1){
            mCalendar.add(Calendar.YEAR, -1);
        }else {
            mCalendar.add(Calendar.YEAR, 1);
        }
        // Labels are rebuilt from the currently loaded model, not from the new year; the x160 left
        // margin is kept for 0, 2, 3 or 4 labels and set to 0 for exactly 1 label or more than 4,
        // so three years are indented and five start at the edge.
        int marginLeft = (int) getResources().getDimension(R.dimen.x160);
        int length = getXValue().length;
        int temp = 1;
        if (length == temp || length > 4 ){
            marginLeft = 0;
        }
        mContainTimes.updateContain(getActivity().getLayoutInflater(), com.sungrow.isolarhome.R.layout.item_all, getXValue(), (int)getResources().getDimension(R.dimen.x112),(int)getResources().getDimension(R.dimen.y56),marginLeft);
        return mCalendar;
    }

    @Override
    protected void setBtn() {

    }

    @Override
    protected String[] getXValue() {
        // isNull returns true only when the year list has entries, so labels come from real data
        // and an empty model yields an empty array.
        if (isNull()){
            List<StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean> total_data_year_list = storageModel.getResult_data().getTotal_data().getTotal_data_year_list();
            int length = total_data_year_list.size();
            String[] value = new String[length];
            for (int i = 0 ; i < length; i++) {
                String year = total_data_year_list.get(i).getTime_stamp();
                value[i] = year;
                // Each entry's dTime is set to its time stamp, so the value the selection
                // listeners store is the same string compared with the label below.
                storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i).setdTime(year);
                // 选中时要高亮的数据
            if(!TextUtils.isEmpty(dTime) &&  dTime.equals(year)){
                selectIndex = i;
            }
            }
            return value;
        }else {
            return new String[0];
        }
    }

    @OnClick({"btn_reduce_left", "btn_add_right"})
    public void timeBtn(View view) {
        switch (view.getId()) {
            //前一年
            case com.sungrow.isolarhome.R.id.btn_reduce_left:
                // Both cases clear the peak value, marker and highlight, move the calendar, reset
                // mDataId, disable the pressed button and call onGet; they differ only in the
                // direction passed to getNextTime and which button is disabled.
                yMax = 0f;
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                //更新时间
                calender = getNextTime(calender, 1);
                mDataId = ""; //更新时间时，mDataId复位
                btn_reduce_left.setEnabled(false);
                onGet();
                break;
            //后一年
            case com.sungrow.isolarhome.R.id.btn_add_right:
                yMax = 0f;
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                //更新时间
                calender = getNextTime(calender, 2);
                mDataId = ""; //更新时间时，mDataId复位
                btn_add_right.setEnabled(false);
                onGet();
                break;
        }
    }

    /**
     * Returns true when the model, its result, its total data and a non-empty year list are all
     * present, otherwise false; each call also shows tv_nullString when there is no data and hides
     * it when there is, so every caller updates that empty-state text.
     */
    private boolean isNull() {
        boolean isNull;
        if (storageModel != null && storageModel.getResult_data() != null && storageModel.getResult_data().getTotal_data() != null
                && (storageModel.getResult_data().getTotal_data().getTotal_data_year_list() != null && storageModel.getResult_data().getTotal_data().getTotal_data_year_list().size()>0)) {
            isNull = true;
            tv_nullString.setVisibility(View.GONE);
        } else {
            isNull = false;
            tv_nullString.setVisibility(View.VISIBLE);
        }
        return isNull;
    }

    /**
     * 显示时间
     */
    @Override
    protected void showTime() {
        int year = calender.get(Calendar.YEAR);
        // The header shows the calendar's year alone, without month or day.
        String showTime = "" + year;
        show_time_interval.setText(showTime);
    }

    /**
     * 更新check 框的显示
     */
    @Override
    protected void showCheck() {
        if (isNull()) {
            int dataSize = storageModel.getResult_data().getTotal_data().getTotal_data_year_list().size();
            for (int i = 0; i < dataSize; i++) {
                // Every year entry gets the same four toggle states; onlineBtn feeds the family
                // flag and outBtn the online flag, matching the title layouts set below.
                storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i).setCheckEnergy(sunEnergyBtn.isSelected());
                storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i).setCheckUse(homeUseBtn.isSelected());
                storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i).setCheckFamily(onlineBtn.isSelected());
                storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i).setCheckOnline(outBtn.isSelected());
            }
            //给title赋值并显示
            setTitleVisible(sunEnergyBtn.isSelected(), lLayout_energy);
            setTitleVisible(homeUseBtn.isSelected(), lLayout_use);
            setTitleVisible(onlineBtn.isSelected(), lLayout_family);
            setTitleVisible(outBtn.isSelected(), lLayout_online);
            getUnit();
            // The adapter is refilled with the same list object whose flags were just updated.
            adapter.replaceItems( storageModel.getResult_data().getTotal_data().getTotal_data_year_list());
        }
    }

    /**
     * 给折线隐藏的文字赋值
     */
    @Override
    protected void getUnit() {
        if(isNull()){
        // Units for all four series come from the first year's entry, which exists because isNull
        // returned true.
        StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean bean = storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(0);
        // 太阳能发电量
        tvEnergy.setText(getString(R.string.I18N_COMMON_SUN_ENERGY, bean.getP83079_unit()));
        tvUse.setText(getString(R.string.I18N_COMMON_FEEDPOWER, bean.getP83074_unit()));
        // 家庭用电
        tv_family.setText(getString(R.string.I18N_COMMON_HOME_ONLINE, bean.getJthd_unit()));
        tv_online.setText(getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID, bean.getP83104_unit()));
        }
    }

    /**
     * 设置标题隐藏与否
     * @param isCheck
     * @param layout
     */
    private void setTitleVisible(boolean isCheck, LinearLayout layout) {
        if (isCheck) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 导出excel
     */
    @OnClick("img_export")
    public void exportExcel() {
        if(isNull()){
        // Nothing is exported when there is no year data; otherwise the table from getBillData is
        // passed on with the overall-report title.
        ExcelExporter.exportExcel(getBillData(), colName, getContext(), getString(R.string.I18N_COMMON_OVERALL_REPORT));
        }
    }

    private ArrayList<ArrayList<String>> getBillData() {
        ArrayList<ArrayList<String>> tableData = new ArrayList<>();
        ArrayList<String> rowData = new ArrayList<>(); // 每一行

        if (isNull()){
            StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean bean = storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(0);
            // Header titles use the first year's units, the same texts getUnit puts on the series
            // titles.
            colName = new String[]{
                    getString(R.string.I18N_COMMON_DATE),
                    getString(R.string.I18N_COMMON_SUN_ENERGY, bean.getP83079_unit()),
                    getString(R.string.I18N_COMMON_FEEDPOWER, bean.getP83074_unit()),
                    getString(R.string.I18N_COMMON_HOME_ONLINE, bean.getJthd_unit()),
                    getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID, bean.getP83104_unit())
            };
        }
        // The first row holds the five column names, so the table is one header row followed by
        // one row per year.
        for (int i = 0; i < colName.length; i++) {
            rowData.add(colName[i]);
        }
        tableData.add(rowData);

        //数据
        List<StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean> data = storageModel.getResult_data().getTotal_data().getTotal_data_year_list();
        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> rowData1 = new ArrayList<>(); // 每一行
            //X轴标题
            rowData1.add(data.get(i).getTime_stamp());
            //数据
            rowData1.add(data.get(i).getP83079());
            rowData1.add(data.get(i).getP83074());
            rowData1.add(data.get(i).getJthd());
            rowData1.add(data.get(i).getP83104());
            tableData.add(rowData1);
        }
        return tableData;
    }
}
