// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.common.api;

/** One of the services a client connects to. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
