/*
 * Holds one answer from the service, with fields named after the answer's keys. It sorts the
 * answer by its code: isStatusOk marks success and isTokenInvalid marks a session that must be
 * renewed.
 */
package panda.app.householdpowerplants.http.local;

/**
 * The service's answer: a code ("1" when it worked), a message and the data.
 */
public class JsonResults<T> {
    private String result_code;
    private String result_msg;
    private T result_data;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public T getResult_data() {
        return result_data;
    }

    public void setResult_data(T result_data) {
        this.result_data = result_data;
    }

    /**
     * Comparing from the literal means a missing (null) code is simply not ok, instead of
     * throwing.
     */
    public boolean isStatusOk() {
        return "1".equals(result_code);
    }

    /** The session's token is no longer accepted ("E00003" or "24"). */
    public boolean isTokenInvalid() {
        return "E00003".equals(result_code) || "24".equals(result_code);
    }
}
