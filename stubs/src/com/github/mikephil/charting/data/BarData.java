// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars: their width, and groups of one bar from each data set side by side. */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** The width of a group: the bars of every data set with their spaces, and the space after the group. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /** Moves the bars so that the group of index i starts at fromX + i * the group's width. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Runs with one data set or none, where MPAndroidChart throws unless there are at least
        // two.
        IBarDataSet max = getMaxEntryCountSet();
        if (max == null) {
            return;
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < max.getEntryCount(); i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }
}
