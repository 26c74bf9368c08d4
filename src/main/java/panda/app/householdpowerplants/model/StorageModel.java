package panda.app.householdpowerplants.model;

/**
 * The storage plant's energy by time.
 */
public class StorageModel {

    public static class Request extends BaseRequest {
        private String service = "getStorageEnergyData";
        private String ps_id;
        private String date_id;
        private String date_type;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }
    }
}
