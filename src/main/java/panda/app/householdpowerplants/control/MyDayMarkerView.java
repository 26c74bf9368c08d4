/*
 * Makes the day curve's marker two lines: the x-axis label at index and the model's actual energy
 * at the same index. Both are read through the at() helpers, so an index outside either one gives
 * a placeholder instead of throwing.
 */
package panda.app.householdpowerplants.control;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.HistoryModel;

/**
 * The day curve's marker: the time of the index and the power there.
 */
public class MyDayMarkerView extends ValueMarkerView {
    private final HistoryModel model;
    private final String[] xAxisValue;

    public MyDayMarkerView(Context context, HistoryModel model, String content, String[] xAxisValue,
                           ItemsLinearLayout timeStrip) {
        super(context);
        this.model = model;
        this.xAxisValue = xAxisValue;
    }

    @Override
    protected List<String> lines(int index) {
        return Arrays.asList(at(xAxisValue, index), at(model.getActual_energy(), index));
    }
}
