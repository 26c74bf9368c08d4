/*
 * Holds one page of device records as a row count plus an ArrayList of DeviceClaimInfoPo entries.
 * Every device field is stored as a String, including the numeric-looking ids, flags and status
 * codes, so values pass through as text. Callers compare codes as strings, for example
 * "2".equals(getDev_status()) for an alarm device. The classes only store and return values
 * through accessors, with no parsing or validation.
 */
package panda.app.householdpowerplants.model;

import java.util.ArrayList;

public class DeviceClaimInfoVo {

    /**
     * The total is kept as text, so parse it before arithmetic, and expect null if it was never
     * set.
     */
    private String rowCount;
    /**
     * Declared as ArrayList, so the setter needs that concrete type rather than any List.
     */
    private ArrayList<DeviceClaimInfoPo> pageList;

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public String getRowCount() {
        return rowCount;
    }

    public ArrayList<DeviceClaimInfoPo> getPageList() {
        return pageList;
    }

    public void setPageList(ArrayList<DeviceClaimInfoPo> pageList) {
        this.pageList = pageList;
    }

    /**
     * One device record. Every field starts null and stays null when no value is set for it.
     */
    public static class DeviceClaimInfoPo {
        private String uuid;
        private String sn;
        private String data_flag;// 0, 所有设备 1,表示未接入设备,2 表示已接入设备,3 表示告警设备,
        private String ps_id;
        private String device_area;
        private String device_type;// 设备分类
        private String device_sub_type;// 设备类型
        private String type_name;
        private String device_id;
        private String device_name;
        private String device_code;
        private String ps_key;
        private String rel_state;
        private String device_pro_sn;
        private String device_model_id;// 「品牌」
        private String device_model;// 「品牌」
        private String device_model_code;
        private String factory_name;
        /**
         * The date is unparsed text and no format is enforced.
         */
        private String device_factory_date;
        private String p24;
        private String dev_status;// 「设备状态」:0 未接入 1正常 2告警
        private String dev_fault_status;// 「故障状态」 ：0 不告警 1告警
        private String attr_id;
        private String posx;
        private String posy;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Returns the raw code. By the codes noted on the field, filtering for not-connected
         * devices means matching "1", while "0" stands for all devices rather than a device state.
         */
        public String getData_flag() {
            return data_flag;
        }

        public void setData_flag(String data_flag) {
            this.data_flag = data_flag;
        }

        /**
         * The plant id is text here, unlike the int ps_id in ChnnlInfoListModel.ChnnlInfo, so
         * matching the two needs a conversion.
         */
        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getDevice_area() {
            return device_area;
        }

        public void setDevice_area(String device_area) {
            this.device_area = device_area;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getDevice_sub_type() {
            return device_sub_type;
        }

        public void setDevice_sub_type(String device_sub_type) {
            this.device_sub_type = device_sub_type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }

        public String getRel_state() {
            return rel_state;
        }

        public void setRel_state(String rel_state) {
            this.rel_state = rel_state;
        }

        public String getDevice_pro_sn() {
            return device_pro_sn;
        }

        public void setDevice_pro_sn(String device_pro_sn) {
            this.device_pro_sn = device_pro_sn;
        }

        public String getDevice_model_id() {
            return device_model_id;
        }

        public void setDevice_model_id(String device_model_id) {
            this.device_model_id = device_model_id;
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

        public String getFactory_name() {
            return factory_name;
        }

        public void setFactory_name(String factory_name) {
            this.factory_name = factory_name;
        }

        public String getDevice_factory_date() {
            return device_factory_date;
        }

        public void setDevice_factory_date(String device_factory_date) {
            this.device_factory_date = device_factory_date;
        }

        public String getP24() {
            return p24;
        }

        public void setP24(String p24) {
            this.p24 = p24;
        }

        /**
         * Compare as text: "0" is not connected, "1" normal and "2" alarm, per the field note;
         * null means no status was set.
         */
        public String getDev_status() {
            return dev_status;
        }

        public void setDev_status(String dev_status) {
            this.dev_status = dev_status;
        }

        /**
         * "1" means alarm and "0" no alarm; any other text, null included, falls outside those two
         * codes.
         */
        public String getDev_fault_status() {
            return dev_fault_status;
        }

        public void setDev_fault_status(String dev_fault_status) {
            this.dev_fault_status = dev_fault_status;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        /**
         * The position is kept as text, so convert it with a numeric parse before use, which
         * throws on null or non-numeric values.
         */
        public String getPosx() {
            return posx;
        }

        public void setPosx(String posx) {
            this.posx = posx;
        }

        public String getPosy() {
            return posy;
        }

        public void setPosy(String posy) {
            this.posy = posy;
        }
    }
}
