package panda.app.householdpowerplants.model;

/**
 * The weather near the plant.
 */
public class WeatherNetResultInfo {

    public static class Request extends BaseRequest {
        private String service = "getNearWeather";
        private String ps_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
