// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps.utils.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Groups the items that lie within a cell of the map into one marker each. */
public class ClusterMarkerOverlay {
    public interface ClusterItemInterface {
        LatLng getPosition();
    }

    public interface ClusterRender {
        Drawable getDrawAble(int clusterNum);
    }

    public interface ClusterMarkerClickListener {
        boolean onClusterMarkerClick(Marker marker, List<ClusterItemInterface> clusterItems);
    }

    private final AMap map;
    private final List<? extends ClusterItemInterface> items;
    private final double cellDegrees;
    private ClusterRender renderer;
    private ClusterMarkerClickListener clickListener;
    private final List<Marker> markers = new ArrayList<>();
    private final List<List<ClusterItemInterface>> clusters = new ArrayList<>();

    public ClusterMarkerOverlay(AMap map, List<? extends ClusterItemInterface> items, int clusterSize, Context context) {
        this.map = map;
        this.items = items;
        this.cellDegrees = clusterSize / 100.0;
        cluster();
    }

    public void setClusterRenderer(ClusterRender renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(ClusterMarkerClickListener listener) {
        clickListener = listener;
    }

    private void cluster() {
        for (ClusterItemInterface item : items) {
            List<ClusterItemInterface> home = null;
            for (List<ClusterItemInterface> cluster : clusters) {
                LatLng first = cluster.get(0).getPosition();
                if (Math.abs(first.latitude - item.getPosition().latitude) < cellDegrees
                        && Math.abs(first.longitude - item.getPosition().longitude) < cellDegrees) {
                    home = cluster;
                }
            }
            if (home == null) {
                home = new ArrayList<>();
                clusters.add(home);
                markers.add(map.addMarker(new MarkerOptions().position(item.getPosition())));
            }
            home.add(item);
        }
    }

    /** What a tap on the marker of index does: tells the listener its items. */
    public boolean performClick(int index) {
        return clickListener != null && clickListener.onClusterMarkerClick(markers.get(index), clusters.get(index));
    }
}
