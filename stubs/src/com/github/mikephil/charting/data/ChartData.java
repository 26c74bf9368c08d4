// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows, with their range. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public void addDataSet(T dataSet) {
        mDataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /** The largest entry count of the data sets. */
    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : mDataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return extreme(true, true);
    }

    public float getXMax() {
        return extreme(true, false);
    }

    public float getYMin() {
        return extreme(false, true);
    }

    public float getYMax() {
        return extreme(false, false);
    }

    private float extreme(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
                any = true;
            }
        }
        // With no entries this gives 0, while MPAndroidChart keeps its starting values of
        // Float.MAX_VALUE for minima and -Float.MAX_VALUE for maxima.
        return any ? result : 0f;
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setHighlightEnabled(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueTextSize(size);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            ((DataSet<?>) set).setValueFormatter(formatter);
        }
    }

    /** Called after the entries changed; the range is always read afresh. */
    public void notifyDataChanged() {
    }
}
