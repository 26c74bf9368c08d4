// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.core;

/** A city where a search would find more. */
public class SuggestionCity {
    private final String cityName;
    private final String adCode;

    public SuggestionCity(String cityName, String adCode) {
        this.cityName = cityName;
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }
}
