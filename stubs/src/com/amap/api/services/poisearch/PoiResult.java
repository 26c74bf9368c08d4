// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final List<PoiItem> pois;
    private final List<SuggestionCity> suggestionCities;

    PoiResult(List<PoiItem> pois, List<SuggestionCity> suggestionCities) {
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    public ArrayList<PoiItem> getPois() {
        return new ArrayList<>(pois);
    }

    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
