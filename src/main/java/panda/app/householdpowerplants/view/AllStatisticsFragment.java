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
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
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

    @Override
    protected void setNullData(TextView textView) {
        DataValueDisplayer.setStyledText(true, textView, "--", "--", "--");
    }

    @Override
    protected void setBtn() {
    }

    @Override
    protected String getTimeIntervalTextFormmat() {
        return "yyyy";
    }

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
        return Math.max(1, Calendar.getInstance().get(Calendar.YEAR) - calendarTime.get(Calendar.YEAR) + 1);
    }

    @Override
    protected String getXAxisUnit() {
        return "";
    }

    @Override
    protected Calendar getNextTime(Calendar raw, int direction) {
        return raw;
    }

    @Override
    protected Calendar getXAxisTime(String year) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, Integer.parseInt(year));
        return time;
    }
}
