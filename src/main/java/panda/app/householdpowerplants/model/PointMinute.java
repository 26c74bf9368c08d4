/*
 * Models a minute-level data query for one device and its reply. The Request identifies the device
 * by ps_key and by default asks for point "p24" at a "60"-minute interval. It bounds the range
 * with start and end timestamps, all kept as strings. The reply is a list of MinuteList rows, each
 * pairing a time_stamp with its p24 value.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

import panda.android.lib.base.model.BaseModel;

public class PointMinute extends BaseModel {

    private List<MinuteList> result_data;

    public List<MinuteList> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<MinuteList> result_data) {
        this.result_data = result_data;
    }

    public static class MinuteList {

        /**
         * These fields are public as well as having accessors, so other code can read or write
         * them directly.
         */
        public String time_stamp;
        public String p24;

        public String getTime_stamp() {
            return time_stamp;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public String getP24() {
            return p24;
        }

        public void setP24(String p24) {
            this.p24 = p24;
        }
    }


    public static class Request extends BaseRequest {
        private String service = "queryDevicePointMinuteDataList";
        private String ps_key;
        /**
         * Must stay consistent with MinuteList, which has only a p24 field; values for any other
         * point name would have no field to land in.
         */
        private String points = "p24";
        private String end_time_stamp;
        private String minute_interval = "60";
        private String start_time_stamp;

        public String getService() {
            return service;
        }

        /**
         * service has a setter here, so one request object can be pointed at a different service
         * name.
         */
        public void setService(String service) {
            this.service = service;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getEnd_time_stamp() {
            return end_time_stamp;
        }

        public void setEnd_time_stamp(String end_time_stamp) {
            this.end_time_stamp = end_time_stamp;
        }

        public String getMinute_interval() {
            return minute_interval;
        }

        public void setMinute_interval(String minute_interval) {
            this.minute_interval = minute_interval;
        }

        public String getStart_time_stamp() {
            return start_time_stamp;
        }

        public void setStart_time_stamp(String start_time_stamp) {
            this.start_time_stamp = start_time_stamp;
        }
    }
}
