// Plain stand-in of Bugly's upgrade service (a service that can't run here): what an upgrade offers.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String imageUrl;
    public String versionName;
    public long fileSize;
    public long publishTime;
    public String newFeature;
    public int upgradeType;
}
