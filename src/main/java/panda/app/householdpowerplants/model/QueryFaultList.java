/*
 * Response and request shapes for a paged fault query. The response extends NetResultInfo with one
 * page of FaultPo rows in pageList and a total row count in rowCount. The nested Request extends
 * BaseRequest with filter fields whose defaults are preset for the first page. Every FaultPo
 * field, including ids, times and status codes, is kept as a String.
 */
package panda.app.householdpowerplants.model;

import java.util.ArrayList;

import panda.android.lib.base.model.NetResultInfo;

public class QueryFaultList extends NetResultInfo {

    /**
     * Only the current page of rows; the total across all pages is in rowCount.
     */
    private ArrayList<FaultPo> pageList;

    /**
     * Total row count as text. To get the number of pages, parse it and divide by the request
     * size, rounding up; for example, rowCount "45" with size "20" gives 3 pages.
     */
    private String rowCount;

    public ArrayList<FaultPo> getPageList() {
        return pageList;
    }

    public void setPageList(ArrayList<FaultPo> pageList) {
        this.pageList = pageList;
    }

    public String getRowCount() {
        return rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * One fault row. All twelve fields are Strings with no parsing or validation, so codes are
     * compared as text, and "1" does not equal " 1".
     */
    public static class FaultPo{
        private String create_time ;
        private String fault_name;
        private String fault_type;
        private String fault_code;
        private String process_time;
        private String device_name;
        private String ps_name;
        private String process_status;
        private String ps_id;
        private String ps_key;
        private String device_type;
        private String uuid;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFault_name() {
            return fault_name;
        }

        public void setFault_name(String fault_name) {
            this.fault_name = fault_name;
        }

        public String getFault_type() {
            return fault_type;
        }

        public void setFault_type(String fault_type) {
            this.fault_type = fault_type;
        }

        public String getFault_code() {
            return fault_code;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        public String getProcess_time() {
            return process_time;
        }

        public void setProcess_time(String process_time) {
            this.process_time = process_time;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getPs_name() {
            return ps_name;
        }

        public void setPs_name(String ps_name) {
            this.ps_name = ps_name;
        }

        public String getProcess_status() {
            return process_status;
        }

        public void setProcess_status(String process_status) {
            this.process_status = process_status;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }




    /**
     * The defaults select page 1 with 20 rows, every process status code and data type "1", so
     * only the filters that differ from those need setting.
     */
    public static class Request extends BaseRequest {
        private String service = "queryFaultList";
        //页码
        private int curPage = 1;
        //每页显示条数
        private String size = "20";
        // 电站id
        private String ps_id;
        //故障处理状态 1:待处理 2:处理中 3:已解决 4:已忽略9:全部
        private String process_status = "1,2,3,4,9";
        //用于当前故障工单处理人员查询自己参与处理的工单使用不传
        private String user_id;
        //故障类型 -1为全部
        private String fault_type;
        //故障名称
        private String fault_name;
        //数据类型（1：自建数据库 2：第三方数据库）
        private String data_type = "1";
        /**
         * startTime and endTime are null by default and kept as plain strings; no format is
         * checked here, so the layout must match what the service accepts.
         */
        private String startTime;
        private  String   endTime;
        //电站唯一标识
        private String ps_key;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            // Starts at 1 by default; paging forward means setting 2, 3 and so on, while size
            // stays a String such as "20".
            this.curPage = curPage;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getProcess_status() {
            return process_status;
        }

        public void setProcess_status(String process_status) {
            // Takes a comma-separated code list. The default "1,2,3,4,9" names every status code
            // from the field comment, so passing a single code such as "1" narrows the query to
            // that status.
            this.process_status = process_status;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getFault_type() {
            return fault_type;
        }

        public void setFault_type(String fault_type) {
            // Left null by default; per the field comment, -1 means all types.
            this.fault_type = fault_type;
        }

        public String getFault_name() {
            return fault_name;
        }

        public void setFault_name(String fault_name) {
            this.fault_name = fault_name;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            // Defaults to "1"; per the field comment, "2" selects the third-party database
            // instead.
            this.data_type = data_type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }
    }
}
