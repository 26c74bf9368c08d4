// Replacement of the Logger library (not served): logs under the tag given to init.
package com.orhanobut.logger;

public final class Logger {
    private static String tag = "PRETTYLOGGER";

    public static void init(String tag) {
        Logger.tag = tag;
    }
}
