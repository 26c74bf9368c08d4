/*
 * Pairs the registerPs answer, whose result_data is a RegisterPsBean, with the request carrying
 * all of the plant's registration data. Request fields are set one by one through setters and have
 * no getters, so the class puts no rule on which fields must be set or in what order.
 */
package panda.app.householdpowerplants.model.registerps;

import panda.app.householdpowerplants.model.BaseRequest;

/**
 * The answer of registering a plant.
 */
public class RegisterPsResultInfo {
    private String result_code;
    private String result_msg;
    private RegisterPsBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public RegisterPsBean getResult_data() {
        return result_data;
    }

    /**
     * Every request object is tied to registerPs by the fixed service field. Unset String fields
     * stay null, while unset country_id and time_zone_id stay 0, a real int value rather than an
     * absent one, so a caller that forgets them leaves 0 in the request.
     */
    public static class Request extends BaseRequest {
        private String service = "registerPs";
        /**
         * sn, ps_name, ps_type and design_capacity are all strings; nothing here checks that
         * design_capacity holds a number.
         */
        private String sn;
        private String user_password;
        private String ps_name;
        private String ps_type;
        private String design_capacity;
        private String ps_location;
        /**
         * Two coordinate pairs are kept apart, longitude/latitude and
         * gprs_longitude/gprs_latitude, each a string, and nothing here keeps them in agreement.
         */
        private String longitude;
        private String latitude;
        private String gprs_longitude;
        private String gprs_latitude;
        /**
         * country_id is an int, the same type as CountryPo.getID(), while timezone is a string
         * beside the int time_zone_id; nothing links the two time zone fields.
         */
        private int country_id;
        private int time_zone_id;
        private String timezone;
        /**
         * The setter names follow the field names moble_tel and moble_tel_bak exactly as spelled.
         */
        private String moble_tel;
        private String moble_tel_bak;
        private String email;
        private String contact_name;
        private String create_user_id;
        private String org_id;
        private String set_user_org;
        private String safe_start_date;
        private String description;
        /**
         * The three lbs* fields are strings set separately from country_id, and nothing here ties
         * them to it.
         */
        private String lbsCountry;
        private String lbsAreaCode;
        private String lbsAreaName;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setUser_password(String user_password) {
            this.user_password = user_password;
        }

        public void setPs_name(String ps_name) {
            this.ps_name = ps_name;
        }

        public void setPs_type(String ps_type) {
            this.ps_type = ps_type;
        }

        public void setDesign_capacity(String design_capacity) {
            this.design_capacity = design_capacity;
        }

        public void setPs_location(String ps_location) {
            this.ps_location = ps_location;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setGprs_longitude(String gprs_longitude) {
            this.gprs_longitude = gprs_longitude;
        }

        public void setGprs_latitude(String gprs_latitude) {
            this.gprs_latitude = gprs_latitude;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public void setTime_zone_id(int time_zone_id) {
            this.time_zone_id = time_zone_id;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setMoble_tel(String moble_tel) {
            this.moble_tel = moble_tel;
        }

        public void setMoble_tel_bak(String moble_tel_bak) {
            this.moble_tel_bak = moble_tel_bak;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public void setSet_user_org(String set_user_org) {
            this.set_user_org = set_user_org;
        }

        public void setSafe_start_date(String safe_start_date) {
            this.safe_start_date = safe_start_date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLbsCountry(String lbsCountry) {
            this.lbsCountry = lbsCountry;
        }

        public void setLbsAreaCode(String lbsAreaCode) {
            this.lbsAreaCode = lbsAreaCode;
        }

        public void setLbsAreaName(String lbsAreaName) {
            this.lbsAreaName = lbsAreaName;
        }
    }
}
