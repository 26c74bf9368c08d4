/*
 * Holds the reply to a fault-count query and the request that asks for it. The reply is an
 * envelope of result_code, result_msg and a ResultDataBean that carries four integer tallies. The
 * nested Request adds plant, user and fault filters on top of BaseRequest, and it starts out with
 * the service name getAllPsFaultCount. Nothing here checks or combines values: callers fill and
 * read them through plain accessors.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

public class FaultCount extends BaseModel {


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

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * result_code and result_msg are kept as raw strings, and nothing in this class reads them, so
     * the caller decides whether a reply succeeded.
     */
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    /**
     * Holds four counts named advice1, prompt1, warn1 and fault1. A count that is never set stays
     * 0, so a missing count can't be told apart from a real zero.
     */
    public static class ResultDataBean {

        private int advice1;
        private int prompt1;
        private int warn1;
        private int fault1;

        public int getAdvice1() {
            return advice1;
        }

        public void setAdvice1(int advice1) {
            this.advice1 = advice1;
        }

        public int getPrompt1() {
            return prompt1;
        }

        public void setPrompt1(int prompt1) {
            this.prompt1 = prompt1;
        }

        public int getWarn1() {
            return warn1;
        }

        public void setWarn1(int warn1) {
            this.warn1 = warn1;
        }

        public int getFault1() {
            return fault1;
        }

        public void setFault1(int fault1) {
            this.fault1 = fault1;
        }
    }

    /**
     * Filter values are strings and start as null, so any filter the caller never sets is sent as
     * null, or left out, depending on how BaseRequest is serialized.
     */
    public static class Request extends BaseRequest {

        private String fault_code;
        private String psId;
        private String user_id;
        private String ps_key;
        private String startTime;
        private String endTime;
        private String faultStatus;
        /**
         * The service name is fixed when the object is built and this class has no setter for it,
         * so every instance names getAllPsFaultCount.
         */
        private String service = "getAllPsFaultCount";

        public String getFault_code() {
            return fault_code;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        public String getPsId() {
            return psId;
        }

        public void setPsId(String psId) {
            this.psId = psId;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }
    }
}
