/*
 * Pairs the resetPassword request, which takes an account and a serial number, with its answer.
 * The answer has a code, a message, and data holding the outcome, the new password and a message.
 */
package panda.app.householdpowerplants.model;

/**
 * The answer of resetting a password with the plant's serial number: the new password.
 */
public class ResetPwdResultInfo {
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    public String getResult_code() {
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
         * is_success, an int, reports the reset's own outcome beside the answer's result_code.
         */
        private int is_success;
        private String password;
        private String msg;

        public int getIs_success() {
            return is_success;
        }

        public String getPassword() {
            return password;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * The request names the account and the serial number together, and the caller sets both
     * before sending.
     */
    public static class Request extends BaseRequest {
        private String service = "resetPassword";
        private String sn;
        private String user_account;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }
    }
}
