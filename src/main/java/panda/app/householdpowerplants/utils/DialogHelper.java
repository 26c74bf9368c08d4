/*
 * Shows a permission prompt that can send the user to this app's system settings page, and one
 * loading dialog. The loading dialog is held in a static field so that showLoading and
 * dismissLoading act on the same instance.
 */
package panda.app.householdpowerplants.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import panda.android.lib.R;

public class DialogHelper {

    private static Dialog loadingDialog;

    public static void showPermissionDialog(final Context context) {
        AlertDialog.Builder permissionDialog = new AlertDialog.Builder(context);
        permissionDialog.setTitle(R.string.I18N_COMMON_HELP);
        permissionDialog.setMessage(R.string.permission_body);
        permissionDialog.setNegativeButton(R.string.I18N_COMMON_CANCLE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The positive button opens the app-details settings screen for this package, addressed by
        // a package: URI. The negative button only closes the dialog.
        permissionDialog.setPositiveButton(R.string.I18N_COMMON_SET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    public static void showLoading(Context context) {
        // A new loading dialog is built only when none exists or the last one is hidden, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = lib.DialogHelper.createLoadingDialog(context, false, context.getResources().getString(R.string.I18N_COMMON_LOAD));
            loadingDialog.show();
        }
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
