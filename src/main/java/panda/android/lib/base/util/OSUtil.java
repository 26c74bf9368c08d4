/*
 * Reads this package's version name from PackageManager, returning an empty string if the package
 * cannot be found.
 */
package panda.android.lib.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class OSUtil {
    public static String getAppVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
