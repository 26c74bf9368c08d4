/*
 * One Google geocoding result, parsed by GsonHelper in MapService, which takes the formatted
 * address as the place name, the nested geometry location as coordinates, and the address
 * components as country, route and postal code.
 */
package panda.app.householdpowerplants.map.bean;

import java.util.List;

public class GeocodeResult2 {
    private String formattedAddress;

    private Geometry geometry;

    private List<AddressComponent> addressComponents;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    /**
     * MapService copies longName into every PlaceAddress field whose tag (country, route or
     * postal_code) appears in types.
     */
    public static class AddressComponent {

        private String longName;

        private List<String> types;


        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }

    }

    public static class Geometry {

        private Location location;

        public Location getLocation() {
            return location;
        }

        public static class Location {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }

}
