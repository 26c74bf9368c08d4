// Replacement of PagerSlidingTabStrip (not served): a row of tabs, one for each page of a ViewPager.
package com.gxz;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    /** Shows a tab with the title of each page; a tap on one turns to its page. */
    public void setViewPager(final ViewPager pager) {
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            tabs.addView(tab);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Selection here only recolours the tab text with two fixed colours; the library draws an
     * indicator line under the current tab and takes its colours from layout attributes.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFF2E7D32 : 0xFF666666);
        }
    }
}
