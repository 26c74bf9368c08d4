// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Lines and bars in one chart. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    private void rebuild() {
        mDataSets.clear();
        // Bar sets are listed before line sets here, while MPAndroidChart lists line sets first,
        // so data set indices differ.
        if (barData != null) {
            mDataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            mDataSets.addAll(lineData.getDataSets());
        }
    }
}
