/*
 * Keeps a touch gesture that starts inside this frame, such as dragging a map, from being taken
 * over by a scrolling parent.
 */
package panda.app.householdpowerplants.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 地图容器: keeps the touches that start on it (dragging the map) from scrolling the page around it
 */
public class CustomFrameLayout4Scroll extends FrameLayout {

    public CustomFrameLayout4Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Each event before the finger lifts asks the parent not to intercept; UP and CANCEL
        // release that hold.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
