/*
 * Gives the app's activities a short toast, one loading dialog at a time, and a sign-out path for
 * a refused token. showLoadingDialog always dismisses the previous dialog first, and onDestroy
 * dismisses any that is left, so no dialog outlives its activity.
 */
package panda.app.householdpowerplants.base;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import panda.android.lib.R;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;

/**
 * The app's activities that lay out their own screen: toasts, a loading dialog, and the way out
 * when the session's token is refused.
 */
public class BaseHPActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        showToast(getString(resId));
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        cancelLoadingDialog();
        loadingDialog = lib.DialogHelper.createLoadingDialog(this, cancelable, message);
        loadingDialog.show();
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the next call starts fresh and
        // nothing holds on to the old dialog.
        loadingDialog = null;
    }

    /** Ends the session and closes its screens. */
    public void handleTokenInvalid() {
        showShortToast(R.string.I18N_COMMON_TOKEN_FAILURE_RENEW);
        SessionManager.logout();
        finish();
        // Posted after logout(), so the screens that close on this event already see no session.
        EventBus.getDefault().post(new FinishModelEvent());
    }

    @Override
    protected void onDestroy() {
        cancelLoadingDialog();
        super.onDestroy();
    }
}
