// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of the camera: from the camera before to the one after. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition camera, float maxZoom);
}
