package panda.app.householdpowerplants.model.storage;

import panda.app.householdpowerplants.model.BaseRequest;

/**
 * The storage plant's details and today's values.
 */
public class PsDetailsInfo {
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

    public static class ResultDataBean {
        private String P83072_map;
        private String P83072_map_virgin;
        private String P83077_map;
        private String P83088_map;
        private String P83089_map;
        private String P83089_map_virgin;
        private String P83102_map;
        private String P83102_map_virgin;
        private String co2_reduce_total;
        private String coal_reduce_total;
        private String ps_health_status;
        private String storage_inverter_data;
        private String tree_reduce_total;
        private String zfzy_map;
        private String zfzy_map_virgin;

        public String getP83072_map() {
            return P83072_map;
        }

        public String getP83072_map_virgin() {
            return P83072_map_virgin;
        }

        public String getP83077_map() {
            return P83077_map;
        }

        public String getP83088_map() {
            return P83088_map;
        }

        public String getP83089_map() {
            return P83089_map;
        }

        public String getP83089_map_virgin() {
            return P83089_map_virgin;
        }

        public String getP83102_map() {
            return P83102_map;
        }

        public String getP83102_map_virgin() {
            return P83102_map_virgin;
        }

        public String getCo2_reduce_total() {
            return co2_reduce_total;
        }

        public String getCoal_reduce_total() {
            return coal_reduce_total;
        }

        public String getPs_health_status() {
            return ps_health_status;
        }

        public String getStorage_inverter_data() {
            return storage_inverter_data;
        }

        public String getTree_reduce_total() {
            return tree_reduce_total;
        }

        public String getZfzy_map() {
            return zfzy_map;
        }

        public String getZfzy_map_virgin() {
            return zfzy_map_virgin;
        }
    }

    public static class Request extends BaseRequest {
        private String ps_id;
        private String service = "getPsDetailWithPsType";

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
