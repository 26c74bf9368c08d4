/*
 * Collects one upgrade record through setters only. It holds the device serial number, the old and
 * new versions, when the upgrade happened and an error code, all kept as strings, with no getters
 * in this class.
 */
package panda.app.householdpowerplants.modbus.beans;

/**
 * A firmware upgrade of the device.
 */
public class UpgradeLogBean {
    private String errorCode;
    private String logTime;
    private String newVersion;
    private String oldVersion;
    private String sn;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
