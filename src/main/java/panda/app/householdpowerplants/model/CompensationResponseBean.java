package panda.app.householdpowerplants.model;

/**
 * The plant's compensation figures.
 */
public class CompensationResponseBean {

    public static class Request extends BaseRequest {
        private String service = "getPsCompensation";
        private String ps_id;
        private String user_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
