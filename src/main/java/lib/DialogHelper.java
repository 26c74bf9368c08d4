/*
 * Builds the app's loading dialog from LoadingDialog with a message and back-key behaviour;
 * callers show and dismiss it themselves, as SimpleSafeTask does.
 */
package lib;

import android.app.Dialog;
import android.content.Context;

import com.obsato.cloudview.LoadingDialog;

/**
 * The app's loading dialog.
 */
public class DialogHelper {
    /** A loading dialog showing message, not yet shown; cancelable says whether back closes it. */
    public static Dialog createLoadingDialog(Context context, boolean cancelable, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
