/*
 * Feeds an auto-complete dropdown with Google Places predictions. On its worker thread, the filter
 * asks the Places API for predictions of the typed text within the given bounds and filter, then
 * copies each one into a PlaceItem. publishResults then swaps these items into the adapter on the
 * UI thread. The caller supplies the GoogleApiClient, and no lookup happens unless that client is
 * connected.
 */
package panda.app.householdpowerplants.map.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Suggestions of Google places in the bounds while a keyword is typed.
 */
public class GoogleTipAdapter extends ArrayAdapter<GoogleTipAdapter.PlaceItem> {

    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter placeFilter;

    public GoogleTipAdapter(Context context, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter placeFilter) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.placeFilter = placeFilter;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // With no text, or with a client that is not connected, the results stay empty and
                // the list is cleared.
                if (constraint != null && apiClient.isConnected()) {
                    // await blocks the filter thread for up to 60 seconds. This is allowed because
                    // performFiltering runs off the UI thread.
                    AutocompletePredictionBuffer buffer = Places.GeoDataApi
                            .getAutocompletePredictions(apiClient, constraint.toString(), bounds, placeFilter)
                            .await(60, TimeUnit.SECONDS);
                    List<PlaceItem> items = new ArrayList<>();
                    for (AutocompletePrediction prediction : buffer) {
                        // getFullText(null) gives the whole prediction text with no styling on the
                        // matched parts.
                        items.add(new PlaceItem(prediction.getPlaceId(), prediction.getFullText(null)));
                    }
                    // The buffer is released only after the loop has read every prediction out of
                    // it.
                    buffer.release();
                    results.values = items;
                    results.count = items.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<PlaceItem>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A suggested place: its id and the text typed into the search when it is chosen.
     */
    public static class PlaceItem {
        public CharSequence placeId;
        public CharSequence keyword;

        PlaceItem(CharSequence placeId, CharSequence keyword) {
            this.placeId = placeId;
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            // ArrayAdapter uses toString() for the row text, and by default for the text a chosen
            // suggestion puts in the field, so both become the full prediction text.
            return keyword.toString();
        }
    }
}
