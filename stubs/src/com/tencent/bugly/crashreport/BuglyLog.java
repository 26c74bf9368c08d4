// Plain stand-in of the Bugly crash log (a service that can't run here): writes to Android's log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
