/*
 * Holds one power station's info payload: the station record, its electricity-charge settings,
 * income, installer contact, code/name lookup lists (parallel types, statuses, currencies, time
 * zones), picture entries and report settings. Besides plain getters and setters, three methods
 * read these fields. getParallelTypeByCode and getCurrencyTypeByCode scan a list for the first
 * entry whose trimmed code_value parses to the given int. getChargeUnit feeds the charge data's
 * code_type into the currency lookup and appends a localized string resource to build a unit
 * label. Those methods therefore need the matching list, and for getChargeUnit also
 * powerChargeDataMap, to be set first, since every field starts as null.
 */
package panda.app.householdpowerplants.model;

import android.content.Context;

import java.util.List;

import panda.android.lib.R;

public class PowerStationInfoModel {


    /**
     * code_type : 0
     * default_charge : 1
     * start_time : 07:00
     * end_time : 09:00
     * electric_charge_id : 1
     * interval_time_charge : [{"begin_time":"12:00","end_time":"24:00","interval_time_charge":1.1234,"electric_charge_id":1,"interval_time_charge_id":1,"code_type":null,"is_interval_charge":1},{"begin_time":"12:00","end_time":"24:00","interval_time_charge":1.2345,"electric_charge_id":1,"interval_time_charge_id":2,"code_type":null,"is_interval_charge":1}]
     */

    private PowerChargeDataMapBean powerChargeDataMap;
    //收益
    private double param_income;
    //安装商信息
    private InstallProviderInfoBean installProviderInfo;
    /**
     * Nested station record. It carries its own param_income and code_type, which are separate
     * from this class's param_income and from powerChargeDataMap's code_type, and no setter here
     * keeps them in step.
     */
    private PowerStationMapModel powerStationMap;
    //默认时区数据
    private List<SysTimeZonesBean> sysTimeZones;
    //电站的图片集
    private List<PowerPictureListBean> powerPictureList;
    //并网类型表达式
    private List<ParallelTypesBean> parallelTypes;
    //状态列表，运行中、发电中待并网等
    private List<StatusListBean> statusList;
    //电费单位集
    private List<CurrencyTypeListBean> currencyTypeList;
    //异常发送集设置
    private List<String> sendReportConfigList;

    public PowerStationMapModel getPowerStationMap() {
        return powerStationMap;
    }

    public void setPowerStationMap(PowerStationMapModel powerStationMap) {
        this.powerStationMap = powerStationMap;
    }

    public List<SysTimeZonesBean> getSysTimeZones() {
        return sysTimeZones;
    }

    public void setSysTimeZones(List<SysTimeZonesBean> sysTimeZones) {
        this.sysTimeZones = sysTimeZones;
    }


    public List<PowerPictureListBean> getPowerPictureList() {
        return powerPictureList;
    }

    public void setPowerPictureList(List<PowerPictureListBean> powerPictureList) {
        this.powerPictureList = powerPictureList;
    }

    public List<ParallelTypesBean> getParallelTypes() {
        return parallelTypes;
    }

    public void setParallelTypes(List<ParallelTypesBean> parallelTypes) {
        this.parallelTypes = parallelTypes;
    }

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    public List<CurrencyTypeListBean> getCurrencyTypeList() {
        return currencyTypeList;
    }

    public void setCurrencyTypeList(List<CurrencyTypeListBean> currencyTypeList) {
        this.currencyTypeList = currencyTypeList;
    }

    public PowerChargeDataMapBean getPowerChargeDataMap() {
        return powerChargeDataMap;
    }

    public void setPowerChargeDataMap(PowerChargeDataMapBean powerChargeDataMap) {
        this.powerChargeDataMap = powerChargeDataMap;
    }

    public double getParam_income() {
        return param_income;
    }

    public void setParam_income(double param_income) {
        this.param_income = param_income;
    }

    public InstallProviderInfoBean getInstallProviderInfo() {
        return installProviderInfo;
    }

    public void setInstallProviderInfo(InstallProviderInfoBean installProviderInfo) {
        this.installProviderInfo = installProviderInfo;
    }

    public List<String> getSendReportConfigList() {
        return sendReportConfigList;
    }

    public void setSendReportConfigList(List<String> sendReportConfigList) {
        this.sendReportConfigList = sendReportConfigList;
    }

    /**
     * Installer contact pair. Both values are plain strings, with no format check on the phone
     * value.
     */
    public static class InstallProviderInfoBean {
        /**
         * installer : 安装商1
         */
        private String installer;
        private String installer_phone;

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
    }

    /**
     * Charge settings read by getChargeUnit. code_type must hold an integer string (sample "0")
     * because getChargeUnit passes it to Integer.parseInt, and null or non-numeric text makes that
     * call throw.
     */
    public static class PowerChargeDataMapBean {
        private String code_type;
        private double default_charge;
        private String start_time;
        private String end_time;
        private int electric_charge_id;
        /**
         * Kept as a raw String even though the sample above shows an array of time-slot entries;
         * nothing in this class parses it into those entries.
         */
        private String interval_time_charge;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public double getDefault_charge() {
            return default_charge;
        }

        public void setDefault_charge(double default_charge) {
            this.default_charge = default_charge;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getElectric_charge_id() {
            return electric_charge_id;
        }

        public void setElectric_charge_id(int electric_charge_id) {
            this.electric_charge_id = electric_charge_id;
        }

        public String getInterval_time_charge() {
            return interval_time_charge;
        }

        public void setInterval_time_charge(String interval_time_charge) {
            this.interval_time_charge = interval_time_charge;
        }

        public String getCode_type() {
            return code_type;
        }

        public void setCode_type(String code_type) {
            this.code_type = code_type;
        }
    }

    /**
     * One time-zone choice. The sample pairs timezone_name UTC-12:00 with timezone_utc -720, which
     * equals -12 × 60. The offset is stored as text, so arithmetic on it needs parsing first.
     */
    public static class SysTimeZonesBean {
        /**
         * id : 1
         * timezone_name : UTC-12:00
         * timezone_utc : -720
         */

        private int id;
        private String timezone_name;
        private String timezone_utc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTimezone_name() {
            return timezone_name;
        }

        public void setTimezone_name(String timezone_name) {
            this.timezone_name = timezone_name;
        }

        public String getTimezone_utc() {
            return timezone_utc;
        }

        public void setTimezone_utc(String timezone_utc) {
            this.timezone_utc = timezone_utc;
        }
    }


    /**
     * One station picture entry. In the sample, picture_url is a server-relative path beginning
     * with /upload, not a full URL on its own.
     */
    public static class PowerPictureListBean {
        /**
         * pic_id : 1
         * picture_name : 电站图片3
         * picture_url : /upload/upload/1/20160829/20160829101505_906.jpg
         * pic_type : 0
         * pic_language : 1
         * ps_unit_uuid : null
         */

        private int pic_id;
        private String picture_name;
        private String picture_url;
        private int pic_type;
        private int pic_language;
        /**
         * Declared as Object, so a reader must check for null (as in the sample) or check the
         * runtime type before casting.
         */
        private Object ps_unit_uuid;

        public int getPic_id() {
            return pic_id;
        }

        public void setPic_id(int pic_id) {
            this.pic_id = pic_id;
        }

        public String getPicture_name() {
            return picture_name;
        }

        public void setPicture_name(String picture_name) {
            this.picture_name = picture_name;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }

        public int getPic_type() {
            return pic_type;
        }

        public void setPic_type(int pic_type) {
            this.pic_type = pic_type;
        }

        public int getPic_language() {
            return pic_language;
        }

        public void setPic_language(int pic_language) {
            this.pic_language = pic_language;
        }

        public Object getPs_unit_uuid() {
            return ps_unit_uuid;
        }

        public void setPs_unit_uuid(Object ps_unit_uuid) {
            this.ps_unit_uuid = ps_unit_uuid;
        }
    }

    /**
     * Code/name pair for a parallel type. getParallelTypeByCode matches on code_value, so that
     * value must be an integer string after trimming.
     */
    public static class ParallelTypesBean {
        /**
         * code_name : 离网
         * code_value : 0
         */

        private String code_name;
        private String code_value;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }
    }

    /**
     * Same code/name shape as the other lookup beans, but this class has no lookup method for it;
     * its entries are only reachable through getStatusList.
     */
    public static class StatusListBean {
        /**
         * code_value : 1
         * code_name : 并网
         */

        private String code_value;
        private String code_name;

        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }
    }

    /**
     * Code/name pair read by getCurrencyTypeByCode; with the sample entry, code 0 resolves to its
     * code_name.
     */
    public static class CurrencyTypeListBean {
        /**
         * code_name : 人民币
         * code_value : 0
         */

        private String code_name;
        private String code_value;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }
    }

    /**
     * 通过Code获取并网类型表达式
     */
    public String getParallelTypeByCode(int code) {
        // Stays null when no entry matches, so an unknown code yields null rather than an
        // exception.
        String parallelTypeStr = null;
        // The list is iterated directly; if it was never set, the loop throws NullPointerException
        // instead of returning null.
        for (ParallelTypesBean parallelTypesBean : getParallelTypes()) {
            // Null elements are skipped, but an element whose code_value is null or not a number
            // still throws from trim or parseInt.
            if (parallelTypesBean != null) {
                // Comparing as ints means padded or leading-zero text still matches; for example,
                // " 01 " trims to "01" and parses to 1.
                if (code == Integer.parseInt(parallelTypesBean.getCode_value().trim())) {
                    parallelTypeStr = parallelTypesBean.getCode_name().trim();
                    // Stops at the first match, so with duplicate codes the earliest entry in the
                    // list wins.
                    break;
                }
            }
        }
        return parallelTypeStr;
    }

    /**
     * 通过Code获取货币
     */
    public String getCurrencyTypeByCode(int code) {
        String currencyType = null;
        // Same scan as the parallel-type lookup, but over currencyTypeList. An unset list throws
        // NullPointerException, null elements are skipped, the first entry whose trimmed
        // code_value equals code wins, and no match leaves null.
        for (CurrencyTypeListBean currencyTypeListBean : getCurrencyTypeList()) {
            if (currencyTypeListBean != null) {
                if (code == Integer.parseInt(currencyTypeListBean.getCode_value().trim())) {
                    currencyType = currencyTypeListBean.getCode_name().trim();
                    break;
                }

            }
        }
        return currencyType;
    }

    /**
     * 根据电费数据获取电费单位
     */
    public String getChargeUnit(Context context) {
        // Uses the charge data's code_type, not powerStationMap's; for example, code_type "0"
        // gives currencyType 0. Throws if powerChargeDataMap is null or its code_type is not
        // numeric.
        int currencyType = Integer.parseInt(getPowerChargeDataMap().getCode_type());
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the currency name, then "/", then the localized string. With a currency entry
        // {code_value "0", code_name "人民币"} and code_type "0", the result is "人民币/" followed by
        // that string. If no currency matches, append receives a null String and the text "null"
        // appears before the slash.
        stringBuffer.append(getCurrencyTypeByCode(currencyType))
                .append("/")
                .append(context.getResources().getString(R.string.I18N_COMMON_KW_H));
        return stringBuffer.toString();
    }
}
