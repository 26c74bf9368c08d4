/*
 * A flow layout. onMeasure measures every child, then runs arrange without placing anything to
 * find the total height of the wrapped lines. onLayout runs the same arrange with placing switched
 * on, so both passes break lines at the same places. Each line is as tall as its tallest child,
 * margins included.
 */
package panda.android.lib.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal LinearLayout whose children wrap onto the next line when a line is full.
 */
public class LinearLineWrapLayout extends LinearLayout {
    public LinearLineWrapLayout(Context context) {
        super(context);
    }

    public LinearLineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets the full width spec, so a child may be as wide as the whole layout;
            // no space is deducted for children already placed.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is the sum of the lines plus the vertical padding, and lines are fitted to
        // the width left inside the horizontal padding.
        int height = arrange(width - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the children line by line, placing them when place is set; returns the lines' height. */
    private int arrange(int maxWidth, boolean place) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The check x > 0 keeps a child wider than maxWidth on a line of its own instead of
            // leaving an empty line before it. For example, with maxWidth 100, a child 60 wide and
            // 20 high followed by one 50 wide and 30 high gives 60 + 50 > 100, so the second child
            // moves to y = 20 and the total height is 50.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                // The child keeps its own measured size; its margins only shift its top-left
                // corner.
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Returns the height of all lines, which is zero when there are no children or every child
        // is GONE.
        return y + lineHeight;
    }
}
