// Plain stand-in of the MTA analytics service (a service that can't run here): keeps the user id it is given.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static String customUserId;

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static String getCustomUserId(Context context) {
        return customUserId;
    }
}
