/*
 * Gives every chart marker one TextView from the marker layout. On each highlight it is filled
 * with the subclass's lines joined by newlines and placed centred above the touched point.
 * Subclasses only supply lines(index).
 */
package panda.app.householdpowerplants.control;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import com.sungrow.isolarhome.R;

/**
 * The chart markers: the lines of text describing the values at the highlighted x.
 */
abstract class ValueMarkerView extends com.github.mikephil.charting.components.MarkerView {
    private final TextView text;

    ValueMarkerView(Context context) {
        super(context, R.layout.marker_view);
        text = (TextView) findViewById(R.id.marker_text);
    }

    /** The lines shown for the values at index. */
    protected abstract List<String> lines(int index);

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is cut to an int index, so x 3.7 reads index 3. The text is set before the
        // base call so that call sees the new content.
        text.setText(TextUtils.join("\n", lines((int) e.getX())));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The marker moves left by half its width and up by its full height plus 8 pixels, so the
        // box sits centred above the point.
        return new MPPointF(-getWidth() / 2f, -getHeight() - 8);
    }

    static String at(List<String> values, int index) {
        // A null list or an out-of-range index gives "--"; the array form below gives an empty
        // string instead.
        return values != null && index >= 0 && index < values.size() ? values.get(index) : "--";
    }

    static String at(String[] values, int index) {
        return values != null && index >= 0 && index < values.length ? values[index] : "";
    }
}
