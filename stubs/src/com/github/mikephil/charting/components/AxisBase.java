// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its range, its labels and how they are written, its lines. */
public abstract class AxisBase extends ComponentBase {
    protected float mGranularity = 1f;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected int mGridColor = 0xFFE0E0E0;
    protected int mAxisLineColor = 0xFF9E9E9E;

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setLabelCount(int count) {
        // Stored as given, while MPAndroidChart clamps the count to between 2 and 25.
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    /** Labels between the values rather than under them. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** Sets the range from the data's, where the code set none. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        // A flat or inverted range gets its maximum set to the minimum plus one, so 5 and 5 give 5
        // to 6; MPAndroidChart only changes an empty range, and widens it by one on each side.
        if (mAxisMaximum - mAxisMinimum <= 0f) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    /** The text of value: the formatter's, else the number. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
