// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.List;

/** A place: its id, name, address parts and position. The places that search knows are PLACES. */
public class PoiItem {
    /**
     * This stub's search answers from this fixed list. AMap's PoiItem has no such list, and its
     * items come from an online search.
     */
    public static final List<PoiItem> PLACES = Arrays.asList(
            new PoiItem("B001", "People's Square", "Shanghai", "Shanghai", "Huangpu", "310101", "Nanjing Road", 31.2304, 121.4737),
            new PoiItem("B002", "West Lake", "Zhejiang", "Hangzhou", "Xihu", "330106", "Longjing Road", 30.2431, 120.1500),
            new PoiItem("B003", "Tiananmen Square", "Beijing", "Beijing", "Dongcheng", "110101", "Chang'an Avenue", 39.9055, 116.3976),
            new PoiItem("B004", "Victoria Harbour", "Hong Kong", "Hong Kong", "Central", "810001", "Connaught Road", 22.2930, 114.1694),
            new PoiItem("B005", "Hillside Solar", "Shanghai", "Shanghai", "Minhang", "310112", "12 Orchard Lane", 31.2300, 121.4700));

    private final String poiId;
    private final String title;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String adCode;
    private final String snippet;
    private final LatLonPoint point;

    public PoiItem(String poiId, String title, String provinceName, String cityName, String adName, String adCode,
                   String snippet, double latitude, double longitude) {
        this.poiId = poiId;
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
        this.snippet = snippet;
        this.point = new LatLonPoint(latitude, longitude);
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDirection() {
        return "";
    }

    public String getBusinessArea() {
        return "";
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
