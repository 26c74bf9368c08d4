/*
 * Pairs the getDeviceList request, which takes only the plant id, with its answer, whose data is a
 * DeviceClaimInfoVo.
 */
package panda.app.householdpowerplants.model;

/**
 * The plant's devices.
 */
public class DeviceListModel {
    private String result_code;
    /**
     * A single DeviceClaimInfoVo object, not a list, is read from the answer's data.
     */
    private DeviceClaimInfoVo result_data;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public DeviceClaimInfoVo getResult_data() {
        return result_data;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public static class Request extends BaseRequest {
        private String ps_id;
        private String service = "getDeviceList";

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
