// Plain stand-in of Bugly's upgrade service (a service that can't run here): every check answers "no upgrade",
// so the upgrade dialog never shows.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;

public class Beta {
    public static long initDelay;
    public static long upgradeCheckPeriod;
    public static boolean autoCheckUpgrade = true;
    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static DownloadTask getStrategyTask() {
        // The stub returns a new task at INIT on every call, so callers never see a download under
        // way; Bugly's task follows the real download.
        return new DownloadTask();
    }

    public static void startDownload() {
    }

    public static void cancelDownload() {
    }
}
