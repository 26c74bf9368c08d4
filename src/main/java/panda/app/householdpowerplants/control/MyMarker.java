/*
 * Makes a three-line marker from three parallel lists: the time, the left value and the right
 * value at the same index. Each list is read through at(), so a list that is too short shows "--"
 * on its line instead of throwing. The lists are kept by reference as passed in.
 */
package panda.app.householdpowerplants.control;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import panda.android.lib.commonapp.ItemsLinearLayout;

/**
 * The statistics marker: the time, the left (energy) and the right (income) value at an index.
 */
public class MyMarker extends ValueMarkerView {
    private final List<String> left;
    private final List<String> right;
    private final List<String> time;

    public MyMarker(Activity activity, List<String> left, List<String> right, List<String> time,
                    ItemsLinearLayout timeStrip, String type) {
        super(activity);
        this.left = left;
        this.right = right;
        this.time = time;
    }

    @Override
    protected List<String> lines(int index) {
        return Arrays.asList(at(time, index), at(left, index), at(right, index));
    }
}
