// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    /**
     * These values are only stored in this stub and its client reads none of them, whereas AMap's
     * client follows mode and interval.
     */
    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean gpsFirst;
    private boolean wifiActiveScan = true;
    private boolean mockEnable;
    private long interval = 2000;

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public void setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }
}
