/*
 * Makes the device curve's marker from a label array and one or two value lists, all read at the
 * same index.
 */
package panda.app.householdpowerplants.control;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;

/**
 * The device curves' marker: the label of the index, its value and, where given, its second value.
 */
public class PhotovoltaicMarkerView extends ValueMarkerView {
    private final List<String> values;
    private final List<String> secondValues;
    private final String[] labels;

    public PhotovoltaicMarkerView(Context context, List<String> values, List<String> secondValues, String[] labels,
                                  String dataType, ItemsLinearLayout timeStrip) {
        super(context);
        this.values = values;
        this.secondValues = secondValues;
        this.labels = labels;
    }

    @Override
    protected List<String> lines(int index) {
        // A null secondValues drops the third line altogether. A list that is empty or too short
        // still shows the line, with "--" from at().
        return secondValues == null ? Arrays.asList(at(labels, index), at(values, index))
                : Arrays.asList(at(labels, index), at(values, index), at(secondValues, index));
    }
}
