/*
 * Adds no behaviour of its own; its one constructor passes the context straight to
 * RightLineSurfaceView.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;

/**
 * The animated flow from the panels on the storage home tab: the line animation of
 * RightLineSurfaceView on the top line.
 */
public class TopLineSurfaceView extends RightLineSurfaceView {
    public TopLineSurfaceView(Context context) {
        super(context);
    }
}
