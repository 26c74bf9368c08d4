// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the bars of the data sets side by side, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        getData().groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Kept only: this stub draws no bar shadow and highlights no full bar.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }
}
