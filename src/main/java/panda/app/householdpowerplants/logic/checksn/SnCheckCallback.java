/*
 * Receives the outcome of a serial-number check, with a message when the number is unavailable.
 */
package panda.app.householdpowerplants.logic.checksn;

public interface SnCheckCallback {
	void onAvailable();
	void onUnavailable(String message);

}
