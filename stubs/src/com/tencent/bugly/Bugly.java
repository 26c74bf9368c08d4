// Plain stand-in of the Bugly crash-report service (a service that can't run here): remembers its settings, reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        Bugly.debug = debug;
    }
}
