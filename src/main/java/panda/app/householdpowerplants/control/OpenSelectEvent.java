package panda.app.householdpowerplants.control;

/**
 * Posted when a device was chosen for the statistics.
 */
public class OpenSelectEvent {
}
