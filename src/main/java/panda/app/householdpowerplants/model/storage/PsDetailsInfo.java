package panda.app.householdpowerplants.model.storage;

import panda.app.householdpowerplants.model.BaseRequest;

/**
 * The storage plant's details.
 */
public class PsDetailsInfo {

    public static class Request extends BaseRequest {
        private String service = "getPsDetailWithPsType";
        private String ps_id;

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}
