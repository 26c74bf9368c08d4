/*
 * A ViewPager that ignores touch entirely: it never intercepts its children's touches and consumes
 * none itself, so swipes do nothing while its children still get their own touches.
 */
package panda.app.householdpowerplants.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that doesn't slide with the finger: its pages change only through setCurrentItem.
 */
public class UersDefinedViewNoSlide extends ViewPager {

    public UersDefinedViewNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
