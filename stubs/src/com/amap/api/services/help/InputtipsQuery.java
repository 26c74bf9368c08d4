// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.services.help;

/** The typed keyword, and the city the suggestions may be limited to. */
public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword;
        this.city = city == null ? "" : city;
    }
}
