/*
 * Names the map provider; MapListener.onMapChange reports a switch between these two.
 */
package panda.app.householdpowerplants.map.bean;

/**
 * MapType
 *
 */
public enum MapType {
	Google,
	AMap,
}
