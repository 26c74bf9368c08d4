/*
 * Top-level Google Geocoding reply; MapService parses the JSON into it and walks results.
 */
package panda.app.householdpowerplants.map.bean;

import java.util.ArrayList;

public class GeocodeResponse {

    private ArrayList<GeocodeResult2> results;


    public ArrayList<GeocodeResult2> getResults() {
        return results;
    }


}
