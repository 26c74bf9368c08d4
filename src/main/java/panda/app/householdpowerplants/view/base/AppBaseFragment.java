/*
 * Base for the app's fragments, implementing BaseView so request code can reach the screen. Toasts
 * use mContext, and at most one loading dialog is held at a time. Each HttpCall registered through
 * addToHttpCallList is cancelled when the fragment is destroyed, and the dialog is dismissed then
 * as well. A refused token ends the session and closes this screen, then uses FinishModelEvent to
 * close the other screens listening for it.
 */
package panda.app.householdpowerplants.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.call.HttpCall;
import panda.app.householdpowerplants.utils.DialogHelper;

/**
 * The app's screens: toasts, a loading dialog, the requests to cancel when the screen closes,
 * and the way out when the session's token is refused.
 */
public class AppBaseFragment extends BaseFragment implements BaseView {
    /**
     * Grows with every registered call and is emptied only in onDestroy.
     */
    private final List<HttpCall> httpCalls = new ArrayList<>();
    private Dialog loadingDialog;

    @Override
    public Activity getBaseActivity() {
        return getActivity();
    }

    public void showShortToast(int resId) {
        showShortToast(mContext.getString(resId));
    }

    public void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog(String message) {
        // Any dialog already showing is dismissed first, so a second call replaces it rather than
        // leaving one on screen with no reference.
        cancelLoadingDialog();
        loadingDialog = lib.DialogHelper.createLoadingDialog(getActivity(), false, message);
        loadingDialog.show();
    }

    @Override
    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so the next show always builds a new dialog.
        loadingDialog = null;
    }

    @Override
    public void addToHttpCallList(HttpCall call) {
        httpCalls.add(call);
    }

    /** Ends the session and closes its screens. */
    @Override
    public void handleTokenInvalid() {
        showShortToast(R.string.I18N_COMMON_TOKEN_FAILURE_RENEW);
        SessionManager.logout();
        exit();
        EventBus.getDefault().post(new FinishModelEvent());
    }

    /** A permission the screen needs was refused: offers the app's settings. */
    public void onShowMissingPermissionView() {
        DialogHelper.showPermissionDialog(getContext());
    }

    @Override
    public void onDestroy() {
        // Every registered call is cancelled, finished or not, before the fragment goes.
        for (HttpCall call : httpCalls) {
            call.cancel();
        }
        httpCalls.clear();
        cancelLoadingDialog();
        super.onDestroy();
    }
}
