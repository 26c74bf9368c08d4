/*
 * One Google Places text-search result, parsed by MapService from a PlaceResponse. The name
 * becomes the address name, the geometry location gives the coordinates, and vicinity is copied
 * into country or route when types contains "country" or "route".
 */
package panda.app.householdpowerplants.map.bean;

import java.util.ArrayList;

public class Place {
    private String name;

    private PlaceGeometry geometry;

    private String vicinity;

    private ArrayList<String> types;

    public String getName() {
        return name;
    }

    public PlaceGeometry getGeometry() {
        return geometry;
    }

    public String getVicinity() {
        return vicinity;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public static class PlaceGeometry {
        private PlaceLocation location;

        public static class PlaceLocation {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        public PlaceLocation getLocation() {
            return location;
        }

    }
}
