// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Writes large values short: 1500 as 1.5k, 2000000 as 2m. */
public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    private String format(double value) {
        int index = 0;
        while (Math.abs(value) >= 1000 && index < SUFFIX.length - 1) {
            value /= 1000;
            index++;
        }
        String text = value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
        return text + SUFFIX[index];
    }
}
