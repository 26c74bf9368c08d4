/*
 * Holds a user's login response and, once initModel has run, derives two view objects from it.
 * Something outside this class fills the response fields from the server reply. initModel then
 * copies plant and installer details from the first entry of user_ps_type_and_installer_list into
 * the top-level fields. It serializes the whole bean with Gson and reads that JSON back as a
 * UserInfoModel and as an OperationModel, so each one receives every value whose JSON key matches
 * one of its field names. Until initModel runs, getUserInfo and getOperation return null unless a
 * setter filled them. The nested Request carries the account and password for the login call.
 */
package panda.app.householdpowerplants.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.model.NetResultInfo;

public class LoginResultBean extends NetResultInfo {
    private String disable_time;
    private String err_times;
    private String installer_id ;
    private String installer_phone;

    private String isDST;
    private String logo;
    private String logo_https_url;
    /**
     * login_state, user_id, mobile_tel, email, token and state start as empty strings rather than
     * null, so their getters return "" when nothing has assigned them.
     */
    private String login_state = "";
    private String min_date ;
    /**
     * Rebuilt by initModel from this bean's own JSON, so any value set earlier is replaced when
     * initModel runs; the same holds for userInfo.
     */
    private OperationModel operation;
    private String org_id;
    private String org_name;
    private String org_timezone;
    private String password;
    private ArrayList<AuthorityPo> privileges;
    private String ps_id;
    private String remain_times;
    private String server_tel;
    private String sex;
    private StationModel station;
    private String timeZone;
    private UserInfoModel userInfo;
    private String user_account;
    private String user_id = "";
    private String user_level;
    private String user_name;
    /**
     * initModel reads only the first element; this class never reads the later entries.
     */
    private List<UserPsTypeAndInstallerListBean> user_ps_type_and_installer_list;
    private String work_tel;
    private String mobile_tel = "" ;
    private String email = "";
    private String token = "" ;
    private String state = "";


    private String countryid = "1" ;

    /**
     * Must run after the response fields are filled, because it copies their current values.
     * Calling it again rebuilds userInfo and operation from whatever state the bean has at that
     * moment.
     */
    public void initModel() {

        // Stays empty when the list is null or empty, so operation then gets "" as its installer
        // name rather than null.
        String ins_name = "" ;

        // With no entries, ps_id, installer_id and installer_phone keep whatever values they
        // already held.
        if (user_ps_type_and_installer_list != null && user_ps_type_and_installer_list.size() > 0){
            // Example: for a list whose first entry has ps_id "A" and installer "B", ps_id becomes
            // "A" and the installer name becomes "B"; a second entry changes nothing.
            UserPsTypeAndInstallerListBean obj = user_ps_type_and_installer_list.get(0);
            ps_id = obj.getPs_id();
            ins_name = obj.getInstaller();
            // installer_id is taken from the entry's installer_org_id, not from a field called
            // installer_id.
            installer_id = obj.getInstaller_org_id();
            installer_phone = obj.getInstaller_phone();

        }
        // Gson writes every non-null field, including inherited ones and the current userInfo and
        // operation as nested objects. It leaves null fields out, so those keys are simply absent
        // from the target models.
        Gson gson = new Gson();
        String line = gson.toJson(this);
        //将某个json字符串转换成对象
        userInfo = gson.fromJson(line, UserInfoModel.class);
        operation = gson.fromJson(line, OperationModel.class);

        // Needed as a separate step because ins_name is a local and never appears in the JSON.
        // Gson turns a JSON object into a non-null result, so operation exists here.
        operation.setInstaller_name(ins_name);
    }

    public String getInstaller_id() {
        return installer_id;
    }

    public String getInstaller_phone() {
        return installer_phone;
    }

    public String getPs_id() {
        return ps_id;
    }

    public void setPs_id(String ps_id) {
        this.ps_id = ps_id;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getMin_date() {
        return min_date;
    }

    public void setMin_date(String min_date) {
        this.min_date = min_date;
    }

    public String getErr_times() {
        return err_times;
    }

    public void setErr_times(String err_times) {
        this.err_times = err_times;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(String remain_times) {
        this.remain_times = remain_times;
    }

    public String getDisable_time() {
        return disable_time;
    }

    public void setDisable_time(String disable_time) {
        this.disable_time = disable_time;
    }

    public StationModel getStation() {
        return station;
    }

    public void setStation(StationModel station) {
        this.station = station;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public OperationModel getOperation() {
        return operation;
    }

    public void setOperation(OperationModel operation) {
        this.operation = operation;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrg_timezone() {
        return org_timezone;
    }

    public void setOrg_timezone(String org_timezone) {
        this.org_timezone = org_timezone;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getLogin_state() {
        return login_state;
    }

    public void setLogin_state(String login_state) {
        this.login_state = login_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile_tel() {
        return mobile_tel;
    }

    public void setMobile_tel(String mobile_tel) {
        this.mobile_tel = mobile_tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWork_tel() {
        return work_tel;
    }

    public void setWork_tel(String work_tel) {
        this.work_tel = work_tel;
    }

    public String getLogo_https_url() {
        return logo_https_url;
    }

    public void setLogo_https_url(String logo_https_url) {
        this.logo_https_url = logo_https_url;
    }

    public ArrayList<AuthorityPo> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(ArrayList<AuthorityPo> privileges) {
        this.privileges = privileges;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getIsDST() {
        return isDST;
    }

    public void setIsDST(String isDST) {
        this.isDST = isDST;
    }

    public String getServer_tel() {
        return server_tel;
    }

    public void setServer_tel(String server_tel) {
        this.server_tel = server_tel;
    }

    public List<UserPsTypeAndInstallerListBean> getUser_ps_type_and_installer_list() {
        return user_ps_type_and_installer_list;
    }

    /**
     * Lets a caller supply userInfo directly; the next initModel call overwrites it.
     */
    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setInstaller_id(String installer_id) {
        this.installer_id = installer_id;
    }

    public void setInstaller_phone(String installer_phone) {
        this.installer_phone = installer_phone;
    }


    public void setUser_ps_type_and_installer_list(List<UserPsTypeAndInstallerListBean> user_ps_type_and_installer_list) {
        this.user_ps_type_and_installer_list = user_ps_type_and_installer_list;
    }

    /**
     * One entry of the plant/installer list. initModel reads ps_id, installer, installer_org_id
     * and installer_phone from it; the remaining fields are reachable only through the getters.
     */
    public static class UserPsTypeAndInstallerListBean {

        private String installer;
        private String installer_phone;
        private String org_index_code;
        private String ps_id;
        private String ps_type;
        private String installer_org_id;
        private String root_org_id;

        public String getRoot_org_id() {
            return root_org_id;
        }

        public void setRoot_org_id(String root_org_id) {
            this.root_org_id = root_org_id;
        }

        public String getInstaller_org_id() {
            return installer_org_id;
        }

        public void setInstaller_org_id(String installer_org_id) {
            this.installer_org_id = installer_org_id;
        }

        public String getPs_type() {
            return ps_type;
        }

        public void setPs_type(String ps_type) {
            this.ps_type = ps_type;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getInstaller() {
            return installer;
        }

        public void setInstaller(String installer) {
            this.installer = installer;
        }

        public String getInstaller_phone() {
            return installer_phone;
        }

        public void setInstaller_phone(String installer_phone) {
            this.installer_phone = installer_phone;
        }

        public String getOrg_index_code() {
            return org_index_code;
        }

        public void setOrg_index_code(String org_index_code) {
            this.org_index_code = org_index_code;
        }
    }


    /**
     * Login request body. service is fixed to "login" and has no accessor, so callers set only the
     * account and password.
     */
    public static class Request extends BaseRequest{
        private  String  service = "login";
        private  String  user_account;
        private  String  user_password;

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getUser_password() {
            return user_password;
        }

        public void setUser_password(String user_password) {
            this.user_password = user_password;
        }
    }
}
