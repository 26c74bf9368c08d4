/*
 * Holds one page of channel records: a row count kept as text, plus pageList of ChnnlInfo entries.
 * Each entry has integer channel and plant ids, a name, a description, a serial and an integer
 * data flag. Both types only store and return values through plain accessors, with no checks.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

/**
 * 电站设备返回实体类
 */

public class ChnnlInfoListModel {

    /**
     * The total is kept as text rather than a number, and this class gives it no accessor.
     */
    private String rowCount;

    /**
     * Null until set, since no default list is created, so callers must check before iterating.
     */
    private List<ChnnlInfo> pageList;


    public List<ChnnlInfo> getPageList() {
        return pageList;
    }

    public void setPageList(List<ChnnlInfo> pageList) {
        this.pageList = pageList;
    }

    /**
     * One channel entry. Unset int fields read as 0 and unset strings as null.
     */
    public static class ChnnlInfo {
        private int chnnl_id;
        private String chnnl_name;
        private String chnnl_desc;
        private int ps_id;
        private String sn;
        private int data_flag;


        public int getChnnl_id() {
            return chnnl_id;
        }

        public void setChnnl_id(int chnnl_id) {
            this.chnnl_id = chnnl_id;
        }

        public String getChnnl_name() {
            return chnnl_name;
        }

        public void setChnnl_name(String chnnl_name) {
            this.chnnl_name = chnnl_name;
        }

        public String getChnnl_desc() {
            return chnnl_desc;
        }

        public void setChnnl_desc(String chnnl_desc) {
            this.chnnl_desc = chnnl_desc;
        }

        public int getPs_id() {
            return ps_id;
        }

        public void setPs_id(int ps_id) {
            this.ps_id = ps_id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getData_flag() {
            return data_flag;
        }

        public void setData_flag(int data_flag) {
            this.data_flag = data_flag;
        }
    }
}
