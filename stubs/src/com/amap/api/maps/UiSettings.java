// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps;

public class UiSettings {
    /**
     * These values are only stored, so no controls appear, unlike AMap's settings.
     */
    private boolean myLocationButton;
    private boolean zoomControls = true;
    private boolean compass;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
