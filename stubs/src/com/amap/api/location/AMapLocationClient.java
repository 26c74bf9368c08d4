// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/** Reports the phone's last known position (GPS, else network) once it is started. */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        // This stub reports only once per startLocation and ignores the option's mode and
        // interval, unlike the AMap client, which by default keeps reporting every interval until
        // stopLocation.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location found = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (found == null) {
                    found = last;
                }
            }
        } catch (SecurityException e) {
            found = null;
        }
        return found == null ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0)
                : new AMapLocation(AMapLocation.LOCATION_SUCCESS, found.getLatitude(), found.getLongitude());
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
