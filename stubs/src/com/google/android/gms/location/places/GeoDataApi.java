// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Place suggestions: the held places whose name holds the query and that lie in the bounds. */
public class GeoDataApi {
    private static final Object[][] PLACES = {
            {"ChIJ-hefei", "Hefei, Anhui, China", 31.82, 117.23},
            {"ChIJ-munich", "Munich, Bavaria, Germany", 48.14, 11.58},
            {"ChIJ-sydney", "Sydney NSW, Australia", -33.87, 151.21},
            {"ChIJ-madrid", "Madrid, Spain", 40.42, -3.70},
            {"ChIJ-milan", "Milan, Lombardy, Italy", 45.46, 9.19},
    };

    /**
     * Matches a fixed list by name and latitude only, while Places queries its service; longitude,
     * the client and the filter are ignored here.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            double latitude = (Double) place[2];
            if (((String) place[1]).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                    && latitude >= bounds.southwest.latitude && latitude <= bounds.northeast.latitude) {
                found.add(new AutocompletePrediction((String) place[0], (String) place[1]));
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(found));
    }
}
