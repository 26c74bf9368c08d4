// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
