package panda.app.householdpowerplants.control;

/**
 * Posted to show the service tab.
 */
public class GotoServiceFragmentEvent {
}
