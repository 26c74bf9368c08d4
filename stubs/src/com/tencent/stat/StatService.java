// Plain stand-in of the MTA analytics service (a service that can't run here): records nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        if (context == null) {
            throw new MtaSDkException("no context");
        }
        return true;
    }
}
