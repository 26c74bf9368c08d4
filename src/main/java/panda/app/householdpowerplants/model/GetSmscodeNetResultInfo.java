/*
 * Holds only the request for getSMSValidateCode, carrying the user id and the phone number the
 * code goes to. There is no answer type in this class.
 */
package panda.app.householdpowerplants.model;

/**
 * The request for an SMS code sent to a phone number.
 */
public class GetSmscodeNetResultInfo {
    public static class Request extends BaseRequest {
        private String service = "getSMSValidateCode";
        private String user_id;
        private String mobile_tel;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMobile_tel(String mobile_tel) {
            this.mobile_tel = mobile_tel;
        }
    }
}
