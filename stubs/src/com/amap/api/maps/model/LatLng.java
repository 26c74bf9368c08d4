// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // There is no clamping or wrapping here, unlike AMap's LatLng.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
