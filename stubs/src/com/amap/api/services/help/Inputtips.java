// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Suggests the known places whose name holds the keyword. */
public class Inputtips {
    private final InputtipsQuery query;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    /**
     * Answers from PoiItem.PLACES by title substring rather than AMap's servers; an empty keyword
     * gives an empty list, and this stub never throws.
     */
    public List<Tip> requestInputtips() throws AMapException {
        List<Tip> tips = new ArrayList<>();
        for (PoiItem place : PoiItem.PLACES) {
            if (!query.keyword.isEmpty() && place.getTitle().contains(query.keyword)
                    && (query.city.isEmpty() || query.city.equals(place.getCityName()))) {
                tips.add(new Tip(place.getTitle(), place.getPoiId(), place.getAdCode()));
            }
        }
        return tips;
    }
}
