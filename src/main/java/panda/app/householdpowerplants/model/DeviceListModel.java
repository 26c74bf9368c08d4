package panda.app.householdpowerplants.model;

/**
 * The plant's devices.
 */
public class DeviceListModel {

    public static class Request extends BaseRequest {
        private String service = "getDeviceList";
        private String ps_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
