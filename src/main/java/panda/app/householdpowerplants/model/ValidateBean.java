/*
 * Holds the reachability answer as two strings, result_code and result_msg, both null if not
 * filled.
 */
package panda.app.householdpowerplants.model;

/**
 * The service's answer to a plain GET: it is reachable.
 */
public class ValidateBean {
    private String result_code;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }
}
