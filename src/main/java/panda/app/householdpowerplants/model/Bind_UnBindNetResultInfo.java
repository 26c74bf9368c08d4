/*
 * Pairs the bind request with its answer. Request names the bindMobileTel service and carries the
 * user, the phone number and the validation code; the outer class holds the reply.
 */
package panda.app.householdpowerplants.model;

/**
 * The answer of binding a phone number to the user.
 */
public class Bind_UnBindNetResultInfo {
    /**
     * result_code is an int here, not text as in JsonResults, so it is compared as a number.
     */
    private int result_code;
    private String result_msg;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * The outcome of the binding itself, with its own state and message beside the answer's
         * code.
         */
        private int state;
        private String msg;

        public int getState() {
            return state;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Request extends BaseRequest {
        /**
         * Preset to the service name and has no setter, so callers cannot change it.
         */
        private String service = "bindMobileTel";
        private String user_id;
        private String validate_code;
        private String mobile_tel;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setValidate_code(String validate_code) {
            this.validate_code = validate_code;
        }

        public void setMobile_tel(String mobile_tel) {
            this.mobile_tel = mobile_tel;
        }
    }
}
