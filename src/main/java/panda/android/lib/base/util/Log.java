/*
 * Forwards to android.util.Log. String.valueOf turns a null message into the text null, because
 * Android's logger does not accept null.
 */
package panda.android.lib.base.util;

/**
 * The app's log, on Android's.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
