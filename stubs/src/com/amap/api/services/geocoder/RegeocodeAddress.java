// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.geocoder;

/**
 * Holds only three of AMap's address fields.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String adCode;
    private final String district;

    RegeocodeAddress(String formatAddress, String adCode, String district) {
        this.formatAddress = formatAddress;
        this.adCode = adCode;
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getDistrict() {
        return district;
    }
}
