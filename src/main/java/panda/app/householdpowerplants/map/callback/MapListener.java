package panda.app.householdpowerplants.map.callback;

import java.util.List;

import panda.app.householdpowerplants.map.bean.MapType;

/**
 * Callbacks a map view raises toward its host; each map type reports through the same methods.
 */
public interface MapListener {

	/**
	 * Called when the map type changes.
	 * @param type
	 */
	public abstract void onMapChange(MapType type);

	/**
	 * Called when the map is ready.
	 */
	public abstract void onMapReady();
	
	/**
	 * Called when the location changes.
	 * @param locations
	 */
	public abstract void onLocationChange(double[] locations);
	
	/**
	 * MapClick Event
	 * @param locations
	 */
	public abstract void onMapClick(double[] locations);

	/**
	 * The list is raw, so the element type depends on which map raised the click.
	 */
	public abstract void onClusterClick(List markers);
}
