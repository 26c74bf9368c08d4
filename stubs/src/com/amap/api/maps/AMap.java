// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map: its camera and markers; a tap on it is told to the click listener. */
public class AMap {
    private static final float MAX_ZOOM = 19f;
    private CameraPosition camera = new CameraPosition(new LatLng(35, 105), 4);
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener clickListener;
    private boolean myLocationEnabled;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, MAX_ZOOM);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns every marker added since the last clear, in view or not, unlike AMap, which gives
     * only the markers now on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** What a tap at point does: tells the click listener. */
    public void performClick(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }
}
