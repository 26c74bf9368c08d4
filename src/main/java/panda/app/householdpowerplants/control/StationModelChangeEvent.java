package panda.app.householdpowerplants.control;

/**
 * Posted when the current plant changed.
 */
public class StationModelChangeEvent {
}
