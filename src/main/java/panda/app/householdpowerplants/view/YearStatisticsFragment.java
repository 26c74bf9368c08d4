/*
 * Shows yearly statistics as a twelve-month chart with two summary text views. mDataType is set to
 * "2" before the base view is built, and the base class's hooks are answered with month labels,
 * year-based formats and year stepping. handleData fills the summaries from a HistoryModel,
 * setViewData fills them by summing the chart series, and a year picker reloads data for the
 * chosen year. Whether psKey is "-1" decides between the three-value and two-value text layouts
 * and which load call runs.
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

public class YearStatisticsFragment extends StatisticsFragment {
    /**
     * One label per month; its length feeds getXAxisLength, and getXAxisTime maps a label back to
     * a zero-based month.
     */
    protected final String[] mMonths = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private TimePickerView pvTime;

    public YearStatisticsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super.onCreateView runs, so the value is already in place for anything
        // the base class does during creation.
        this.mDataType = "2";
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.setNullData(this.tv_format_energy);
        this.setNullData(this.tv_format_income);
        return view;
    }

    @Override
    protected void handleData(StationHistoryModel m) {
        HistoryModel historyModel = m.getHistoryModel();

        this.setDataToChart(historyModel);
        String energy = historyModel.getEnergy();
        energy = NumberFormatUtil.formatNumberText(energy);
        this.setDataValueAll(this.tv_format_energy, energy, historyModel.getEnergyunit(this.getActivity()), (String) null);
        if (CommonUtils.isChineseLocale(this.getContext())) {
            String income = historyModel.getIncome();
            income = NumberFormatUtil.formatNumberText(income);

            // In a Chinese locale the formatted energy is handed over as energyText, which the
            // revenue link's click handler passes to getInstallInfoDlg; other locales pass null.
            this.setDataValueAll(this.tv_format_income, income, historyModel.getIncomeunit(this.getActivity()), energy);
        } else {
            this.setDataValueAll(this.tv_format_income, NumberFormatUtil.formatNumberText(historyModel.getIncome()), historyModel.getIncomeunit(this.getActivity()), (String) null);
        }

    }

    @Override
    protected void setViewData(ModelStatistics model) {
        super.setViewData(model);
        float value;
        if (model.isLeftNull()) {

            this.setNullData(this.tv_format_energy);

            this.mShowLeftLegend.setText(this.getString(R.string.I18N_COMMON_YIELD) + "：--");
        } else {
            // The annual energy is the sum of the monthly left values: for example 100, 200 and
            // 300 give 600, which EnergyUnitUtils then turns into the value and unit that are
            // shown.
            List<Float> leftData = model.getLeftData();
            String unit = model.getUnit();
            Float v = 0.0F;

            for (int i = 0; i < leftData.size(); ++i) {
                v = v + leftData.get(i);
            }

            UnitModel left = EnergyUnitUtils.formatEnergyFloat(v, this.getContext());
            if (CommonUtils.isChineseLocale(this.getContext())) {

                this.setDataValueOther(this.tv_format_energy, NumberFormatUtil.formatNumberText(left.getValue()), left.getUnit());
            } else {
                this.setDataValueOther(this.tv_format_energy, NumberFormatUtil.formatNumberText(left.getValue()), left.getUnit());
            }

            this.mShowLeftLegend.setText(this.getString(R.string.I18N_COMMON_YIELD) + "：" + unit);
        }

        if (model.isRightNull()) {
            this.setNullData(this.tv_format_income);
            this.mShowRightLegend.setText(this.getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：--");
        } else {
            List<Float> rightData = model.getRightData();
            // Equivalent hours are summed the same way over the right series: for example 3.5 and
            // 4.5 give 8.0, which is shown with the hour unit.
            value = 0.0F;

            for (int i = 0; i < rightData.size(); ++i) {
                value += rightData.get(i);
            }

            this.setDataValueOther(this.tv_format_income, NumberFormatUtil.formatNumberText(String.valueOf(value)), this.getString(R.string.I18N_COMMON_TIME_HOUR));
            this.mShowRightLegend.setText(this.getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：" + this.getString(R.string.I18N_COMMON_TIME_HOUR));
        }

    }

    @Override
    protected void setNullData(TextView textView) {
        // The whole plant (psKey "-1") uses the three-value layout, and a device the two-value one.
        if ("-1".equals(SessionManager.psKey)) {
            this.setDataValueAll(textView, "--", "--", "--");
        } else {
            this.setDataValueOther(textView, "--", "--");
        }

    }

    private void setDataValueAll(final TextView view, String firstValue, String firstUnit, final
    String energyText) {
        // Only the two summary views are handled; a view with any other id is left unchanged.
        if (view.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {

            if (CommonUtils.isChineseLocale(this.getContext())) {
                // The energy text has no click handler in either locale; only the Chinese-locale
                // form goes through setStyledTextWithLink.
                DataValueDisplayer.setStyledTextWithLink(false, (View.OnClickListener) null, view, this.getString(R.string.I18N_COMMON_TOTAL_E_ANNUAL), firstValue, firstUnit, "");
            } else {
                DataValueDisplayer.setStyledText(true, view, this.getString(R.string.I18N_COMMON_TOTAL_E_ANNUAL), firstValue, firstUnit);
            }
        } else if (view.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(this.getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens only when isShowCalculate allows it, and it uses the
                        // energyText captured when this text was set.
                        if (YearStatisticsFragment.this.isShowCalculate()) {
                            YearStatisticsFragment.this.getInstallInfoDlg(YearStatisticsFragment.this.getContext(), energyText).show();
                        }

                    }
                }, view, this.getString(R.string.I18N_COMMON_TOTAL_ANNUAL_REVENUE), firstValue, firstUnit, "");
            } else {
                DataValueDisplayer.setStyledText(false, view, (String) null, firstValue, firstUnit);
            }
        }

    }

    private void setDataValueOther(final TextView view, String firstValue, String firstUnit) {
        if (view.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {

            if (CommonUtils.isChineseLocale(this.getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, (View.OnClickListener) null, view, this.getString(R.string.I18N_COMMON_TOTAL_E_ANNUAL), firstValue, firstUnit, "");
            } else {
                DataValueDisplayer.setStyledText(true, view, this.getString(R.string.I18N_COMMON_TOTAL_E_ANNUAL), firstValue, firstUnit);
            }
        } else if (view.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(this.getContext())) {
                // The two-value layout labels the second view as yearly equivalent hours instead
                // of revenue.
                DataValueDisplayer.setStyledTextWithLink(false, (View.OnClickListener) null, view, this.getString(R.string.I18N_COMMON_YEARLY_EQUIVALE), firstValue, firstUnit, "");
            } else {
                DataValueDisplayer.setStyledText(true, view, this.getString(R.string.I18N_COMMON_YEARLY_EQUIVALE), firstValue, firstUnit);
            }
        }

    }

    @Override
    @NonNull
    public XAxis configXAxis(CombinedData mLeftData) {
        XAxis xl = super.configXAxis(mLeftData);
        xl.setLabelCount(12, false);
        return xl;
    }

    @Override
    protected int getDefaultTime() {
        // Calendar field 2 is MONTH, so this is the current month counted from zero, with January
        // as 0.
        return Calendar.getInstance().get(2);
    }

    @Override
    protected Calendar getXAxisTime(String selelct) {
        // The label "3" sets month 2, which is March of the current year; every other field keeps
        // the current date and time. A label that is not a number makes parseInt throw.
        Calendar clickTime = (Calendar) Calendar.getInstance().clone();
        clickTime.set(2, Integer.parseInt(selelct) - 1);
        return clickTime;
    }

    @Override
    protected String getXAxisUnit() {
        return "";
    }

    @Override
    protected String getTimeIntervalTextFormmat() {
        // The interval text shows only the year, request times use year and month, and axis values
        // use the month number without padding.
        return "yyyy";
    }

    @Override
    protected String getTimeFormmat() {
        return "yyyyMM";
    }

    @Override
    protected String getFormmat() {
        return "M";
    }

    @Override
    protected int getXAxisLength() {
        return this.mMonths.length;
    }

    @Override
    protected int getNowTime() {
        return Calendar.getInstance().get(2);
    }

    @Override
    protected String[] getXAxisValue() {
        return this.mMonths;
    }

    @Override
    protected Calendar getNextTime(Calendar cal, int delta) {
        // delta 1 steps one year back, anything else one year forward
        if (delta == 1) {
            // Field 1 is YEAR; the calendar passed in is changed in place and is also returned.
            cal.add(1, -1);
        } else {
            cal.add(1, 1);
        }

        return cal;
    }

    @Override
    protected void setBtn() {
        // The left button is shown (0, VISIBLE) only while the year in calender is later than the
        // year in calendarTime; otherwise it is hidden but keeps its space (4, INVISIBLE).
        int nowYear = this.calendarTime.get(1);
        if (this.calender.get(1) > nowYear) {
            this.mBtnLeft.setVisibility(0);
        } else {
            this.mBtnLeft.setVisibility(4);
        }

    }

    /**
     * The picker is rebuilt on each showTime call, so its dates follow the current calender and
     * calendarTime years.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // January 1 of the displayed year; it is passed to setDate as the picker's initial date.
        startDate.set(this.calender.get(1), 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(this.calendarTime.get(1), 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        // Only the year column is shown, because only the first setType flag is true; the range
        // runs from January 1 of the calendarTime year to today.
        this.pvTime = (new TimePickerView.Builder(this.getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a year moves calender to that date, refreshes the time text and resets
                // the type to yearly before loading.
                YearStatisticsFragment.this.calender.setTime(date);
                YearStatisticsFragment.this.refreshTime();
                YearStatisticsFragment.this.mDataType = "2";
                if ("-1".equals(SessionManager.psKey)) {
                    // The whole plant reloads through getCompensation, while a device loads months
                    // Y01 through Y12 of the chosen year Y.
                    YearStatisticsFragment.this.getCompensation();
                } else {
                    int y = YearStatisticsFragment.this.calender.get(1);
                    YearStatisticsFragment.this.onGetOther("2", y + "01", y + "12");
                }

            }
        })).setType(new boolean[]{true, false, false, false, false, false}).setLabel("", "", "", "", "", "").isCenterLabel(false).setSubmitColor(-755424).setCancelColor(-755424).setDate(startDate).setRangDate(endDate, selectedDate).setDecorView((ViewGroup) null).build();
    }

    @OnClick({"show_time_interval"})
    public void showTime(View v) {
        this.initTimePicker();
        if (this.pvTime != null) {
            this.pvTime.show(v);
        }

    }
}
