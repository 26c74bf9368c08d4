/*
 * A flat record that pairs two accounts. The parent fields describe the account that added the
 * entry, and the plain fields describe the added account, each with a suid, name, password, photo
 * and plant name. The parent's details are stored again in every row, so rows under the same
 * parent repeat them.
 */
package panda.app.householdpowerplants.model;

/**
 * A saved account (suid) added under the account that added it (parentSuid).
 */
public class AccountModelTb {
    /**
     * id has no getter or setter in this class, so app code cannot read or set it through this
     * class.
     */
    private long id;
    /**
     * The parent fields together describe the account under which this entry was saved.
     */
    private String parentAccount;
    private String parentSuid;
    private String parentPwd;
    private String parentPhoto;
    private String parentPlantName;
    /**
     * The added account's own fields are the same set as in AccountModel, without the selected
     * flag.
     */
    private String suid;
    private String account;
    private String pwd;
    private String photo;
    private String plantName;

    public String getParentAccount() {
        return parentAccount;
    }

    public void setParentAccount(String parentAccount) {
        this.parentAccount = parentAccount;
    }

    public String getParentSuid() {
        return parentSuid;
    }

    public void setParentSuid(String parentSuid) {
        this.parentSuid = parentSuid;
    }

    public String getParentPwd() {
        return parentPwd;
    }

    public void setParentPwd(String parentPwd) {
        this.parentPwd = parentPwd;
    }

    public String getParentPhoto() {
        return parentPhoto;
    }

    public void setParentPhoto(String parentPhoto) {
        this.parentPhoto = parentPhoto;
    }

    public String getParentPlantName() {
        return parentPlantName;
    }

    public void setParentPlantName(String parentPlantName) {
        this.parentPlantName = parentPlantName;
    }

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
}
