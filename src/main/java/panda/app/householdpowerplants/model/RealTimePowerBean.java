/*
 * Pairs the getDeviceRealTimeData request, which names one device by uuid, with its answer. The
 * answer has a code, a message, and data holding P24 and a list of property readings. Each reading
 * pairs a numeric property code with its value as text, so a caller finds a reading by its code
 * and then parses the value.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

/**
 * A device's live readings.
 */
public class RealTimePowerBean {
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
        private String P24;
        private List<devicePropertyValueListBean> devicePropertyValueList;

        public String getP24() {
            return P24;
        }

        public List<devicePropertyValueListBean> getDevicePropertyValueList() {
            return devicePropertyValueList;
        }

        public static class devicePropertyValueListBean {
            private int property_code;
            /**
             * The value is text, not a number, so the reader converts it.
             */
            private String property_value;

            public int getProperty_code() {
                return property_code;
            }

            public String getProperty_value() {
                return property_value;
            }
        }
    }

    public static class Request extends BaseRequest {
        private String service = "getDeviceRealTimeData";
        private String uuid;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
