// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    public static final Api GEO_DATA_API = new Api("places.geo_data");
    public static final Api PLACE_DETECTION_API = new Api("places.place_detection");
    public static final GeoDataApi GeoDataApi = new GeoDataApi();
}
