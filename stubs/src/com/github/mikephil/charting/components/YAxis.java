// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawTopYLabelEntry = true;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // When min and max are equal, the spaces add nothing here, while MPAndroidChart first
        // widens the range by one on each side.
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * mSpaceBottom / 100f, dataMax + range * mSpaceTop / 100f);
    }
}
