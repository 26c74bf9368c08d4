/*
 * Pairs the getPsCompensation request, made for one plant and one user, with its answer of a code,
 * a message and data.
 */
package panda.app.householdpowerplants.model;

/**
 * The plant's compensation figures.
 */
public class CompensationResponseBean {
    private String result_code;
    private ResultDataBean result_data;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public String getResult_msg() {
        return result_msg;
    }

    /**
     * Has no fields, so none of the answer's data is kept by this class.
     */
    public static class ResultDataBean {
    }

    /**
     * ps_id and user_id are set through setters, while the service name stays fixed.
     */
    public static class Request extends BaseRequest {
        private String ps_id;
        private String service = "getPsCompensation";
        private String user_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
