/*
 * Carries the int type the poster chooses, fixed when the event is made.
 */
package panda.app.householdpowerplants.control;

/**
 * Posted when the saved accounts changed.
 */
public class AccountModelEvent {
    private final int type;

    public AccountModelEvent(int type) {
        this.type = type;
    }
}
