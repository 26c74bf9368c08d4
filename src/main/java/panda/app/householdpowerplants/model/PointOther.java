/*
 * Models a day/month/year data query for one device and its reply. The Request asks for points p1
 * and p805 by default over a start/end range, with order "0" unless changed; data_type and
 * query_type are left for the caller to set. The reply holds a result code and message, plus a
 * ResultDataBean with one list per point. Each row has a time_stamp and two values stored under
 * the JSON keys "2" and "4". Those keys are mapped to point2 and point4 twice, by Gson annotations
 * on the fields and by fastjson annotations on the accessors, so both libraries read the same
 * names.
 */
package panda.app.householdpowerplants.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import panda.android.lib.base.model.BaseModel;

public class PointOther extends BaseModel {

    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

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
     * Holds one list per requested point; a point missing from the reply leaves its list null.
     */
    public static class ResultDataBean {
        private List<P1Bean> p1;
        private List<P805Bean> p805;

        public List<P1Bean> getP1() {
            return p1;
        }

        public void setP1(List<P1Bean> p1) {
            this.p1 = p1;
        }

        public List<P805Bean> getP805() {
            return p805;
        }

        public void setP805(List<P805Bean> p805) {
            this.p805 = p805;
        }

        /**
         * P1Bean and P805Bean have identical fields and key mappings. A change to the mapping in
         * one must be repeated in the other for both lists to parse the same way.
         */
        public static class P1Bean {

            private String time_stamp;
            /**
             * Gson reads the key "2" into this field, since a Java field cannot be named "2"; the
             * same applies to "4" below.
             */
            @SerializedName("2")
            private String point2;
            @SerializedName("4")
            private String point4;

            @JSONField(name = "2")
            public String getPoint2() {
                return point2;
            }

            @JSONField(name = "2")
            public void setPoint2(String point2) {
                this.point2 = point2;
            }

            @JSONField(name = "4")
            public String getPoint4() {
                return point4;
            }

            @JSONField(name = "4")
            public void setPoint4(String point4) {
                this.point4 = point4;
            }

            public String getTime_stamp() {
                return time_stamp;
            }

            public void setTime_stamp(String time_stamp) {
                this.time_stamp = time_stamp;
            }
        }

        public static class P805Bean {

            private String time_stamp;
            @SerializedName("2")
            private String point2;
            @SerializedName("4")
            private String point4;

            @JSONField(name = "2")
            public String getPoint2() {
                return point2;
            }

            @JSONField(name = "2")
            public void setPoint2(String point2) {
                this.point2 = point2;
            }

            @JSONField(name = "4")
            public String getPoint4() {
                return point4;
            }

            @JSONField(name = "4")
            public void setPoint4(String point4) {
                this.point4 = point4;
            }

            public String getTime_stamp() {
                return time_stamp;
            }

            public void setTime_stamp(String time_stamp) {
                this.time_stamp = time_stamp;
            }
        }
    }

    public static class Request extends BaseRequest {

        private String service = "queryDevicePointsDayMonthYearDataList";
        private String ps_key;
        /**
         * Comma-separated point list. A point name other than p1 or p805 would have no list in
         * ResultDataBean to receive it.
         */
        private String data_point = "p1,p805";
        private String order = "0";
        private String start_time;
        private String end_time;
        /**
         * data_type and query_type have no defaults and stay null unless the caller sets them.
         */
        private String data_type;
        private String query_type;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            // service has a setter here, so the same request object can name a different service.
            this.service = service;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }

        public String getData_point() {
            return data_point;
        }

        public void setData_point(String data_point) {
            this.data_point = data_point;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getQuery_type() {
            return query_type;
        }

        public void setQuery_type(String query_type) {
            this.query_type = query_type;
        }
    }
}
