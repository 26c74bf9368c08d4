/*
 * Model of a response code and its description; BaseRepositoryCollection hands every result of
 * this type to BaseApp.processNetResultInfo.
 */
package panda.android.lib.base.model;

/**
 * The result of a network call: a code (0 when it succeeded) and its description.
 */
public class NetResultInfo extends BaseModel {
    private int respCode;
    private String respDesc;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }
}
