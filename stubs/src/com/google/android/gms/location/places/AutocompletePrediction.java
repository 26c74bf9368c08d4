// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/** One suggested place. */
public class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Ignores matchStyle here, whereas Places applies it to the matched parts of the text.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}
