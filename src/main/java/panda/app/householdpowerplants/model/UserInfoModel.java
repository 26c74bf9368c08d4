/*
 * Keeps the signed-in user's identity, token, installer contact, plant id and name, and privilege
 * list, on top of whatever BaseModel holds. Only mobile_tel and ps_name can be changed after
 * filling; every other field is read-only here.
 */
package panda.app.householdpowerplants.model;

import java.util.ArrayList;

import panda.android.lib.base.model.BaseModel;

/**
 * The signed-in user, read from the login answer.
 */
public class UserInfoModel extends BaseModel {
    private String user_id;
    private String user_account;
    private String mobile_tel;
    private String email;
    private String token;
    private String installer_id;
    private String installer_phone;
    private String ps_id;
    private String ps_name;
    /**
     * getPrivileges returns this very ArrayList, so a caller that edits it changes the model; it
     * is null if never filled.
     */
    private ArrayList<AuthorityPo> privileges;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getMobile_tel() {
        return mobile_tel;
    }

    public void setMobile_tel(String mobile_tel) {
        this.mobile_tel = mobile_tel;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getInstaller_id() {
        return installer_id;
    }

    public String getInstaller_phone() {
        return installer_phone;
    }

    public String getPs_id() {
        return ps_id;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public ArrayList<AuthorityPo> getPrivileges() {
        return privileges;
    }
}
