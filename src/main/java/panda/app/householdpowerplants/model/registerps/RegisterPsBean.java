/*
 * Holds the registration outcome as two strings, flag and msg, with no setters, so they are
 * read-only after filling.
 */
package panda.app.householdpowerplants.model.registerps;

/**
 * The outcome of registering a plant.
 */
public class RegisterPsBean {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
