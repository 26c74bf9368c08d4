/*
 * An EventBus message that carries only an integer code, whose meaning the poster and the
 * subscriber agree on.
 */
package panda.android.lib.base.control;

/**
 * An event posted on the EventBus, with a code saying what happened.
 */
public class BaseEvent {
    private int WHAT;

    public int getWHAT() {
        return WHAT;
    }

    public void setWHAT(int WHAT) {
        this.WHAT = WHAT;
    }
}
