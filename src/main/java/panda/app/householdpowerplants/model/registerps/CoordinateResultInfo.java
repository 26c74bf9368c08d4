/*
 * Pairs the convertCoordinates answer with its request; result_msg has no getter, so only
 * result_code and result_data reach callers.
 */
package panda.app.householdpowerplants.model.registerps;

import panda.app.householdpowerplants.model.BaseRequest;

/**
 * The answer of converting coordinates between map systems.
 */
public class CoordinateResultInfo {
    private String result_code;
    private String result_msg;
    private CoordinateBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public CoordinateBean getResult_data() {
        return result_data;
    }

    public static class Request extends BaseRequest {
        private String service = "convertCoordinates";
        /**
         * coords, from and to are plain strings; nothing here checks the coords format or the
         * system names, so they are kept exactly as set.
         */
        private String coords;
        private String from;
        private String to;

        public void setCoords(String coords) {
            this.coords = coords;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }
}
