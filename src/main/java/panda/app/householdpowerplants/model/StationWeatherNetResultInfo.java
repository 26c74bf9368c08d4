package panda.app.householdpowerplants.model;

/**
 * The weather at the plant.
 */
public class StationWeatherNetResultInfo {

    public static class Request extends BaseRequest {
        private String service = "getWeatherInfo";
        private String ps_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
