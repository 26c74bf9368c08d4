/*
 * Models the response of the updatePowerStationForHousehold service and the request that calls it.
 * The response carries a result code, a message and a data object with a flag and three
 * serial-number lists, each held as a single string. Request carries the station id and the serial
 * numbers to add and to modify, with the service name fixed in its field.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

public class UpdatePowerStation extends BaseModel {

    private String result_code;
    private String result_msg;
    private UpdatePowerStationData result_data;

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

    public UpdatePowerStationData getResult_data() {
        return result_data;
    }

    public void setResult_data(UpdatePowerStationData result_data) {
        this.result_data = result_data;
    }

    /**
     * Private and non-static, so only this class can name the type, and each instance belongs to
     * an enclosing UpdatePowerStation.
     */
    private class UpdatePowerStationData {
        private String flag;
        private String not_exist_on_platform_sn_list;
        private String unavailable_sn_list;
        private String available_sn_list;

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setNot_exist_on_platform_sn_list(String not_exist_on_platform_sn_list) {
            this.not_exist_on_platform_sn_list = not_exist_on_platform_sn_list;
        }

        public void setUnavailable_sn_list(String unavailable_sn_list) {
            this.unavailable_sn_list = unavailable_sn_list;
        }

        public void setAvailable_sn_list(String available_sn_list) {
            this.available_sn_list = available_sn_list;
        }

        public String getFlag() {
            return flag;
        }

        public String getNot_exist_on_platform_sn_list() {
            return not_exist_on_platform_sn_list;
        }

        public String getUnavailable_sn_list() {
            return unavailable_sn_list;
        }


        public String getAvailable_sn_list() {
            return available_sn_list;
        }
    }

    public static class Request extends BaseRequest {
        /**
         * Fixed at construction with no setter, so every Request targets this one service.
         */
        private String service = "updatePowerStationForHousehold";
        /**
         * sn_add and sn_modify each hold serial numbers as one string; Request does not split or
         * check them.
         */
        private String sn_add;
        private String ps_id;
        private String sn_modify;

        public String getSn_add() {
            return sn_add;
        }

        public void setSn_add(String sn_add) {
            this.sn_add = sn_add;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getSn_modify() {
            return sn_modify;
        }

        public void setSn_modify(String sn_modify) {
            this.sn_modify = sn_modify;
        }
    }
}
