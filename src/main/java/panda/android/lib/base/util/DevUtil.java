/*
 * Shows short toasts and opens or closes the soft keyboard through InputMethodManager.
 */
package panda.android.lib.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Short messages to the user and the soft keyboard.
 */
public class DevUtil {
    public static void showInfo(Context context, String info) {
        // A null context shows nothing instead of failing.
        if (context != null) {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        }
    }

    /** Focuses view and opens the keyboard on it. */
    public static void showImm(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not make explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the keyboard of activity. */
    public static void closeImm(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
