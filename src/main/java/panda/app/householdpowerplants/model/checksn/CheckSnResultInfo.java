/*
 * Pairs the checkSn answer, whose result_data is a CheckSnBean, with the request that asks for it.
 */
package panda.app.householdpowerplants.model.checksn;

import panda.app.householdpowerplants.model.BaseRequest;

/**
 * The answer of checking a device serial number.
 */
public class CheckSnResultInfo {
    private String result_code;
    private String result_msg;
    private CheckSnBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public CheckSnBean getResult_data() {
        return result_data;
    }

    public static class Request extends BaseRequest {
        private String service = "checkSn";
        private String sn;
        /**
         * is_check is a string like sn; a field never set stays null, and service is fixed to
         * checkSn for every instance.
         */
        private String is_check;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }
    }
}
