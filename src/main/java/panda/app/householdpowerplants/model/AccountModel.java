/*
 * A plain holder for one account offered in a choice of accounts. It keeps the account's suid and
 * login name, its stored password, photo and plant name, and whether it is the one selected.
 */
package panda.app.householdpowerplants.model;

/**
 * An account the user can switch to.
 */
public class AccountModel {
    private String suid;
    private String account;
    private String pwd;
    private String photo;
    private String plantName;
    /**
     * Set by callers through setSelected. Nothing here ensures that only one entry is selected.
     */
    private boolean selected;

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
