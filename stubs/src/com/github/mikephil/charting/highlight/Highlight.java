// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/** A highlighted value: its x and y, where it is drawn, and its data set. */
public class Highlight {
    private final float mX;
    private final float mY;
    private float mXPx;
    private float mYPx;
    private int mDataIndex = -1;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private YAxis.AxisDependency axis;

    public Highlight(float x, float y, int dataSetIndex) {
        // Axis becomes LEFT here; the library leaves it null for this constructor.
        this(x, y, 0f, 0f, dataSetIndex, -1, YAxis.AxisDependency.LEFT);
    }

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this(x, Float.NaN, 0f, 0f, dataSetIndex, stackIndex, YAxis.AxisDependency.LEFT);
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, int stackIndex, YAxis.AxisDependency axis) {
        mX = x;
        mY = y;
        mXPx = xPx;
        mYPx = yPx;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
        this.axis = axis;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getXPx() {
        return mXPx;
    }

    public float getYPx() {
        return mYPx;
    }

    /**
     * Overwrites what getXPx and getYPx return; the library keeps a separate draw position
     * instead.
     */
    public void setDraw(float x, float y) {
        mXPx = x;
        mYPx = y;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    public void setDataIndex(int index) {
        mDataIndex = index;
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }
}
