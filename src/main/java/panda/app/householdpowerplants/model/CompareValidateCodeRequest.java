/*
 * Request carrying a mobile number and a validation code, with the service name fixed to
 * compareValidateCode; its fields can be set but not read here.
 */
package panda.app.householdpowerplants.model;

public class CompareValidateCodeRequest extends BaseRequest{
    private final String service = "compareValidateCode";
    private String mobile_tel;
    private String validate_code;

    public void setMobile_tel(String mobile_tel) {
        this.mobile_tel = mobile_tel;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }
}
