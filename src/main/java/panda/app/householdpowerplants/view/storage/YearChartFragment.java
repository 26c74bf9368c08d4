/*
 * Shows one calendar year of storage statistics, month by month. It sets the request type and uses
 * the year as the request id, labels the x axis with month numbers taken from each record's time
 * stamp, and keeps the chart selection and the time strip in step through dTime. It also offers
 * year stepping, a year picker and Excel export. Every path that changes the year updates mDataId
 * and then calls the inherited onGet. isNull() guards every read of the month list, and as a side
 * effect it shows or hides the empty-data label.
 */
package panda.app.householdpowerplants.view.storage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterfork.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sungrow.isolarhome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.utils.ExcelExporter;

public class YearChartFragment extends OtherChartFragment {

    /**
     * Holds the month label of the selected point, as written by getXValue; getXValue compares it
     * with the new labels to restore selectIndex after a reload. An empty value means nothing is
     * selected.
     */
    private String dTime;
    /**
     * The year picker, built again each time showPv runs.
     */
    private TimePickerView pvTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        // These are set after super.onCreateView; mDataId starts as the current year in four-digit
        // "yyyy" form.
        mDataType = "3";
        mDataId = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The highlighted x value is used as a list index, since getXValue builds its
                // labels in list order.
                int index = (int) highlight.getX();

                List<StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean> dayPointList =
                        storageModel.getResult_data().getYear_data().getYear_data_month_list();
                if (dayPointList.size() >= index) {
                    dTime = dayPointList.get(index).getdTime();
                }

            }

            @Override
            public void onNothingSelected() {
                // Clearing dTime stops getXValue from restoring a selection on the next reload.
                dTime = "";
            }
        });
        // Tapping a cell in the time strip selects the same month: it records dTime and highlights
        // index i on the chart.
        mContainTimes.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int i) {
                List<StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean> dayPointList =
                        storageModel.getResult_data().getYear_data().getYear_data_month_list();
                if (dayPointList.size() >= i) {
                    dTime = dayPointList.get(i).getdTime();
                }
                highlight(i);
            }
        });
        return inflate;
    }

    @Override
    protected String[] getXValue() {
        String[] xValue;
        try{
            if (isNull()){
                List<StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean> dayPointList =
                        storageModel.getResult_data().getYear_data().getYear_data_month_list();
                // Each stamp is parsed as "yyyyMM". A stamp for March becomes the axis label "3"
                // (pattern "M") and the date text "yyyy/03".
                xValue = new String[dayPointList.size()];
                SimpleDateFormat sdfymdhs = new SimpleDateFormat("yyyyMM");
                SimpleDateFormat sdfymd = new SimpleDateFormat("yyyy/MM");
                SimpleDateFormat sdfd = new SimpleDateFormat("M");
                for (int i = 0; i < xValue.length; i++) {
                    String string = dayPointList.get(i).getTime_stamp();
                    java.util.Date parse = sdfymdhs.parse(string);
                    String format = sdfymd.format(parse);
                    String formatHs = sdfd.format(parse);
                    xValue[i] = formatHs;
                    // The labels are written back onto each record: dTime is the row time the
                    // adapter shows, and ymdTime is the date column in the export. Export and
                    // table dates therefore depend on this method having run.
                    storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setdTime(formatHs);
                    storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setYmdTime(format);

                    // If the previous selection's label matches this month, its index becomes
                    // selectIndex again.
                    if (!TextUtils.isEmpty(dTime)) {
                        if (dTime.equals(formatHs))
                            selectIndex = i;
                    }
                }
                return xValue;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        xValue=new String[]{};
        return xValue;
    }

    private boolean isNull() {
        // Returns true only when the whole chain down to the month list is non-null and the list
        // has at least one element.
        if (storageModel != null && storageModel.getResult_data() != null &&
                storageModel.getResult_data().getYear_data()!= null && storageModel.getResult_data().getYear_data().getYear_data_month_list() != null &&
                storageModel.getResult_data().getYear_data().getYear_data_month_list().size() > 0) {
            tv_nullString.setVisibility(View.GONE);
            return true;
        }else
            tv_nullString.setVisibility(View.VISIBLE);
        return false;
    }


    @Override
    protected Calendar getNextTime(Calendar nextTime, int type) {
        // Type 1 moves back one year; any other type moves forward one year. The calendar passed
        // in is changed and returned.
        if (type == 1) {
            nextTime.add(Calendar.YEAR, -1);
        } else {
            nextTime.add(Calendar.YEAR, 1);
        }
        // As a side effect, the time strip is rebuilt from the labels of the current storageModel,
        // with each cell sized by the x56 dimension.
        mContainTimes.updateContain(getActivity().getLayoutInflater(), R.layout.item_day, getXValue(), (int)getResources().getDimension(panda.android.lib.R.dimen.x56), (int)getResources().getDimension(panda.android.lib.R.dimen.x56), 0);
        return nextTime;
    }

    @Override
    protected void setBtn() {
        int calendar = calendarTime.get(Calendar.YEAR);
        // A clone is stepped so that calender itself does not move; the left button stays visible
        // while the previous year is not earlier than calendarTime's year. Because this calls
        // getNextTime, it also rebuilds the strip.
        int calendarIndex = getNextTime((Calendar) calender.clone(), 1).get(Calendar.YEAR);
        if (calendarIndex >= calendar) {
            btn_reduce_left.setVisibility(View.VISIBLE);
        }else {
            btn_reduce_left.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void showTime() {
        // The header shows only the year of calender.
        show_time_interval.setText(calender.get(Calendar.YEAR) + "");
    }

    @OnClick({"btn_reduce_left", "btn_add_right"})
    public void timeBtn(View v) {
        // Both arrows reset yMax and clear the marker and highlight, so values from the old year
        // are not left on the chart. They then step calender, copy its year into mDataId and
        // reload.
        switch (v.getId()) {
            case R.id.btn_reduce_left:
                yMax = 0;
                mChart.setMarker(null);
                mChart.highlightValues(null);
                calender = getNextTime(calender, 1);
                mDataId = calender.get(Calendar.YEAR) + "";
                onGet();
                break;
            case R.id.btn_add_right:
                yMax = 0;
                mChart.setMarker(null);
                mChart.highlightValues(null);
                calender = getNextTime(calender, 2);
                mDataId = calender.get(Calendar.YEAR) + "";
                onGet();
                break;
        }

    }

    @Override
    protected void showCheck() {
        // Copies the four toggle buttons' states into every record's check flags, which
        // StorageItemAdapter reads: sunEnergyBtn sets energy, homeUseBtn sets use, onlineBtn sets
        // family and outBtn sets online.
        if (isNull()){
            int size = storageModel.getResult_data().getYear_data().getYear_data_month_list().size();
            for (int i = 0; i < size; i++) {
                storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setCheckEnergy(sunEnergyBtn.isSelected());
                storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setCheckUse(homeUseBtn.isSelected());
                storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setCheckFamily(onlineBtn.isSelected());
                storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i).setCheckOnline(outBtn.isSelected());
            }
            // The column titles use the same button mapping as the row flags, so titles and panels
            // are shown or hidden together.
            setTitleVisible(sunEnergyBtn.isSelected(), lLayout_energy);
            setTitleVisible(homeUseBtn.isSelected(), lLayout_use);
            setTitleVisible(onlineBtn.isSelected(), lLayout_family);
            setTitleVisible(outBtn.isSelected(), lLayout_online);
            getUnit();
            // replaceItems comes last, so the rows bind with the flags just updated.
            adapter.replaceItems(storageModel.getResult_data().getYear_data().getYear_data_month_list());
        }
    }

    @Override
    protected void getUnit() {
        if (isNull()){
            // The units for all four titles are read from the first month's record only.
            StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean yearDataMonthListBean = storageModel.getResult_data().getYear_data().getYear_data_month_list().get(0);
            tvEnergy.setText(getString(R.string.I18N_COMMON_SUN_ENERGY,yearDataMonthListBean.getP83078_unit()));
            tvUse.setText(getString(R.string.I18N_COMMON_FEEDPOWER,yearDataMonthListBean.getP83073_unit()));
            tv_family.setText(getString(R.string.I18N_COMMON_HOME_ONLINE,yearDataMonthListBean.getJthd_unit()));
            tv_online.setText(getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID,yearDataMonthListBean.getP83091_unit()));
        }
    }

    private void setTitleVisible(boolean isSelected, LinearLayout lLayout) {
        if (isSelected) {
            lLayout.setVisibility(View.VISIBLE);
        } else {
            lLayout.setVisibility(View.GONE);
        }
    }

    @OnClick("img_export")
    public void exportExcel() {
        // Export runs only when month data is present; the file title is the annual report string
        // followed by the year in mDataId.
        if (isNull()){
            ArrayList<ArrayList<String>> billData = getBillData();
            ExcelExporter.exportExcel(billData, colName,getContext(),getString(R.string.I18N_COMMON_ANNUAL_REPORT1,"-")+mDataId);
        }
    }

    private ArrayList<ArrayList<String>> getBillData() {
        ArrayList<ArrayList<String>> billList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // colName is rebuilt only when data is present; otherwise it keeps its earlier value.
        if (isNull()){
            StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean yearDataMonthListBean = storageModel.getResult_data().getYear_data().getYear_data_month_list().get(0);
            colName = new String[]{getString(R.string.I18N_COMMON_DATE),
                    getString(R.string.I18N_COMMON_SUN_ENERGY,yearDataMonthListBean.getP83078_unit()),
                    getString(R.string.I18N_COMMON_FEEDPOWER,yearDataMonthListBean.getP83073_unit()),
                    getString(R.string.I18N_COMMON_HOME_ONLINE,yearDataMonthListBean.getJthd_unit()),
                    getString(R.string.I18N_COMMON_ENERGY_GETFROM_GRID,yearDataMonthListBean.getP83091_unit())};
        }
        for (int i = 0; i < colName.length; i++) {
            titles.add(colName[i]);
        }

        billList.add(titles);
        List<StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean> yearDynamicList = storageModel.getResult_data().getYear_data().getYear_data_month_list();

        // One row is added per month: ymdTime first, then the four values in the same order as
        // colName.
        for (int i = 0; i < yearDynamicList.size(); i++) {
            ArrayList<String> year = new ArrayList<>();
            year.add(yearDynamicList.get(i).getYmdTime());
            year.add(yearDynamicList.get(i).getP83078());
            year.add(yearDynamicList.get(i).getP83073());
            year.add(yearDynamicList.get(i).getJthd());
            year.add(yearDynamicList.get(i).getP83091());
            billList.add(year);
        }

        return billList;
    }
    private void initTimePicker() {

        // selectedDate is now, and it becomes the end of the picker's range.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        // The picker first shows January 1 of the year currently displayed.
        startDate.set(calender.get(Calendar.YEAR), 0 ,1);

        Calendar endDate = Calendar.getInstance();

        // The start of the range is calendarTime's date.
        endDate.set(calendarTime.get(Calendar.YEAR), calendarTime.get(Calendar.MONTH), calendarTime.get(Calendar.DATE));

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces calender, its year becomes mDataId, and onGet reloads.
                calender.setTime(date);
                mDataId = calender.get(Calendar.YEAR)+"";
                onGet();
            }
        })
                .setType(new boolean[]{true, false, false, false,false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setSubmitColor(0xFFF47920)
                .setCancelColor(0xFFF47920)
                .setDate(startDate)
                .setRangDate(endDate,selectedDate)
                .setDecorView((ViewGroup) null)
                .build();
    }
    @OnClick("show_time_interval")
    public void showPv(View view) {
        // The picker is built again on every tap, so its initial date follows the current
        // calender.
        initTimePicker();
        if (pvTime != null){
            pvTime.show(view);
        }
    }
}
