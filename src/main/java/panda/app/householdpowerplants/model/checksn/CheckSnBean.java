/*
 * Holds the serial check outcome; is_exist is text, not a boolean, so callers compare strings.
 */
package panda.app.householdpowerplants.model.checksn;

/**
 * Whether a device serial number is registered already.
 */
public class CheckSnBean {
    private String is_exist;
    private String message;

    public String getIs_exist() {
        return is_exist;
    }

    public String getMessage() {
        return message;
    }
}
