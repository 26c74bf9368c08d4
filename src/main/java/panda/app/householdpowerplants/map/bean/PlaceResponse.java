/*
 * Top-level Google Places text-search reply; MapService iterates its results.
 */
package panda.app.householdpowerplants.map.bean;

import java.util.ArrayList;

public class PlaceResponse {

    private ArrayList<Place> results;

    public ArrayList<Place> getResults() {
        return results;
    }
}
