/*
 * Makes a two-line marker from a HistoryModel. The first line is the timeInfo prefix joined to the
 * x-axis label at index. The second is the actual energy at index, followed by the unit the model
 * gives for the current context.
 */
package panda.app.householdpowerplants.control;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.model.HistoryModel;

/**
 * The statistics marker over a history: the time of the index and the energy there.
 */
public class MyMarkerView extends ValueMarkerView {
    private final HistoryModel model;
    private final String timeInfo;
    private final String[] xAxisValue;

    public MyMarkerView(Activity activity, HistoryModel model, String timeInfo, String[] xAxisValue,
                        ItemsLinearLayout timeStrip, String type) {
        super(activity);
        this.model = model;
        this.timeInfo = timeInfo;
        this.xAxisValue = xAxisValue;
    }

    @Override
    protected List<String> lines(int index) {
        // A missing label leaves just timeInfo and a space, because the array form of at() returns
        // an empty string.
        return Arrays.asList(timeInfo + " " + at(xAxisValue, index),
                at(model.getActual_energy(), index) + " " + model.getActual_energy_unit(getContext()));
    }
}
