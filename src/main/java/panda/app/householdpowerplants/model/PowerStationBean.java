/*
 * Pairs the getPowerStationInfo request, which names a plant and a user, with its answer. The
 * answer has a code, a message, and data giving the plant's name, location, description, expected
 * install date, country and two coordinate pairs. Every value is text and is read through getters
 * only.
 */
package panda.app.householdpowerplants.model;

/**
 * The plant's base information.
 */
public class PowerStationBean {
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
        private String description;
        /**
         * The date is text as the answer gives it and is not parsed here.
         */
        private String expect_install_date;
        /**
         * The plain pair and the map_ pair are kept apart. This class does not convert between
         * them, and each passes on as the answer gave it.
         */
        private String latitude;
        /**
         * lbsCountry is also plain text, with no parsing or checking here.
         */
        private String lbsCountry;
        private String longitude;
        private String map_latitude;
        private String map_longitude;
        private String ps_location;
        private String ps_name;

        public String getDescription() {
            return description;
        }

        public String getExpect_install_date() {
            return expect_install_date;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLbsCountry() {
            return lbsCountry;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMap_latitude() {
            return map_latitude;
        }

        public String getMap_longitude() {
            return map_longitude;
        }

        public String getPs_location() {
            return ps_location;
        }

        public String getPs_name() {
            return ps_name;
        }
    }

    /**
     * Unlike the other requests, this one also offers getUser_id, so the user id can be read back
     * after it is set.
     */
    public static class Request extends BaseRequest {
        private String ps_id;
        private String service = "getPowerStationInfo";
        private String user_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
