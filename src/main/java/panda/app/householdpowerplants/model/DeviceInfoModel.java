/*
 * Holds the detail of one device within a plant as a flat set of scalar fields followed by five
 * lists: sub-unit models, property values, device models, sub-type codes and an untyped list.
 * Counts and ids are ints and text is String. Fields whose type can vary, such as versions and
 * several switches, are declared Object. The nested classes are plain holders for list entries. No
 * method computes, checks or converts anything, so every getter returns exactly what was last set
 * or the Java default.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

public class DeviceInfoModel {

    /**
     * The int fields read as 0 when never set, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int ps_id;
    private String ps_name;
    private String ps_short_name;
    private String device_name;
    /**
     * The device uuid is an int here, while DevicePropertyValueListBean keeps its uuid as a
     * String, so comparing the two needs a conversion.
     */
    private int uuid;
    private String device_area;
    private String device_area_name;
    private int up_uuid;
    private String ps_key;
    private int chnnl_id;
    /**
     * device_code is an int here but a String in DeviceClaimInfoVo.DeviceClaimInfoPo, so values
     * cannot move between the two models without conversion.
     */
    private int device_code;
    /**
     * device_type is an int here, while DeviceModel keeps its device_type as a String, where its
     * note says 1 stands for an inverter.
     */
    private int device_type;
    private int device_model_id;
    private String device_model;
    private String device_pro_sn;
    private int device_factory_id;
    private String factory_name;
    /**
     * The coordinates are text, so parse them before use and expect null when unset.
     */
    private String longitude;
    private String latitude;
    /**
     * Declared Object, so the runtime type depends on what was stored; check it with instanceof
     * before casting, and expect null.
     */
    private Object p24;
    /**
     * These status codes are kept as text, while device_status below is an int, so the two are
     * compared in different ways.
     */
    private String dev_status;
    private String dev_fault_status;
    private int device_status;
    private String sn;
    private int data_flag_detail;
    private int is_enable;
    /**
     * The is_ flags are mixed: those declared int read 0 when unset, while those declared Object
     * may be null or of any type.
     */
    private Object is_need_modbus_address;
    private Object is_support_param_set;
    private int is_third_party;
    private int is_read_set;
    private int is_country_check;
    private int is_reset;
    private Object is_support_remote_upgrade;
    /**
     * country_id and grid_type_id are Object, so a number stored here needs an instanceof check
     * rather than a direct int read.
     */
    private Object country_id;
    private Object grid_type_id;
    private int command_status;
    /**
     * All the version fields are Object, with no fixed type, and they are null until set.
     */
    private Object machine_version;
    private Object lcd_version;
    private Object mdsp_version;
    private Object sdsp_version;
    private Object pvd_version;
    private Object cpld_version;
    private Object mcu_version;
    private Object temp_version;
    private Object battery_version;
    private Object node_timestamps;
    /**
     * The lists are null until set, not empty, so iterate only after a null check.
     */
    private List<SubUintListBean> subUintList;
    private List<DevicePropertyValueListBean> devicePropertyValueList;
    private List<DeviceModelListBean> deviceModelList;
    private List<SubTypeListBean> subTypeList;
    /**
     * A wildcard list: its entries read as Object, and only null can be added through this
     * reference.
     */
    private List<?> modelTechList;

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public String getPs_short_name() {
        return ps_short_name;
    }

    public void setPs_short_name(String ps_short_name) {
        this.ps_short_name = ps_short_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public String getDevice_area() {
        return device_area;
    }

    public void setDevice_area(String device_area) {
        this.device_area = device_area;
    }

    public String getDevice_area_name() {
        return device_area_name;
    }

    public void setDevice_area_name(String device_area_name) {
        this.device_area_name = device_area_name;
    }

    public int getUp_uuid() {
        return up_uuid;
    }

    public void setUp_uuid(int up_uuid) {
        this.up_uuid = up_uuid;
    }

    public String getPs_key() {
        return ps_key;
    }

    public void setPs_key(String ps_key) {
        this.ps_key = ps_key;
    }

    public int getChnnl_id() {
        return chnnl_id;
    }

    public void setChnnl_id(int chnnl_id) {
        this.chnnl_id = chnnl_id;
    }

    public int getDevice_code() {
        return device_code;
    }

    public void setDevice_code(int device_code) {
        this.device_code = device_code;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public int getDevice_model_id() {
        return device_model_id;
    }

    public void setDevice_model_id(int device_model_id) {
        this.device_model_id = device_model_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_pro_sn() {
        return device_pro_sn;
    }

    public void setDevice_pro_sn(String device_pro_sn) {
        this.device_pro_sn = device_pro_sn;
    }

    public int getDevice_factory_id() {
        return device_factory_id;
    }

    public void setDevice_factory_id(int device_factory_id) {
        this.device_factory_id = device_factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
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

    /**
     * Returns the stored object as it is; callers cast only after checking its type.
     */
    public Object getP24() {
        return p24;
    }

    public void setP24(Object p24) {
        this.p24 = p24;
    }

    public String getDev_status() {
        return dev_status;
    }

    public void setDev_status(String dev_status) {
        this.dev_status = dev_status;
    }

    public String getDev_fault_status() {
        return dev_fault_status;
    }

    public void setDev_fault_status(String dev_fault_status) {
        this.dev_fault_status = dev_fault_status;
    }

    public int getDevice_status() {
        return device_status;
    }

    public void setDevice_status(int device_status) {
        this.device_status = device_status;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getData_flag_detail() {
        return data_flag_detail;
    }

    public void setData_flag_detail(int data_flag_detail) {
        this.data_flag_detail = data_flag_detail;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    public Object getIs_need_modbus_address() {
        return is_need_modbus_address;
    }

    public void setIs_need_modbus_address(Object is_need_modbus_address) {
        this.is_need_modbus_address = is_need_modbus_address;
    }

    public Object getIs_support_param_set() {
        return is_support_param_set;
    }

    public void setIs_support_param_set(Object is_support_param_set) {
        this.is_support_param_set = is_support_param_set;
    }

    public int getIs_third_party() {
        return is_third_party;
    }

    public void setIs_third_party(int is_third_party) {
        this.is_third_party = is_third_party;
    }

    public int getIs_read_set() {
        return is_read_set;
    }

    public void setIs_read_set(int is_read_set) {
        this.is_read_set = is_read_set;
    }

    public int getIs_country_check() {
        return is_country_check;
    }

    public void setIs_country_check(int is_country_check) {
        this.is_country_check = is_country_check;
    }

    public int getIs_reset() {
        return is_reset;
    }

    public void setIs_reset(int is_reset) {
        this.is_reset = is_reset;
    }

    public Object getIs_support_remote_upgrade() {
        return is_support_remote_upgrade;
    }

    public void setIs_support_remote_upgrade(Object is_support_remote_upgrade) {
        this.is_support_remote_upgrade = is_support_remote_upgrade;
    }

    public Object getCountry_id() {
        return country_id;
    }

    public void setCountry_id(Object country_id) {
        this.country_id = country_id;
    }

    public Object getGrid_type_id() {
        return grid_type_id;
    }

    public void setGrid_type_id(Object grid_type_id) {
        this.grid_type_id = grid_type_id;
    }

    public int getCommand_status() {
        return command_status;
    }

    public void setCommand_status(int command_status) {
        this.command_status = command_status;
    }

    public Object getMachine_version() {
        return machine_version;
    }

    public void setMachine_version(Object machine_version) {
        this.machine_version = machine_version;
    }

    public Object getLcd_version() {
        return lcd_version;
    }

    public void setLcd_version(Object lcd_version) {
        this.lcd_version = lcd_version;
    }

    public Object getMdsp_version() {
        return mdsp_version;
    }

    public void setMdsp_version(Object mdsp_version) {
        this.mdsp_version = mdsp_version;
    }

    public Object getSdsp_version() {
        return sdsp_version;
    }

    public void setSdsp_version(Object sdsp_version) {
        this.sdsp_version = sdsp_version;
    }

    public Object getPvd_version() {
        return pvd_version;
    }

    public void setPvd_version(Object pvd_version) {
        this.pvd_version = pvd_version;
    }

    public Object getCpld_version() {
        return cpld_version;
    }

    public void setCpld_version(Object cpld_version) {
        this.cpld_version = cpld_version;
    }

    public Object getMcu_version() {
        return mcu_version;
    }

    public void setMcu_version(Object mcu_version) {
        this.mcu_version = mcu_version;
    }

    public Object getTemp_version() {
        return temp_version;
    }

    public void setTemp_version(Object temp_version) {
        this.temp_version = temp_version;
    }

    public Object getBattery_version() {
        return battery_version;
    }

    public void setBattery_version(Object battery_version) {
        this.battery_version = battery_version;
    }

    public Object getNode_timestamps() {
        return node_timestamps;
    }

    public void setNode_timestamps(Object node_timestamps) {
        this.node_timestamps = node_timestamps;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it alter this model.
     */
    public List<SubUintListBean> getSubUintList() {
        return subUintList;
    }

    public void setSubUintList(List<SubUintListBean> subUintList) {
        this.subUintList = subUintList;
    }

    public List<DevicePropertyValueListBean> getDevicePropertyValueList() {
        return devicePropertyValueList;
    }

    public void setDevicePropertyValueList(List<DevicePropertyValueListBean> devicePropertyValueList) {
        this.devicePropertyValueList = devicePropertyValueList;
    }

    public List<DeviceModelListBean> getDeviceModelList() {
        return deviceModelList;
    }

    public void setDeviceModelList(List<DeviceModelListBean> deviceModelList) {
        this.deviceModelList = deviceModelList;
    }

    public List<SubTypeListBean> getSubTypeList() {
        return subTypeList;
    }

    public void setSubTypeList(List<SubTypeListBean> subTypeList) {
        this.subTypeList = subTypeList;
    }

    public List<?> getModelTechList() {
        return modelTechList;
    }

    public void setModelTechList(List<?> modelTechList) {
        this.modelTechList = modelTechList;
    }

    /**
     * A sub-unit's model entry. It has the same three fields as DeviceModelListBean but is a
     * separate type, so an instance of one cannot go into a list of the other.
     */
    public static class SubUintListBean {
        /**
         * model_id : 59265
         * device_model : 三相储能变流器ESS-38K-A-NT
         * device_model_code : 082_0001_01_03
         */

        private int model_id;
        private String device_model;
        private String device_model_code;

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getDevice_model_code() {
            return device_model_code;
        }

        public void setDevice_model_code(String device_model_code) {
            this.device_model_code = device_model_code;
        }
    }

    /**
     * One device property, keyed by an int code. Both values are null in the sample, which is why
     * they are Object types that accept null or any value.
     */
    public static class DevicePropertyValueListBean {
        /**
         * property_code : 216
         * property_name : 充电状态
         * property_def_val : null
         * property_value : null
         * device_type : 32
         * uuid : null
         */

        private int property_code;
        private String property_name;
        /**
         * A null property_value means no value was set; this field and property_value are returned
         * without any conversion.
         */
        private Object property_def_val;
        private Object property_value;
        /**
         * The per-property device type is an int, like the outer device_type; the sample gives 32.
         */
        private int device_type;
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getProperty_code() {
            return property_code;
        }

        public void setProperty_code(int property_code) {
            this.property_code = property_code;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public Object getProperty_def_val() {
            return property_def_val;
        }

        public void setProperty_def_val(Object property_def_val) {
            this.property_def_val = property_def_val;
        }

        public Object getProperty_value() {
            return property_value;
        }

        public void setProperty_value(Object property_value) {
            this.property_value = property_value;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }
    }

    /**
     * A device model entry: model_id is an int, while the name and code are text.
     */
    public static class DeviceModelListBean {

        private int model_id;
        private String device_model;
        private String device_model_code;

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getDevice_model_code() {
            return device_model_code;
        }

        public void setDevice_model_code(String device_model_code) {
            this.device_model_code = device_model_code;
        }
    }

    public static class SubTypeListBean {
        // "code_value": 32,  子类型
        //    "code_name": "储能",
        //    "code_type_name": "子设备类型"

        private String code_name;
        private String code_type_name;
        /**
         * Held as text even though the sample shows a number, so lookups compare against "32", not
         * 32.
         */
        private String code_value;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        /**
         * Returns text, so convert it with Integer.parseInt before comparing it with int fields
         * such as device_type; that parse throws on null or non-digits.
         */
        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }

        public String getCode_type_name() {
            return code_type_name;
        }

        public void setCode_type_name(String code_type_name) {
            this.code_type_name = code_type_name;
        }
    }
}
