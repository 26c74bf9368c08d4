/*
 * Carries a plant's country code and its coordinates as text: one pair, and a second China pair.
 * These are read through getters only and add to what MapItem holds.
 */
package panda.app.householdpowerplants.map.bean;

/**
 * A plant's place on the map; a plant in China (country code 0086) may also carry coordinates for the Chinese map.
 */
public class MapMarker extends MapItem {

    private String countryCode;
    private String latitude;
    private String longitude;
    /**
     * All coordinates are strings, so a reader must parse them and allow for null or empty values.
     */
    private String chinaLatitude;
    private String chinaLongitude;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getChinaLatitude() {
        return chinaLatitude;
    }

    public String getChinaLongitude() {
        return chinaLongitude;
    }
}
