/*
 * Builds a password-change request from write-only fields. service is fixed to "modifyPassword"
 * and flag defaults to "0" unless setFlag changes it. The caller supplies the account, phone
 * number, validation code and new password.
 */
package panda.app.householdpowerplants.model;

public class ModifyPasswordRequest extends BaseRequest {
    private   String   service = "modifyPassword";
    private   String  mobile_tel;
    private   String  validate_code;
    private   String  flag = "0";
    private   String   new_password;
    private   String   user_account;

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setMobile_tel(String mobile_tel) {
        this.mobile_tel = mobile_tel;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }


}
