/*
 * Holds one device for display and selection: text identity fields, an int channel id, a selection
 * flag and two int status codes that start at -1. It extends BaseModel and keeps its own state
 * only through accessors.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * desc: 实体类
 */

public class DeviceModel extends BaseModel {


    public DeviceModel() {
    }

    /**
     * Fills only the name, model, the two serials and the type; chnnl_id stays 0, isSelect false
     * and both statuses -1.
     */
    public DeviceModel(String device_name, String device_model, String sn, String device_pro_sn, String device_type) {
        this.device_name = device_name;
        this.device_model = device_model;
        this.sn = sn;
        this.device_pro_sn = device_pro_sn;
        this.device_type = device_type;
    }


    private int chnnl_id;
    private String sn;
    /**
     * Its accessors are isSelect and setSelect, in the JavaBean boolean pattern.
     */
    private boolean isSelect;
    private String ps_key;
    private String uuid;
    private String type_name;
    private String device_name;
    private String device_pro_sn;

    /**
     * 设备分类 1表示逆变器
     */
    private String device_type;
    private String device_model;
    /**
     * -1 marks a status that was never set, since a plain int would otherwise default to 0.
     */
    private int dev_status = -1;
    private int dev_fault_status = -1;

    public int getChnnl_id() {
        return chnnl_id;
    }

    public void setChnnl_id(int chnnl_id) {
        this.chnnl_id = chnnl_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPs_key() {
        return ps_key;
    }

    public void setPs_key(String ps_key) {
        this.ps_key = ps_key;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_pro_sn() {
        return device_pro_sn;
    }

    public void setDevice_pro_sn(String device_pro_sn) {
        this.device_pro_sn = device_pro_sn;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public int getDev_status() {
        return dev_status;
    }

    public void setDev_status(int dev_status) {
        this.dev_status = dev_status;
    }

    public int getDev_fault_status() {
        return dev_fault_status;
    }

    public void setDev_fault_status(int dev_fault_status) {
        this.dev_fault_status = dev_fault_status;
    }

    /**
     * Returns the type as text, so the inverter code from the field note is matched as "1".
     */
    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
