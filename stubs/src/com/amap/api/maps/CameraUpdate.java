// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera: from the camera before to the one after. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition camera, float maxZoom);
}
