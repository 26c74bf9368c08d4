package panda.app.householdpowerplants.model;

/**
 * The plant's base information.
 */
public class PowerStationBean {

    public static class Request extends BaseRequest {
        private String service = "getPowerStationInfo";
        private String ps_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
