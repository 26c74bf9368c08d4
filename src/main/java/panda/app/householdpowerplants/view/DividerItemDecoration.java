/*
 * Draws a divider drawable between the items of a RecyclerView that uses a LinearLayoutManager, in
 * either vertical or horizontal direction. getItemOffsets reserves the divider's intrinsic height
 * or width before each item after the first. onDrawOver then paints the drawable over the children
 * at each visible child's leading edge, with optional dividers before the first visible child and
 * after the last. With a null drawable, it reserves and draws nothing.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private boolean showFirstDivider = false;
    private boolean showLastDivider = false;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // Reads the theme's listDivider drawable, which may be null. recycle returns the
        // TypedArray for reuse, so it must come after the read.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.listDivider
        });
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this(divider);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider ==null) {
            return;
        }
        // Positions below 1, meaning the first item or a view without an adapter position, get no
        // gap, so the reserved space appears only between items.
        if (parent.getChildPosition(view) < 1) {
            return;
        }
        if (getOrientation2(parent) ==LinearLayoutManager.VERTICAL) {
            // Vertical lists put the gap above the item and horizontal lists put it to the left,
            // sized by the drawable's intrinsic size.
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider ==null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        //绘制分割线
        int orientation = getOrientation2(parent);
        int childSize = parent.getChildCount();
        int left = 0, top = 0, right = 0 , bottom = 0;
        if (orientation == LinearLayoutManager.VERTICAL) {
            // In vertical mode the divider spans the list's width inside its padding; in
            // horizontal mode it spans the height. The other two bounds are set per child in the
            // loop.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        int offset = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();

        // Loops over the visible children by child index, starting at 1 unless showFirstDivider is
        // set. Each divider starts at the child's top or left edge minus its margin and is offset
        // pixels long.
        for (int i = showFirstDivider ? 0 : 1; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params  = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getTop() - params.topMargin;
                bottom = top + offset;
            } else {
                left = child.getLeft() - params.leftMargin;
                right = left + offset;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }


        // The extra divider is placed just past the last visible child's bottom or right edge,
        // plus its margin.
        if (showLastDivider && childSize>0) {
            View child = parent.getChildAt(childSize-1);
            RecyclerView.LayoutParams params  = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + offset;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + offset;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    private int getOrientation2(RecyclerView parent) {
        // Subclasses of LinearLayoutManager pass this check; any other layout manager throws,
        // which stops both getItemOffsets and onDrawOver.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
