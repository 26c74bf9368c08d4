// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.help;

/** A suggestion while a place's name is typed. */
public class Tip {
    private final String name;
    private final String poiID;
    private final String adcode;

    public Tip(String name, String poiID, String adcode) {
        this.name = name;
        this.poiID = poiID;
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getAdcode() {
        return adcode;
    }
}
