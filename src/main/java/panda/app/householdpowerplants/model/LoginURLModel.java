/*
 * Models the reply to a service-mapping lookup and the request that asks for it. The reply holds a
 * result code and message, plus a ResultDataBean. That bean carries an API address, its
 * availability flag, app and web addresses, a visitor account with password, and create and update
 * times, all kept as the raw strings received. The nested Request fixes the service name and
 * carries the api_url to look up. Nothing here checks the result code or parses the flag strings,
 * so callers must do both.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

public class LoginURLModel extends BaseModel {

    /**
     * Kept as a string, so codes have to be compared by string equality, not numerically.
     */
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
     * Payload of the reply. It stays null when the reply carries no result_data, so check it
     * before calling its getters.
     */
    public static class ResultDataBean {

        private String create_time;
        private String is_have_visitor;
        private String remark;
        private String api_url;
        /**
         * Kept as the raw string; this class does no conversion to a boolean.
         */
        private String api_is_available;
        private String sunhome_app_url;
        private String sunhome_web_url;
        private String update_time;
        /**
         * visitor_account and visitor_password go together with is_have_visitor; all three are
         * plain strings and nothing here validates them.
         */
        private String visitor_account;
        private String visitor_password;

        public String getIs_have_visitor() {
            return is_have_visitor;
        }

        public void setIs_have_visitor(String is_have_visitor) {
            this.is_have_visitor = is_have_visitor;
        }

        public String getVisitor_account() {
            return visitor_account;
        }

        public void setVisitor_account(String visitor_account) {
            this.visitor_account = visitor_account;
        }

        public String getVisitor_password() {
            return visitor_password;
        }

        public void setVisitor_password(String visitor_password) {
            this.visitor_password = visitor_password;
        }

        public String getSunhome_web_url() {
            return sunhome_web_url;
        }

        public void setSunhome_web_url(String sunhome_web_url) {
            this.sunhome_web_url = sunhome_web_url;
        }

        public String getApi_is_available() {
            return api_is_available;
        }

        public void setApi_is_available(String api_is_available) {
            this.api_is_available = api_is_available;
        }

        public String getApi_url() {
            return api_url;
        }

        public void setApi_url(String api_url) {
            this.api_url = api_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSunhome_app_url() {
            return sunhome_app_url;
        }

        public void setSunhome_app_url(String sunhome_app_url) {
            this.sunhome_app_url = sunhome_app_url;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
    /**
     * service is fixed and has no getter or setter; api_url is the only value the caller chooses.
     */
    public static class Request extends BaseRequest {

        private String api_url;
        private String service = "getCloudServiceMappingConfig";

        public String getApi_url() {
            return api_url;
        }

        public void setApi_url(String api_url) {
            this.api_url = api_url;
        }
    }
}
