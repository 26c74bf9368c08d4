/*
 * A segmented selector. updateContain builds one item per text, and each tap goes to select, which
 * marks exactly one child as selected before calling the listener. The selection lives only in the
 * children's selected state, so nothing is selected after updateContain until select is called.
 */
package panda.android.lib.commonapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import panda.android.lib.base.ui.UIUtil;

/**
 * A row of items, one for each text, of which one is selected; selecting one, by a tap or by
 * select(), tells the listener its index.
 */
public class ItemsLinearLayout extends LinearLayout {
    public interface OnClickListener {
        void onClick(int index);
    }

    private OnClickListener listener;

    public ItemsLinearLayout(Context context) {
        super(context);
    }

    public ItemsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads View.setOnClickListener with this class's own listener type; a plain View listener
     * still goes to the View itself.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the items with one view of layoutId for each text, width by height, gap apart. */
    public void updateContain(LayoutInflater inflater, int layoutId, String[] texts, int width, int height, int gap) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            View item = inflater.inflate(layoutId, this, false);
            TextView text = UIUtil.firstTextView(item);
            if (text != null) {
                text.setText(texts[i]);
            }
            LayoutParams params = new LayoutParams(width, height);
            // The gap goes on the left of every item except the first, so n items take n widths
            // plus n - 1 gaps: three items 80 wide with a gap of 10 need 260.
            if (i > 0) {
                params.leftMargin = gap;
            }
            // Each click listener captures its own copy of the index, so an item knows its
            // position without a lookup.
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(item, params);
        }
    }

    /** Selects the item of index and tells the listener; an index out of range does nothing. */
    public void select(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // The listener is told even when the index was already selected, so selecting the same
        // item again fires the listener again.
        if (listener != null) {
            listener.onClick(index);
        }
    }
}
