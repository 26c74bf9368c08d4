/*
 * Holds the getPsDetailWithPsType answer and its request. result_data gathers ValueMapBean values
 * by code name, several of them with a *_virgin copy beside them, plus the ps_health_status number
 * and one StorageInverterDataBean per inverter entry. ValueMapBean, defined here, is the base of
 * StorageModel's nested map types, so changing its fields changes every one of them.
 */
package panda.app.householdpowerplants.model.storage;

import java.util.List;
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

    /**
     * The storage plant's state, today's energy flows and the environmental totals.
     */
    public static class ResultDataBean {
        private ValueMapBean P83072_map;
        /**
         * Each *_virgin map is a separate ValueMapBean beside the one without the suffix; nothing
         * here relates their values.
         */
        private ValueMapBean P83072_map_virgin;
        private ValueMapBean P83077_map;
        private ValueMapBean P83088_map;
        private ValueMapBean P83089_map;
        private ValueMapBean P83089_map_virgin;
        private ValueMapBean P83102_map;
        private ValueMapBean P83102_map_virgin;
        private ValueMapBean co2_reduce_total;
        private ValueMapBean coal_reduce_total;
        /**
         * ps_health_status is a plain int, so an absent value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int ps_health_status;
        /**
         * Returned by reference; it is null if nothing filled it and empty if the answer held an
         * empty list.
         */
        private List<StorageInverterDataBean> storage_inverter_data;
        private ValueMapBean tree_reduce_total;
        private ValueMapBean zfzy_map;
        private ValueMapBean zfzy_map_virgin;

        public ValueMapBean getP83072_map() {
            return P83072_map;
        }

        public ValueMapBean getP83072_map_virgin() {
            return P83072_map_virgin;
        }

        public ValueMapBean getP83077_map() {
            return P83077_map;
        }

        public ValueMapBean getP83088_map() {
            return P83088_map;
        }

        public ValueMapBean getP83089_map() {
            return P83089_map;
        }

        public ValueMapBean getP83089_map_virgin() {
            return P83089_map_virgin;
        }

        public ValueMapBean getP83102_map() {
            return P83102_map;
        }

        public ValueMapBean getP83102_map_virgin() {
            return P83102_map_virgin;
        }

        public ValueMapBean getCo2_reduce_total() {
            return co2_reduce_total;
        }

        public ValueMapBean getCoal_reduce_total() {
            return coal_reduce_total;
        }

        public int getPs_health_status() {
            return ps_health_status;
        }

        public List<StorageInverterDataBean> getStorage_inverter_data() {
            return storage_inverter_data;
        }

        public ValueMapBean getTree_reduce_total() {
            return tree_reduce_total;
        }

        public ValueMapBean getZfzy_map() {
            return zfzy_map;
        }

        public ValueMapBean getZfzy_map_virgin() {
            return zfzy_map_virgin;
        }
    }

    public static class Request extends BaseRequest {
        private String ps_id;
        /**
         * service is fixed for every instance; only ps_id is settable, and nothing here reads it
         * back.
         */
        private String service = "getPsDetailWithPsType";

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }

    /**
     * The storage inverter's values: P13141 the battery level.
     */
    public static class StorageInverterDataBean {
        private ValueMapBean P13115_map;
        private ValueMapBean P13121_map;
        private ValueMapBean P13126_map;
        /**
         * P13141 is a float rather than a ValueMapBean, so it carries no unit and stays 0 when
         * nothing assigns it.
         */
        private float P13141;
        private ValueMapBean P13149_map;
        private ValueMapBean P13150_map;

        public ValueMapBean getP13115_map() {
            return P13115_map;
        }

        public ValueMapBean getP13121_map() {
            return P13121_map;
        }

        public ValueMapBean getP13126_map() {
            return P13126_map;
        }

        public float getP13141() {
            return P13141;
        }

        public ValueMapBean getP13149_map() {
            return P13149_map;
        }

        public ValueMapBean getP13150_map() {
            return P13150_map;
        }
    }

    /**
     * A value with its unit.
     */
    public static class ValueMapBean {
        /**
         * Both parts are strings with no setters, so a caller parses value itself and must allow
         * null; unit can be null on its own.
         */
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }
}
