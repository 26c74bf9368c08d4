/*
 * Abstract base with no members, so it adds no shared state or behavior.
 */
package panda.app.householdpowerplants.map.bean;

public abstract class MapItem {

}
