/*
 * Pairs a MapMarker with its LatLng so the AMap ClusterMarkerOverlay can group markers by the
 * position from getPosition, while getItem gives back the marker data once a cluster is handled.
 */
package panda.app.householdpowerplants.map.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.ClusterMarkerOverlay;

public class AMapClusterItem implements ClusterMarkerOverlay.ClusterItemInterface {

    /**
     * Marker data carried by this cluster item
     */
    private MapMarker item;
    private LatLng position;

    public MapMarker getItem() {
        return item;
    }

    public void setItem(MapMarker item) {
        this.item = item;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

}
