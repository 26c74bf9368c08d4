/*
 * Starts activities, optionally with a JSON string under EXTRAS_DATA that
 * BaseActivityWithExtrasData parses back; every start goes through startActivity.
 */
package panda.android.lib.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts screens; a model handed on travels as a JSON string in the extras.
 */
public class IntentUtil {
    /**
     * This key is shared with BaseActivityWithExtrasData.getExtrasData.
     */
    public static final String EXTRAS_DATA = "extras_data";

    public static void gotoActivity(Context context, Class<?> activityClass) {
        startActivity(context, new Intent(context, activityClass));
    }

    public static void gotoActivity(Context context, Class<?> activityClass, String json) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRAS_DATA, json);
        startActivity(context, intent);
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs NEW_TASK, or Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the dialer with phone. */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number; the user still has to place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
