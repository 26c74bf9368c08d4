package panda.app.householdpowerplants.model;

/**
 * A device's live readings.
 */
public class RealTimePowerBean {

    public static class Request extends BaseRequest {
        private String service = "getDeviceRealTimeData";
        private String uuid;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
