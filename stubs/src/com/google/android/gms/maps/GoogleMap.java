// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map: its camera and markers; taps on it and on its markers are told to the listeners. */
public class GoogleMap {
    /**
     * Fixed at 21 here, whereas on Google Maps the maximum depends on the map type and place.
     */
    private static final float MAX_ZOOM = 21f;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener clickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once; the camera is then idle. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, MAX_ZOOM);
        if (cameraIdleListener != null) {
            // Idle is reported at once, inside moveCamera, whereas Google Maps reports it after
            // the move has ended.
            cameraIdleListener.onCameraIdle();
        }
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, removed ones left out. */
    public List<Marker> getMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** What a tap at point does: tells the click listener. */
    public void performClick(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    /** What a tap on a marker does: tells the marker click listener. */
    public boolean performMarkerClick(Marker marker) {
        // If no listener consumes the tap, nothing else happens here, whereas Google Maps then
        // centres the marker and shows its info window.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
