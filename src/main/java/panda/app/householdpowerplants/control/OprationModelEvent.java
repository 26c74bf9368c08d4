package panda.app.householdpowerplants.control;

/**
 * Posted when the local device's own tab is chosen.
 */
public class OprationModelEvent {
}
