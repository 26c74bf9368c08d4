// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart: its data, x axis, description, legend, marker and listener. A tap highlights the
 * nearest value, tells the listener and shows the marker there.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    /**
     * Description and legend keep their settings but are never drawn in this stub, unlike the
     * library.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Draws again at once: there is no animation here. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights these values, without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        if (mIndicesToHighlight != null && mMarker != null) {
            Entry e = entryFor(mIndicesToHighlight[0]);
            if (e != null) {
                mMarker.refreshContent(e, mIndicesToHighlight[0]);
            }
        }
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    /** Highlights h (or clears with null), and tells the listener when callListener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : entryFor(h);
        highlightValues(e == null ? null : new Highlight[]{h});
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
    }

    /** The entry at the highlight's x in its data set, or null. */
    public Entry entryFor(Highlight h) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Only an entry at exactly this x matches, where the library takes the entry closest
            // to it.
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /** The x value drawn at pixel px. */
    protected abstract float valueAtPixel(float px);

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike the library, which shows this text only when there is no data object, data with
        // no entries shows it too.
        if (mData == null || mData.getEntryCount() == 0) {
            mInfoPaint.setTextAlign(Paint.Align.CENTER);
            mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawData(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mHighlightPerTap || mData == null) {
            return super.onTouchEvent(event);
        }
        // Unlike the library, a tap on the value already highlighted highlights it again instead
        // of clearing it, and dragging never highlights.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightValue(nearest(valueAtPixel(event.getX())), true);
        }
        return true;
    }

    /** The highlight of the entry nearest x, in the first data set that has one. */
    private Highlight nearest(float x) {
        // The search stops at the first data set with entries, while the library weighs every data
        // set by distance to the touch.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            Entry best = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                }
            }
            if (best != null) {
                return new Highlight(best.getX(), best.getY(), s);
            }
        }
        return null;
    }
}
