// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.location.places;

import java.util.Iterator;
import java.util.List;

/** The suggestions of one query. */
public class AutocompletePredictionBuffer implements Iterable<AutocompletePrediction> {
    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBuffer(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return predictions.iterator();
    }

    public int getCount() {
        return predictions.size();
    }

    /**
     * Does nothing in this stub, whereas Places frees the buffer's data here.
     */
    public void release() {
    }
}
