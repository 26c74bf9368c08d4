/*
 * Wraps a MapMarker and its position as a ClusterItem for the Google Maps clustering utility,
 * which groups items by getPosition; getItem gives back the marker data.
 */
package panda.app.householdpowerplants.map.bean;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * ClusterItem
 */
public class GoogleClusterItem implements ClusterItem {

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
	public  LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	/**
	 * Both text getters return null, so no item carries a title or snippet.
	 */
	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getSnippet() {
		return null;
	}

}
