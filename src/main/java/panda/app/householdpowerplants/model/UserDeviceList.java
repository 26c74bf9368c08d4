/*
 * Holds one page of a station's device list from a network result, with rowCount alongside the
 * page's DeviceModel entries; Request names the user, the station and the device types to query.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

import panda.android.lib.base.model.NetResultInfo;

public class UserDeviceList extends NetResultInfo {

    /**
     * Plain int, so it reads 0 when absent.
     */
    private int rowCount;
    private List<DeviceModel> pageList;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public List<DeviceModel> getPageList() {
        return pageList;
    }

    public void setPageList(List<DeviceModel> pageList) {
        this.pageList = pageList;
    }

    public static class Request extends BaseRequest {

        private String suid;
        private String ps_id;

        public String[] getDevice_type_list() {
            // Returns the array itself, so changes made by the caller alter this request.
            return device_type_list;
        }

        public void setDevice_type_list(String[] device_type_list) {
            this.device_type_list = device_type_list;
        }

        private String[] device_type_list;

        public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }


    }

}
