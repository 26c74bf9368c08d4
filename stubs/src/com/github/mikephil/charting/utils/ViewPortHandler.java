// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.utils;

/** The area of the chart that the data is drawn in. */
public class ViewPortHandler {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setContentRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float contentLeft() {
        return left;
    }

    public float contentTop() {
        return top;
    }

    public float contentWidth() {
        return right - left;
    }

    public float contentHeight() {
        return bottom - top;
    }
}
