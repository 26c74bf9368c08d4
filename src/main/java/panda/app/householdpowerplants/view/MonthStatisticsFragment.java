/*
 * Shows one month of station history with one chart point per day, plus a month picker and
 * month-by-month navigation. It overrides StatisticsFragment hooks: handleData fills the chart and
 * monthly totals from a server result, setViewData sums the per-day series into the energy and
 * equivalent-hour labels, and the axis and format overrides size the x-axis to the number of days
 * in the month held in calender. Label text goes through setDataValueAll or setDataValueOther,
 * which choose layout and caption by the TextView id and by whether the locale is Chinese.
 * Whole-plant mode (psKey "-1") and device mode differ in their placeholders and in how a picked
 * month is reloaded.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CombinedData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import panda.android.lib.R;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.HistoryModel;
import panda.app.householdpowerplants.model.ModelStatistics;
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtils;

public class MonthStatisticsFragment extends StatisticsFragment {

    private TimePickerView pvTime;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView, so any use of mDataType during the parent's view setup
        // already sees the month value "1".
        mDataType = "1";
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both total labels start as placeholders until handleData or setViewData fills them.
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
        return view;
    }

    @Override
    protected void handleData(StationHistoryModel resultObj) {
        // With no earlier selection, today's day is highlighted; getDefaultTime is zero-based, so
        // the 15th gives index 14.
        if (lastSelect == null) {
            lastSelect = getDefaultTime();
        }
        mContainTimes.select(lastSelect);
        HistoryModel powerHistoryModel = resultObj.getHistoryModel();
        setDataToChart(powerHistoryModel);
        // The energy is decimal-formatted, then grouped; the same string is reused below as the
        // energy value for the income label.
        String mEnergy = NumberFormatUtils.formatGrouped(NumberFormatUtils.formatDecimal(powerHistoryModel.getEnergy()));
        setDataValueAll(tv_format_energy, mEnergy, powerHistoryModel.getEnergyunit(getActivity()), null);
        // Only the Chinese-locale income label receives the energy string, which its click handler
        // passes to the install-info dialog.
        if (CommonUtils.isChineseLocale(getContext())) {
            setDataValueAll(tv_format_income, NumberFormatUtils.formatGrouped(NumberFormatUtils.formatDecimal(powerHistoryModel.getIncome())), powerHistoryModel.getIncomeunit(getActivity()), mEnergy);
        } else {
            setDataValueAll(tv_format_income, NumberFormatUtils.formatGrouped(NumberFormatUtils.formatDecimal(powerHistoryModel.getIncome())), powerHistoryModel.getIncomeunit(getActivity()), null);
        }
    }

    @Override
    protected void setViewData(ModelStatistics modelStatistics) {
        super.setViewData(modelStatistics);
        if (modelStatistics.isLeftNull()) {
            setNullData(tv_format_energy);
            mShowLeftLegend.setText(getString(R.string.I18N_COMMON_YIELD) + "：--");
        } else {
            List<Float> microinverterValues = modelStatistics.getLeftData();
            String unit = modelStatistics.getUnit();
            // Sums the per-day values; an empty list leaves the total at 0.
            Float count = 0.0f;
            for (int i = 0; i < microinverterValues.size(); i++) {
                count += microinverterValues.get(i);
            }
            // EnergyUnitUtils turns the summed value into the value and unit that are shown, while
            // the legend below keeps the series unit from modelStatistics.
            UnitModel unitModel = EnergyUnitUtils.formatEnergyFloat(count, getContext());
            if (CommonUtils.isChineseLocale(getContext())) {
                setDataValueOther(tv_format_energy, NumberFormatUtil.formatNumberText(unitModel.getValue()), unitModel.getUnit());
            } else {
                setDataValueOther(tv_format_energy, NumberFormatUtil.formatNumberText(unitModel.getValue()), unitModel.getUnit());
            }
            mShowLeftLegend.setText(getString(R.string.I18N_COMMON_YIELD) + "：" + unit);
        }
        if (modelStatistics.isRightNull()) {
            setNullData(tv_format_income);
            mShowRightLegend.setText(getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：--");
        } else {
            List<Float> powerStoreValues = modelStatistics.getRightData();
            Float count = 0.0f;
            for (int i = 0; i < powerStoreValues.size(); i++) {
                count += powerStoreValues.get(i);
            }
            // Equivalent hours are summed the same way and passed as text, so a total of 12.5
            // reaches formatNumberText as "12.5".
            setDataValueOther(tv_format_income, NumberFormatUtil.formatNumberText(String.valueOf(count)), getString(R.string.I18N_COMMON_TIME_HOUR));
            mShowRightLegend.setText(getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：" + getString(R.string.I18N_COMMON_TIME_HOUR));
        }
    }

    @Override
    protected void setNullData(TextView textView) {
        // The whole plant (psKey "-1") gets the three-value placeholder; a device gets the
        // two-value form.
        if ("-1".equals(SessionManager.psKey)) {
            setDataValueAll(textView, "--", "--", "--");
        } else {
            setDataValueOther(textView, "--", "--");
        }
    }

    /**
     * Chooses by view id: the energy label gets the monthly-generation caption and the income
     * label the monthly-income caption, and any other id is left unchanged. The Chinese locale
     * uses the linked form; otherwise the plain styled form is used, and the income label then has
     * no caption.
     */
    private void setDataValueAll(TextView textView, final String value, final String unit, final String energyValue) {
        if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, textView,
                        getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION), value, unit, "");
            } else {
                DataValueDisplayer.setStyledText(true, textView,
                        getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION), value, unit);
            }
        } else if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())) {
                // In the Chinese locale the income label opens the install-info dialog with this
                // month's energy, but only while isShowCalculate returns true.
                DataValueDisplayer.setStyledTextWithLink(false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //装机信息可见
                        if (isShowCalculate()) {
                            getInstallInfoDlg(getContext(), energyValue).show();
                        }
                    }
                }, textView, getString(R.string.I18N_COMMON_TOTAL_MONTHLY_INCOME), value, unit, "");
            } else {
                DataValueDisplayer.setStyledText(false, textView, null, value, unit);
            }
        }
    }

    /**
     * Uses the same id dispatch as setDataValueAll, but the income label is captioned as monthly
     * equivalent hours and never gets a click listener.
     */
    private void setDataValueOther(TextView textView, String value, String unit) {
        if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, textView,
                        getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION), value, unit, "");
            } else {
                DataValueDisplayer.setStyledText(
                        true, textView, getResources().getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION), value, unit);
            }
        } else if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, textView,
                        getString(R.string.I18N_COMMON_MONTHLY_EQUIVAL), value, unit, "");
            } else {
                DataValueDisplayer.setStyledText(
                        true, textView, getResources().getString(R.string.I18N_COMMON_MONTHLY_EQUIVAL), value, unit);
            }
        }
    }

    @Override
    protected int getDefaultTime() {
        // Zero-based index of today: the 1st gives 0 and the 31st gives 30.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        return day;
    }

    @Override
    protected Calendar getXAxisTime(String xAxisValue) {
        // Keeps the current year and month and sets only the day from the 1-based label, so "5"
        // gives the 5th of this month; a label that is not a number throws NumberFormatException.
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(xAxisValue));
        return calendar;
    }

    @Override
    protected String getXAxisUnit() {
        return "";
    }

    @Override
    @NonNull
    public XAxis configXAxis(CombinedData data) {
        XAxis xAxis = super.configXAxis(data);
        // Asks for about half the day labels: 31 days gives 15 and 28 gives 14. Passing false
        // means the chart does not have to show exactly that count.
        xAxis.setLabelCount(getXAxisLength() / 2, false);
        return xAxis;
    }

    @Override
    protected String getTimeIntervalTextFormmat() {
        return "yyyy-MM";
    }

    @Override
    protected int getNowTime() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    }

    @Override
    protected String getTimeFormmat() {
        return "yyyyMMdd";
    }

    @Override
    protected String getFormmat() {
        // Unpadded day of month, the same form as the labels from getXAxisValue.
        return "d";
    }

    @Override
    protected int getXAxisLength() {
        // The length follows the month held in calender, from 28 to 31 days; February of a leap
        // year gives 29.
        return calender.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected String[] getXAxisValue() {
        int xLength = getXAxisLength();
        String[] mMonths = new String[xLength];
        // Labels run from "1" to the month length, so index b holds day b + 1.
        for (int b = 0; b < mMonths.length; b++) {
            mMonths[b] = (b + 1) + "";
        }
        return mMonths;
    }

    @Override
    protected Calendar getNextTime(Calendar calendar, int month) {
        // A month value of 1 steps back one month and any other value steps forward. The day strip
        // is then rebuilt from getXAxisValue, which reads the calender field, so the strip follows
        // the new month only when calender is the calendar passed in.
        if (month == 1) {
            calendar.add(Calendar.MONTH, -1);

        } else {
            calendar.add(Calendar.MONTH, 1);
        }
        mContainTimes.updateContain(getActivity().getLayoutInflater(), com.sungrow.isolarhome.R.layout.item_day, getXAxisValue(), (int) getResources().getDimension(R.dimen.x56), (int) getResources().getDimension(R.dimen.x56), 0);
        return calendar;
    }

    @Override
    protected void setBtn() {
        // The back button is shown only while calender's month is later than calendarTime's. Years
        // are compared first and months only when the years match: calendarTime March 2020 with
        // calender January 2021 shows it, and equal months hide it.
        int mYear = calendarTime.get(Calendar.YEAR);
        int mMonth = calendarTime.get(Calendar.MONTH);
        int mCYear = calender.get(Calendar.YEAR);
        int mCMonth = calender.get(Calendar.MONTH);
        if (mCYear > mYear) {
            mBtnLeft.setVisibility(View.VISIBLE);
        } else if (mCYear == mYear) {
            if (mCMonth > mMonth) {
                mBtnLeft.setVisibility(View.VISIBLE);
            } else {
                mBtnLeft.setVisibility(View.INVISIBLE);
            }
        } else {
            mBtnLeft.setVisibility(View.INVISIBLE);
        }
    }


    private void initTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the displayed month with its day fixed to 1, and its range runs from
        // calendarTime's month up to now.
        selectedDate.set(calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(calendarTime.get(Calendar.YEAR), calendarTime.get(Calendar.MONTH), 1);
        Calendar endDate = Calendar.getInstance();
        // Only the year and month wheels are shown. On selection, calender is updated before
        // reloading, so getXAxisLength already sees the new month: picking February 2021 in device
        // mode requests 20210201 to 20210228.
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calender.setTime(date);
                refreshTime();
                mDataType = "1";
                if ("-1".equals(SessionManager.psKey)) {
                    getCompensation();
                } else {
                    String time = new SimpleDateFormat("yyyyMM").format(calender.getTime());//录入数据选择的时间
                    onGetOther("1", time + "01", time + getXAxisLength());
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setLabel("", "", "", "", "", "")//单位，默认：年月日时分秒
                .isCenterLabel(false)//是否循环滚动
                .setSubmitColor(0xFFF47920)
                .setCancelColor(0xFFF47920)
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView((ViewGroup) null)
                .build();
    }

    @OnClick("show_time_interval")
    public void showTime(View view) {
        // The picker is rebuilt on every click, so its selected and start months follow the
        // current calender and calendarTime.
        initTimePicker();
        if (pvTime != null) {
            pvTime.show(view);
        }
    }
}
