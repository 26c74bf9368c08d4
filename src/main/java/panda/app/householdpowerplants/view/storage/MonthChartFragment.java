/*
 * Shows one month of storage data: daily energy values, a strip of day labels and a table, all
 * built from the month_data day list in storageModel. onCreateView sets the month request type and
 * the current yyyyMM period, then keeps dTime in step with both the chart highlight and the day
 * strip. getXValue turns each day's time stamp into a strip label, writes dTime and ymdTime back
 * into the beans, and restores selectIndex. Arrow buttons and the year-month picker move calender,
 * rebuild mDataId and call onGet. Export reads the same beans, so it depends on getXValue having
 * filled ymdTime.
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

import panda.android.lib.base.util.TimeUtil;
import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.utils.ExcelExporter;

public class MonthChartFragment extends OtherChartFragment {

    /**
     * Day-of-month label of the selected day, as written by getXValue, or empty when nothing is
     * selected. getXValue matches it to keep the selection across reloads.
     */
    private String dTime;

    private TimePickerView pvTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mDataType = "2";   // 按月搜索
        // Sets the starting period to the current month as yyyyMM. timeBtn and the picker later
        // rebuild it from calender.
        mDataId = new SimpleDateFormat("yyyyMM").format(System.currentTimeMillis());
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight's x value is the index into the day list, because the chart's x
                // values are positions.
                int position = (int) h.getX();
                List<StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean> monthDataDayList = storageModel.getResult_data()
                        .getMonth_data().getMonth_data_day_list();
                if (monthDataDayList.size() >= position) {
                    dTime = monthDataDayList.get(position).getdTime();
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing dTime stops getXValue from reselecting an old day on the next rebuild.
                dTime = "";
            }
        });
        mContainTimes.setOnClickListener(new ItemsLinearLayout.OnClickListener() {
            @Override
            public void onClick(int position) {
                List<StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean> monthDataDayList = storageModel.getResult_data()
                        .getMonth_data().getMonth_data_day_list();
                if (monthDataDayList.size() >= position) {
                    dTime = monthDataDayList.get(position).getdTime();
                }

                // After storing dTime, this mirrors the strip tap onto the chart, so the two views
                // show the same day.
                highlight(position);
            }
        });
        return view;
    }

    @Override
    protected String[] getXValue() {
        String[] xValue;
        try {
            // isNull returns true when the day list is present and non-empty. Being true means
            // there is data to label.
            if (isNull()) {
                List<StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean> monthDataDayList = storageModel.getResult_data()
                        .getMonth_data().getMonth_data_day_list();
                xValue = new String[monthDataDayList.size()];
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
                // The "d" pattern has no padding, so a stamp whose day part is 05 gives the label
                // "5". The same day gives the ymdTime "yyyy/MM/05", which the export uses.
                SimpleDateFormat monthFormat = new SimpleDateFormat("d");

                for (int i = 0; i < xValue.length; i++) {
                    Date parse = format.parse(monthDataDayList.get(i).getTime_stamp());
                    final String day = dayFormat.format(parse);
                    String s = monthFormat.format(parse);
                    xValue[i] = s;
                    // Writing the label back into each bean is what lets the selection listeners
                    // read dTime by position.
                    storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setdTime(s);
                    storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setYmdTime(day);
                    // If the previously selected label reappears, its index becomes selectIndex,
                    // so the highlight survives a reload of the same or another month.
                    if (!TextUtils.isEmpty(dTime) && dTime.equals(s)) {
                        selectIndex = i;
                    }
                }
            } else {
                xValue = new String[0];
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A stamp that does not parse as yyyyMMdd drops every label, not just the bad one.
            xValue = new String[0];
        }

        return xValue;
    }

    private boolean isNull() {
        boolean isNull;
        // Besides answering, this toggles the empty-data text. Each caller that checks for data
        // therefore also updates that view.
        if (storageModel == null || storageModel.getResult_data() == null ||
                storageModel.getResult_data().getMonth_data() == null ||
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list() == null ||
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list().size() <= 0) {
            isNull = false;
            tv_nullString.setVisibility(View.VISIBLE);
        } else {
            isNull = true;
            tv_nullString.setVisibility(View.GONE);
        }
        return isNull;
    }

    @Override
    protected Calendar getNextTime(Calendar c, int location) {
        // Location 1 moves one month back and any other value moves one month forward. The day
        // strip is rebuilt from the current storageModel, which still holds the data loaded before
        // the move.
        if (location == 1) {
            c.add(Calendar.MONTH, -1);
        } else {
            c.add(Calendar.MONTH, 1);
        }

        mContainTimes.updateContain(getActivity().getLayoutInflater(),
                R.layout.item_day, getXValue(),
                (int) getResources().getDimension(panda.android.lib.R.dimen.x56),
                (int) getResources().getDimension(panda.android.lib.R.dimen.x56), 0);
        return c;
    }

    @Override
    protected void setBtn() {
        // calendarTime marks the earliest month the left arrow may reach. The month before
        // calender is compared with it.
        int hYear = calendarTime.get(Calendar.YEAR);
        int hmonth = calendarTime.get(Calendar.MONTH);
        int getCalender = calender.get(Calendar.YEAR);
        Calendar next = (Calendar) calender.clone();
        // getNextTime runs on a clone, so calender itself is unchanged, though the call also
        // rebuilds the day strip. For example, with both in the same year, a calendarTime month
        // index of 2 and a calender month index of 4, the previous month is 3. Since 3 is at least
        // 2, the arrow shows. With a calender month index of 2, the previous month is 1 and the
        // arrow becomes invisible.
        int monthCalender = getNextTime(next, 1).get(Calendar.MONTH);
        if (getCalender > hYear) {
            btn_reduce_left.setVisibility(View.VISIBLE);
        } else if (getCalender == hYear) {
            if (monthCalender >= hmonth) {
                btn_reduce_left.setVisibility(View.VISIBLE);
            } else {
                btn_reduce_left.setVisibility(View.INVISIBLE);
            }
        } else {
            btn_reduce_left.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void showTime() {
        String s = TimeUtil.dateToString(calender.getTime(), "yyyy-MM");
        show_time_interval.setText(s);
    }

    @OnClick({"btn_reduce_left", "btn_add_right"})
    public void timeBtn(View view) {
        switch (view.getId()) {
            case R.id.btn_reduce_left:
                // Resetting yMax, the marker and the highlight clears the old month's scale and
                // selection before new data arrives.
                yMax = 0;
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                // calender must move before mDataId is built from it, so that onGet requests the
                // new month.
                calender = getNextTime(calender, 1);
                mDataId = calender.get(Calendar.YEAR) + getMonthText(calender);
                btn_reduce_left.setEnabled(false);
                onGet();
                break;
            case R.id.btn_add_right:
                yMax = 0;
                mChart.setMarker(null);
                mChart.highlightValues((Highlight[]) null);
                calender = getNextTime(calender, 2);
                mDataId = calender.get(Calendar.YEAR) + getMonthText(calender);
                btn_add_right.setEnabled(false);
                onGet();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showCheck() {
        if (isNull()) {
            int size = storageModel.getResult_data().getMonth_data().getMonth_data_day_list().size();
            for (int i = 0; i < size; i++) {
                // The toggle states are copied into every bean in this pairing: onlineBtn goes to
                // checkFamily and outBtn goes to checkOnline. The adapter refresh at the end then
                // shows the rows with these flags.
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setCheckEnergy(sunEnergyBtn.isSelected());
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setCheckUse(homeUseBtn.isSelected());
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setCheckFamily(onlineBtn.isSelected());
                storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i).setCheckOnline(outBtn.isSelected());
            }

            setTitleVisible(sunEnergyBtn.isSelected(), lLayout_energy);
            setTitleVisible(homeUseBtn.isSelected(), lLayout_use);
            setTitleVisible(onlineBtn.isSelected(), lLayout_family);
            setTitleVisible(outBtn.isSelected(), lLayout_online);

            getUnit();

            adapter.replaceItems(storageModel.getResult_data().getMonth_data().getMonth_data_day_list());
        }
    }

    @Override
    protected void getUnit() {
        if (isNull()) {
            // Units are taken from the first day only, so all days are taken to share units.
            StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean monthDataDayListBean = storageModel.getResult_data()
                    .getMonth_data().getMonth_data_day_list().get(0);
            tvEnergy.setText(getString(panda.android.lib.R.string.I18N_COMMON_SUN_ENERGY, monthDataDayListBean.getP83077_unit()));
            tvUse.setText(getString(panda.android.lib.R.string.I18N_COMMON_FEEDPOWER, monthDataDayListBean.getP83072_unit()));
            tv_family.setText(getString(panda.android.lib.R.string.I18N_COMMON_HOME_ONLINE, monthDataDayListBean.getJthd_unit()));
            tv_online.setText(getString(panda.android.lib.R.string.I18N_COMMON_ENERGY_GETFROM_GRID, monthDataDayListBean.getP83102_unit()));
        }
    }

    private void setTitleVisible(boolean isVisible, LinearLayout lLayout) {
        if (isVisible) {
            lLayout.setVisibility(View.VISIBLE);
        } else {
            lLayout.setVisibility(View.GONE);
        }
    }

    @OnClick("img_export")
    public void exportExcel() {

        if (isNull()) {
            // The file title is the monthly-report string formatted with "-" and followed by
            // mDataId.
            ExcelExporter.exportExcel(getBillData(), colName, getContext(),
                    getString(panda.android.lib.R.string.I18N_COMMON_MONTHLY_REPORT_, "-") + mDataId);
        }
    }

    private ArrayList<ArrayList<String>> getBillData() {
        final ArrayList<ArrayList<String>> data = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        if (isNull()) {
            StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean monthDataDayListBean = storageModel.getResult_data()
                    .getMonth_data().getMonth_data_day_list().get(0);
            // The column titles reuse the unit strings from getUnit, taken from the first day.
            // They are stored in colName, which exportExcel passes along with the rows.
            colName = new String[]{
                    getString(panda.android.lib.R.string.I18N_COMMON_DATE),
                    getString(panda.android.lib.R.string.I18N_COMMON_SUN_ENERGY, monthDataDayListBean.getP83077_unit()),
                    getString(panda.android.lib.R.string.I18N_COMMON_FEEDPOWER, monthDataDayListBean.getP83072_unit()),
                    getString(panda.android.lib.R.string.I18N_COMMON_HOME_ONLINE, monthDataDayListBean.getJthd_unit()),
                    getString(panda.android.lib.R.string.I18N_COMMON_ENERGY_GETFROM_GRID, monthDataDayListBean.getP83102_unit())
            };
        }
        for (int i = 0; i < colName.length; i++) {
            titles.add(colName[i]);
        }
        // The header row comes first. Each later row holds the date, then solar energy, feed-in,
        // home and grid values, in the same order as colName.
        data.add(titles);
        List<StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean> monthDataDayList = storageModel.getResult_data()
                .getMonth_data().getMonth_data_day_list();
        for (int i = 0; i < monthDataDayList.size(); i++) {
            ArrayList<String> item = new ArrayList<>();
            // ymdTime is only set by getXValue, so a day that has not been through it exports with
            // whatever ymdTime the bean already held.
            item.add(monthDataDayList.get(i).getYmdTime());
            item.add(monthDataDayList.get(i).getP83077());
            item.add(monthDataDayList.get(i).getP83072());
            item.add(monthDataDayList.get(i).getJthd());
            item.add(monthDataDayList.get(i).getP83102());
            data.add(item);
        }
        return data;
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The picker opens on the first day of the month currently shown.
        startDate.set(calender.get(Calendar.YEAR),
                calender.get(Calendar.MONTH), 1);
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from calendarTime's date to the moment the picker is built.
        endDate.set(calendarTime.get(Calendar.YEAR),
                calendarTime.get(Calendar.MONTH), calendarTime.get(Calendar.DAY_OF_MONTH));
        Calendar calendar = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A chosen date replaces calender directly. mDataId is then rebuilt from it and
                // the month is reloaded.
                calender.setTime(date);
                mDataId = calender.get(Calendar.YEAR) + getMonthText(calender);
                onGet();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")// 设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setSubmitColor(0xFFF47920)
                .setCancelColor(0xFFF47920)
                .setDate(startDate)
                .setRangDate(endDate, calendar)
                .setDecorView((ViewGroup) null)
                .build();

    }


    @OnClick("show_time_interval")
    public void showPv(View view) {
        // The picker is rebuilt on each tap, so its start date and range always follow the current
        // calender and clock.
        initTimePicker();
        if (pvTime != null) {
            pvTime.show(view);
        }
    }
}
