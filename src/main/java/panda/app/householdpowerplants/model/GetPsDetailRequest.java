/*
 * Request for one plant's details: it carries ps_id as a string and starts with the service name
 * getPsDetail.
 */
package panda.app.householdpowerplants.model;

public class GetPsDetailRequest extends BaseRequest {

    private String ps_id;
    private String service = "getPsDetail";

    public String getPs_id() {
        return ps_id;
    }

    public void setPs_id(String ps_id) {
        this.ps_id = ps_id;
    }
}
