/*
 * Plain data holder for one station's record: identity, contact, location codes, capacity, time
 * zone, fault and report settings, and charge mode. Every member is a getter/setter pair over an
 * independent field, except isIntervalTimeCharge, which derives the charge mode from
 * is_inteval_times_charge and the two constants. Several fields are declared between the methods
 * rather than at the top (prov, village_code, recore_create_time, nation, village, county,
 * county_code), but they behave like the rest.
 */
package panda.app.householdpowerplants.model;

public class PowerStationMapModel {

    /**
     * ps_id : 1
     * ps_type : 1
     * name_code : D
     * connect_type : 0
     * nation_code : 86
     * expect_install_date : 2016-01-01
     * time_zone_id : 1
     * valid_flag : 1
     * design_capacity : 5
     * fault_send_type : ['1','2']
     * param_income : 0.450000
     * area_id : 650104
     * prov_code : 65
     * latitude : 28
     * longitude : 108
     * report_type : []
     * code_type : 0
     * is_inteval_times_charge : 1
     */
    // 阶梯电费
    public static final int OPEN_INTERVAL_TIME_CHARGE = 1;
    // 固定电费
    public static final int CLOSE_INTERVAL_TIME_CHARGE = 0;

    /**
     * An int here, whereas PsListModel and QueryFaultList carry ps_id as a String, so moving an id
     * between them needs parsing or formatting.
     */
    private int ps_id;
    private String ps_name;
    private int ps_type;
    //联系人
    private String name;
    private String name_code;
    private String email;
    private int connect_type;
    private String nation_code;
    private String expect_install_date;
    private String ps_location;
    private int time_zone_id;
    private int valid_flag;
    //装机容量
    private String design_capacity;
    /**
     * A second capacity field, separate from design_capacity. Each has its own getter and setter
     * and nothing copies one into the other, so callers must read whichever one was actually
     * filled.
     */
    private String designCapacity;
    /**
     * Held as a single String although the sample shows a list literal ['1','2']; no splitting
     * into entries happens here.
     */
    private String fault_send_type;
    /**
     * Stored as a double, so a sample value such as 0.450000 comes back as 0.45; any fixed-decimal
     * display has to format it again.
     */
    private double param_income;
    private String area_id;
    private String prov_code;
    /**
     * Coordinates are kept as text (sample 28 and 108), so numeric use needs Double.parseDouble
     * first, which throws on empty or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String report_type;
    //代表当前选择的电费标准
    private String code_type;
    //登录人
    private String ps_holder;
    //电站简介
    private String ps_desc;
    private String day_charge;

    /**
     * Read by isIntervalTimeCharge. The int defaults to 0, which equals
     * CLOSE_INTERVAL_TIME_CHARGE, so an unset record reads as fixed charge.
     */
    private int is_inteval_times_charge;
    //保存当前的固定电站电费
    private double other_times_charge;


    public String getPs_desc() {
        return ps_desc;
    }

    public void setPs_desc(String ps_desc) {
        this.ps_desc = ps_desc;
    }

    public int getIs_inteval_times_charge() {
        return is_inteval_times_charge;
    }

    public void setIs_inteval_times_charge(int is_inteval_times_charge) {
        this.is_inteval_times_charge = is_inteval_times_charge;
    }

    /**
     * The selected charge standard as text. PowerStationInfoModel.getChargeUnit parses the charge
     * data's own code_type instead, so changing this value alone does not change that label.
     */
    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getDay_charge() {
        return day_charge;
    }

    public void setDay_charge(String day_charge) {
        this.day_charge = day_charge;
    }

    public double getOther_times_charge() {
        return other_times_charge;
    }

    /**
     * The double defaults to 0.0 until set, so an unset fixed charge cannot be told apart from an
     * explicit zero.
     */
    public void setOther_times_charge(double other_times_charge) {
        this.other_times_charge = other_times_charge;
    }

    public String getDesign_capacity() {
        return design_capacity;
    }

    public void setDesign_capacity(String design_capacity) {
        this.design_capacity = design_capacity;
    }

    public int getTime_zone_id() {
        return time_zone_id;
    }

    /**
     * An int id. SysTimeZonesBean entries in PowerStationInfoModel also carry int ids, but no
     * method here resolves one to the other.
     */
    public void setTime_zone_id(int time_zone_id) {
        this.time_zone_id = time_zone_id;
    }

    public String getProv_code() {
        return prov_code;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    /**
     * Text name next to prov_code. Like nation/nation_code, county/county_code and
     * village/village_code, the name and the code are set separately and nothing here derives one
     * from the other.
     */
    private String prov;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getVillage_code() {
        return village_code;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }

    private String village_code;


    public double getParam_income() {
        return param_income;
    }

    public void setParam_income(double param_income) {
        this.param_income = param_income;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    /**
     * Kept as a String, so no date parsing or time-zone handling applies to it here.
     */
    private String recore_create_time;

    public String getRecore_create_time() {
        return recore_create_time;
    }

    public void setRecore_create_time(String recore_create_time) {
        this.recore_create_time = recore_create_time;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public String getExpect_install_date() {
        return expect_install_date;
    }

    public void setExpect_install_date(String expect_install_date) {
        this.expect_install_date = expect_install_date;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    private String nation;

    public String getPs_location() {
        return ps_location;
    }

    public void setPs_location(String ps_location) {
        this.ps_location = ps_location;
    }

    public int getValid_flag() {
        return valid_flag;
    }

    public void setValid_flag(int valid_flag) {
        this.valid_flag = valid_flag;
    }

    public String getName_code() {
        return name_code;
    }

    public void setName_code(String name_code) {
        this.name_code = name_code;
    }

    public String getNation_code() {
        return nation_code;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    private String village;
    private String county;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPs_type() {
        return ps_type;
    }

    public void setPs_type(int ps_type) {
        this.ps_type = ps_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public String getFault_send_type() {
        return fault_send_type;
    }

    public void setFault_send_type(String fault_send_type) {
        this.fault_send_type = fault_send_type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDesignCapacity() {
        return designCapacity;
    }

    public void setDesignCapacity(String designCapacity) {
        this.designCapacity = designCapacity;
    }

    public String getPs_holder() {
        return ps_holder;
    }

    public void setPs_holder(String ps_holder) {
        this.ps_holder = ps_holder;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    private String county_code;

    /**
     * 是否阶梯电费
     */
    public boolean isIntervalTimeCharge() {
        // Only the exact value 1 returns true; 0 and any other value, such as 2 or -1, return
        // false.
        return getIs_inteval_times_charge() == OPEN_INTERVAL_TIME_CHARGE;
    }

}
