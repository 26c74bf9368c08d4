// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.components;

/** A part of a chart that can be hidden, with its text's colour and size. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF666666;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        // Kept as given, unlike MPAndroidChart, which clamps it to 6–24 and converts it from dp to
        // pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
