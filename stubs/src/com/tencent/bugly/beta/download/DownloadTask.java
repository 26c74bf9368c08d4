// Plain stand-in of Bugly's upgrade service (a service that can't run here): a download that never started.
package com.tencent.bugly.beta.download;

public class DownloadTask {
    public static final int INIT = 0;

    public int getStatus() {
        return INIT;
    }
}
