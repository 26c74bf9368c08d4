// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class MapsInitializer {
    /** The map needs nothing more here, so it is always ready. */
    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
