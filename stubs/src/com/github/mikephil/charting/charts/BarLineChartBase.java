// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart with an x axis and a y axis on each side: bars and lines in the order they are given. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mDrawGridBackground;
    private boolean mHighlightPerDrag = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mScaleX = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * This and the other touch settings, with the grid background, are only kept: the stub neither
     * drags nor zooms, and it fills no grid background.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        mDragDecelerationFrictionCoef = coefficient;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The least zoom of the x axis; the whole range is drawn at that zoom here. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleX = scaleX;
    }

    /** The bars of the data, or null. */
    protected BarData barData() {
        if (mData instanceof BarData) {
            return (BarData) mData;
        }
        return mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
    }

    private float left() {
        return mAxisLeft.isEnabled() ? 48 * density() : 8 * density();
    }

    private float right() {
        return getWidth() - (mAxisRight.isEnabled() ? 48 * density() : 8 * density());
    }

    private float bottom() {
        return getHeight() - 24 * density();
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private void calculateAxes() {
        BarData bars = barData();
        float half = bars == null ? 0f : bars.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    private float[] yRange(YAxis.AxisDependency dependency) {
        float min = 0f;
        float max = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return new float[]{min, max};
    }

    protected float xPixel(float x) {
        return left() + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * (right() - left());
    }

    private float yPixel(float y, YAxis axis) {
        float top = 8 * density();
        return bottom() - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * (bottom() - top);
    }

    @Override
    protected float valueAtPixel(float px) {
        calculateAxes();
        return mXAxis.getAxisMinimum() + (px - left()) / (right() - left()) * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
    }

    @Override
    protected void drawData(Canvas canvas) {
        calculateAxes();
        mViewPortHandler.setContentRect(left(), 8 * density(), right(), bottom());
        mPaint.setTextSize(10 * density());
        // Unlike the library, no grid lines or axis lines are drawn, and y labels stand at even
        // steps from minimum to maximum rather than at rounded intervals.
        drawAxis(canvas, mAxisLeft, left() - 4 * density(), Paint.Align.RIGHT);
        drawAxis(canvas, mAxisRight, right() + 4 * density(), Paint.Align.LEFT);
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            // At whole x values, about labelCount of them, so each label stands once under its entry; centred
            // labels stand in the middle of the step that starts at their value.
            float min = mXAxis.getAxisMinimum();
            float max = mXAxis.getAxisMaximum();
            int step = Math.max(1, (int) Math.ceil((max - min) / Math.max(1, mXAxis.getLabelCount())));
            float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
            for (float x = (float) Math.ceil((min - shift) / step) * step; x + shift <= max; x += step) {
                canvas.drawText(mXAxis.getFormattedLabel(x), xPixel(x + shift), getHeight() - 6 * density(), mPaint);
            }
        }
        BarData bars = barData();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isVisible()) {
                continue;
            }
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
            mPaint.setColor(set.getColor());
            if (set instanceof IBarDataSet && bars != null) {
                float half = bars.getBarWidth() / 2f;
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Bars carry no value labels here, unlike the library's default.
                    canvas.drawRect(xPixel(e.getX() - half), yPixel(Math.max(e.getY(), 0f), axis),
                            xPixel(e.getX() + half), yPixel(Math.min(e.getY(), 0f), axis), mPaint);
                }
            } else if (set.getEntryCount() > 0) {
                // Lines are plain straight paths, without the circles and value labels the library
                // draws by default.
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() * density() : density());
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) {
                        path.moveTo(xPixel(e.getX()), yPixel(e.getY(), axis));
                    } else {
                        path.lineTo(xPixel(e.getX()), yPixel(e.getY(), axis));
                    }
                }
                canvas.drawPath(path, mPaint);
            }
        }
        Highlight[] highlights = getHighlighted();
        if (highlights != null) {
            // Only the first highlight is drawn, as a vertical line with the marker, whereas the
            // library draws every highlighted value.
            Highlight h = highlights[0];
            Entry e = entryFor(h);
            if (e != null) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
                h.setDraw(xPixel(e.getX()), yPixel(e.getY(), axis));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set instanceof DataSet ? ((DataSet<?>) set).getHighLightColor() : set.getColor());
                canvas.drawLine(h.getXPx(), 8 * density(), h.getXPx(), bottom(), mPaint);
                if (mMarker != null) {
                    mMarker.draw(canvas, h.getXPx(), h.getYPx());
                }
            }
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextAlign(align);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
            canvas.drawText(axis.getFormattedLabel(value), x, yPixel(value, (YAxis) axis), mPaint);
        }
    }
}
