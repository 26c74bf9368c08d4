// Replacement of SwipeMenuListView (not served): a ListView whose rows open a menu of buttons when swiped to
// the left (or by smoothOpenMenu); a tap on a button tells the listener the row and the button.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private int openPosition = -1;
    private float downX;
    private int downPosition;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** Shows the menu of the row at position, and hides any other. */
    public void smoothOpenMenu(int position) {
        // No sliding animation here, unlike the library: the wrapped adapter is told to redraw,
        // and a position of -1 (or no creator) closes every menu.
        openPosition = menuCreator == null ? -1 : position;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike the library's drag that follows the finger, this stub opens a menu only when the
        // finger lifts more than a quarter of the view's width to the left of where it went down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION
                && downX - ev.getX() > getWidth() / 4f) {
            smoothOpenMenu(downPosition);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            {
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        openPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row wraps the adapter's view on every call, and convertView is never
                // reused.
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(adapter.getView(position, null, row),
                        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (position == openPosition) {
                    addMenu(row, position);
                }
                return row;
            }
        });
    }

    private void addMenu(LinearLayout row, final int position) {
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.title);
            button.setTextSize(item.titleSize);
            button.setTextColor(item.titleColor);
            button.setBackground(item.background);
            button.setGravity(Gravity.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        smoothOpenMenu(-1);
                    }
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
    }
}
