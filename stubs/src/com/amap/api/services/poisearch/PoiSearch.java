// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

/** Finds the known places whose name or address holds the keyword (in the city, when limited to it). */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageNum;
        private int pageSize = 20;

        /**
         * type is ignored in this stub.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap's server search, hits come from PoiItem.PLACES and pageNum is ignored, so only
     * the first pageSize hits return; every other match, in the city or not, adds a suggestion
     * city, and success is always reported.
     */
    public void searchPOIAsyn() {
        final List<PoiItem> found = new ArrayList<>();
        final List<SuggestionCity> cities = new ArrayList<>();
        for (PoiItem place : PoiItem.PLACES) {
            boolean matches = !query.keyword.isEmpty() && (place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword));
            boolean inCity = !query.cityLimit || query.city.isEmpty() || query.city.equals(place.getCityName()) || query.city.equals(place.getAdCode());
            if (matches && inCity && found.size() < query.pageSize) {
                found.add(place);
            } else if (matches) {
                cities.add(new SuggestionCity(place.getCityName(), place.getAdCode()));
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(found, cities), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * Looks the id up in PoiItem.PLACES rather than asking AMap's servers.
     */
    public void searchPOIIdAsyn(final String poiId) {
        PoiItem found = null;
        for (PoiItem place : PoiItem.PLACES) {
            if (place.getPoiId().equals(poiId)) {
                found = place;
            }
        }
        final PoiItem item = found;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiItemSearched(item, item == null ? 1901 : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
