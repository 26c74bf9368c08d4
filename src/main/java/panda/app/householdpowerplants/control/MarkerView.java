/*
 * Builds the storage charts' marker text from a StorageModel result. The entry at index in the
 * list that matches type gives the time line, and then each selected button adds one line with
 * that entry's value. Values and buttons are paired by position, so the buttons must be passed in
 * the same order as the values below.
 */
package panda.app.householdpowerplants.control;

import android.content.Context;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.StorageModel;

/**
 * The storage charts' marker: the time of the index and the values of the series whose buttons
 * are selected (type "1" a day's 15-minute points, "2" a month's days, "3" a year's months,
 * "4" the years).
 */
public class MarkerView extends ValueMarkerView {
    private final StorageModel.ResultDataBean data;
    private final String type;
    private final Button[] buttons;

    public MarkerView(Context context, StorageModel.ResultDataBean data, String type, ItemsLinearLayout timeStrip,
                      Button... buttons) {
        super(context);
        this.data = data;
        this.type = type;
        this.buttons = buttons;
    }

    @Override
    protected List<String> lines(int index) {
        List<String> lines = new ArrayList<>();
        String[] values;
        // Any type other than "1", "2" or "3" takes the yearly list in the else branch. The index
        // goes straight into the chosen list, so it must be within that list's size.
        if ("1".equals(type)) {
            StorageModel.ResultDataBean.DayDataBean.PointData15listBean p = data.getDay_data().getPoint_data_15_list().get(index);
            lines.add(p.getdTime());
            values = new String[]{p.getP83016(), p.getP83076(), p.getP83086(), p.getP83087(), p.getZfzy()};
        } else if ("2".equals(type)) {
            StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean p = data.getMonth_data().getMonth_data_day_list().get(index);
            lines.add(p.getdTime());
            values = new String[]{p.getP83077(), p.getP83072(), p.getJthd(), p.getP83102()};
        } else if ("3".equals(type)) {
            StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean p = data.getYear_data().getYear_data_month_list().get(index);
            lines.add(p.getdTime());
            values = new String[]{p.getP83078(), p.getP83073(), p.getJthd(), p.getP83091()};
        } else {
            StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean p = data.getTotal_data().getTotal_data_year_list().get(index);
            lines.add(p.getdTime());
            values = new String[]{p.getP83079(), p.getP83074(), p.getJthd(), p.getP83104()};
        }
        // Both bounds are checked, so the shorter of values and buttons sets how many lines can
        // follow; for example type "2" has four values, so a fifth button never adds a line.
        for (int i = 0; i < values.length && i < buttons.length; i++) {
            if (buttons[i] != null && buttons[i].isSelected()) {
                lines.add(buttons[i].getText() + ": " + values[i]);
            }
        }
        return lines;
    }
}
