/*
 * Adds no behaviour of its own; its one constructor passes the context straight to
 * Left1SurfaceView.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;

/**
 * The animated flow into the battery on the storage home tab: the flow animation of
 * Left1SurfaceView on the battery's side.
 */
public class LeftSurfaceView extends Left1SurfaceView {
    public LeftSurfaceView(Context context) {
        super(context);
    }
}
