/*
 * Specialises StatisticsFragment for the all-years view with data type "3": one bar per year from
 * calendarTime's year to the current year, with the last bar as both the default and the current
 * one. Plant totals come preformatted from the history model, while a picked device's totals are
 * summed here from the chart series. getNextTime returns its input unchanged, so the range never
 * moves.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import panda.android.lib.R;
import panda.app.householdpowerplants.model.CompensationResponseBean;
import panda.app.householdpowerplants.model.HistoryModel;
import panda.app.householdpowerplants.model.ModelStatistics;
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.NumberFormatUtil;

/**
 * The statistics of all years: a bar for each year from the plant's first year to this one.
 */
public class AllStatisticsFragment extends StatisticsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is set before super.onCreateView, which may load data with it.
        mDataType = "3";
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void handleData(StationHistoryModel model) {
        // Without compensation the same path runs; this override never reads the compensation
        // bean.
        handleData(model, null);
    }

    @Override
    protected void handleData(StationHistoryModel model, CompensationResponseBean compensationResponseBean) {
        HistoryModel historyModel = model.getHistoryModel();
        setDataToChart(historyModel);
        DataValueDisplayer.setStyledText(true, tv_format_energy, getString(R.string.I18N_COMMON_TOTAL_YIELD),
                NumberFormatUtil.formatNumberText(historyModel.getEnergy()), historyModel.getEnergyunit(getActivity()));
        DataValueDisplayer.setStyledText(true, tv_format_income, getString(R.string.I18N_COMMON_INCOME),
                NumberFormatUtil.formatNumberText(historyModel.getIncome()), historyModel.getIncomeunit(getActivity()));
    }

    /** A picked device's years: its energy and its equivalent hours, each summed. */
    @Override
    protected void setViewData(ModelStatistics model) {
        super.setViewData(model);
        if (model.isLeftNull()) {
            setNullData(tv_format_energy);
            mShowLeftLegend.setText(getString(R.string.I18N_COMMON_YIELD) + "：--");
        } else {
            // Sums every year's energy, then lets EnergyUnitUtils choose the value and unit; for
            // example, [1200, 800] sums to 2000 before formatting.
            float energy = 0;
            for (Float value : model.getLeftData()) {
                energy += value;
            }
            UnitModel unitModel = EnergyUnitUtils.formatEnergyFloat(energy, getContext());
            DataValueDisplayer.setStyledText(true, tv_format_energy, getString(R.string.I18N_COMMON_TOTAL_YIELD),
                    NumberFormatUtil.formatNumberText(unitModel.getValue()), unitModel.getUnit());
            // The legend shows the model's unit, not the one chosen for the total above.
            mShowLeftLegend.setText(getString(R.string.I18N_COMMON_YIELD) + "：" + model.getUnit());
        }
        if (model.isRightNull()) {
            // The equivalent hours are written into tv_format_income.
            setNullData(tv_format_income);
            mShowRightLegend.setText(getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：--");
        } else {
            // Hours are summed as floats and shown in hours without scaling: [3.5, 4] gives 7.5.
            float hours = 0;
            for (Float value : model.getRightData()) {
                hours += value;
            }
            DataValueDisplayer.setStyledText(true, tv_format_income, getString(R.string.I18N_COMMON_EQUIVALENT_HOUR),
                    NumberFormatUtil.formatNumberText(String.valueOf(hours)), getString(R.string.I18N_COMMON_TIME_HOUR));
            mShowRightLegend.setText(getString(R.string.I18N_COMMON_EQUIVALENT_HOUR) + "：" + getString(R.string.I18N_COMMON_TIME_HOUR));
        }
    }

    @Override
    protected void setNullData(TextView textView) {
        // All three parts of the styled text become dashes, the label included.
        DataValueDisplayer.setStyledText(true, textView, "--", "--", "--");
    }

    /**
     * An empty override: whatever StatisticsFragment.setBtn does is skipped for this view.
     */
    @Override
    protected void setBtn() {
    }

    /** The whole period's label, which refreshTime shows as it is. */
    @Override
    protected String getTimeIntervalTextFormmat() {
        return getString(R.string.I18N_COMMON_TOTAL3);
    }

    /**
     * Both formats are year only, matching the one-bar-per-year axis.
     */
    @Override
    protected String getTimeFormmat() {
        return "yyyy";
    }

    @Override
    protected String getFormmat() {
        return "yyyy";
    }

    /** The last year, this one. */
    @Override
    protected int getDefaultTime() {
        // With a first year five years back, the length is 6 and this index is 5.
        return getXAxisLength() - 1;
    }

    @Override
    protected int getNowTime() {
        return getDefaultTime();
    }

    /** The years from the plant's first to this one. */
    @Override
    protected String[] getXAxisValue() {
        int first = calendarTime.get(Calendar.YEAR);
        String[] years = new String[getXAxisLength()];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(first + i);
        }
        return years;
    }

    @Override
    protected int getXAxisLength() {
        // Counts the years inclusive of both ends, with at least 1, so a first year in the future
        // still yields one bar.
        return Math.max(1, Calendar.getInstance().get(Calendar.YEAR) - calendarTime.get(Calendar.YEAR) + 1);
    }

    @Override
    protected String getXAxisUnit() {
        return "";
    }

    @Override
    protected Calendar getNextTime(Calendar raw, int direction) {
        // Returns the same Calendar for either direction, so stepping never changes the range.
        return raw;
    }

    @Override
    protected Calendar getXAxisTime(String year) {
        // Only the year is replaced; month, day and time keep the current values. A label that is
        // not a number throws NumberFormatException.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, Integer.parseInt(year));
        return time;
    }
}
