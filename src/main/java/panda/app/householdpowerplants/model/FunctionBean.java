/*
 * Carries one function entry: a FunctionTyp tag, an int image id and an int text id, plus an
 * optional message and an addBlank flag. The three constructors each set a different subset, and
 * any field a constructor skips keeps its Java default: 0, null or false.
 */
package panda.app.householdpowerplants.model;

public class FunctionBean {

    private int imgRes;

    private int textRes;

    private FunctionTyp functionTyp;

    private String msg;

    private boolean addBlank;

    /**
     * Leaves msg as null and addBlank as false, so this kind of entry carries only its tag, image
     * and text.
     */
    public FunctionBean(FunctionTyp functionTyp, int imgRes, int textRes) {
        this.functionTyp = functionTyp;
        this.imgRes = imgRes;
        this.textRes = textRes;
    }

    /**
     * Leaves imgRes at 0, so an entry built this way reports 0 from getImgRes.
     */
    public FunctionBean(FunctionTyp functionTyp, int textRes, String msg, boolean addBlank) {
        this.functionTyp = functionTyp;
        this.textRes = textRes;
        this.msg = msg;
        this.addBlank = addBlank;
    }

    public FunctionBean(FunctionTyp functionTyp, int imgRes, int textRes, String msg, boolean addBlank) {
        this.functionTyp = functionTyp;
        this.imgRes = imgRes;
        this.textRes = textRes;
        this.msg = msg;
        this.addBlank = addBlank;
    }

    public boolean isAddBlank() {
        return addBlank;
    }

    public void setAddBlank(boolean addBlank) {
        this.addBlank = addBlank;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public FunctionTyp getFunctionTyp() {
        return functionTyp;
    }

    public void setFunctionTyp(FunctionTyp functionTyp) {
        this.functionTyp = functionTyp;
    }

    /**
     * The closed set of tags that says which function an entry stands for. Adding a new kind of
     * entry means adding a constant here.
     */
    public enum FunctionTyp {
        MYPLANT, INSTALLER, WIFISETTING, PROTOCOL, FAQ, FEEDBACK, WEBSITE, VERSION, SETTING, MODIFY_PW, BIND_PHONE, ACCOUNT_MANAGE, PLANT_NAME, INSTALLED_POWER, PLANT_LOCATION, PLANT_INTRODUCE, CONNET_TIME, CONNET_TYPE, PRICE, PLANT_DEVICE
    }
}
