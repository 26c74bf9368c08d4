/*
 * Passes a content view and its width and height straight to PopupWindow, adding nothing.
 */
package panda.app.householdpowerplants.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window of a given size showing a view.
 */
public class SizedPopupWindow extends PopupWindow {
    public SizedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
