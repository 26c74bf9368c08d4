// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Items near each other, shown as one marker at their centre. */
public class Cluster<T extends ClusterItem> {
    final List<T> items = new ArrayList<>();

    public Collection<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / items.size(), longitude / items.size());
    }
}
