// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items that fall in one grid cell at the map's zoom (a cell is a tenth of the visible width) and has the
 * renderer draw them; a tap on a drawn marker goes to the cluster or item listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        // A simple grid stands in for the distance-based grouping of the Maps utility library, and
        // clustering runs at once on the calling thread instead of in the background.
        double cell = 36 / Math.pow(2, map.getCameraPosition().zoom);
        Map<String, Cluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            String key = Math.floor(item.getPosition().latitude / cell) + "," + Math.floor(item.getPosition().longitude / cell);
            Cluster<T> cluster = cells.get(key);
            if (cluster == null) {
                cluster = new Cluster<>();
                cells.put(key, cluster);
            }
            cluster.items.add(item);
        }
        renderer.render(cells.values());
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object drawn = renderer.getDrawn(marker);
        if (drawn instanceof Cluster) {
            return clusterClickListener != null && clusterClickListener.onClusterClick((Cluster<T>) drawn);
        }
        return drawn != null && itemClickListener != null && itemClickListener.onClusterItemClick((T) drawn);
    }
}
