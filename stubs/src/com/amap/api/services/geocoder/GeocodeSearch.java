// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

/** Names a position by the nearest known place within the query's radius. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap service, which asks its servers, this stub takes the nearest entry of
     * PoiItem.PLACES, accepts it within the larger of the radius and 50 km, and reports success
     * even when none is found.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiItem place : PoiItem.PLACES) {
            double dLat = (place.getLatLonPoint().getLatitude() - query.point.getLatitude()) * 111000;
            double dLon = (place.getLatLonPoint().getLongitude() - query.point.getLongitude()) * 111000
                    * Math.cos(Math.toRadians(query.point.getLatitude()));
            double distance = Math.sqrt(dLat * dLat + dLon * dLon);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        final RegeocodeResult result = nearest == null || best > Math.max(query.radius, 50000) ? new RegeocodeResult(null)
                : new RegeocodeResult(new RegeocodeAddress(nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName()
                + nearest.getSnippet(), nearest.getAdCode(), nearest.getAdName()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
