// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.location;

/** A located position, or an error (error code other than 0). */
public class AMapLocation {
    /**
     * AMap's version extends android.location.Location; this stub keeps only an error code and
     * coordinates.
     */
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    private final int errorCode;
    private final double latitude;
    private final double longitude;

    public AMapLocation(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
