// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, float maxZoom) {
                return new CameraPosition(target, Math.min(zoom, maxZoom));
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(final float delta) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, float maxZoom) {
                return new CameraPosition(camera.target, Math.max(3, Math.min(maxZoom, camera.zoom + delta)));
            }
        };
    }

    /** The centre of the bounds, at a zoom that shows them. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, float maxZoom) {
                // Padding and view size are ignored here, unlike AMap, which fits the bounds to
                // the map's pixels less the padding. Zoom is log2(360/span), so a 1.40625° span
                // gives 8.
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                float zoom = span <= 0 ? maxZoom : (float) Math.max(3, Math.min(maxZoom, Math.log(360 / span) / Math.log(2)));
                return new CameraPosition(new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2), zoom);
            }
        };
    }
}
