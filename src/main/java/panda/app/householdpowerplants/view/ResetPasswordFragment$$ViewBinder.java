/*
 * Binds a ResetPasswordFragment: the title, go-back button and the account and serial-number
 * inputs are looked up and cast into fields. Go-back and reset-password buttons get debounced
 * listeners that call exit() and resetPassword(). unbind clears only the four fields.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ButterFork.ViewBinder<T> {
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The go-back listener is set on this view before the variable is reused for the next
        // lookup.
        view = finder.findRequiredView(source, R.id.btn_goback, "field 'mBtnGoback' and method 'exit'");
        target.mBtnGoback = finder.castView(view, R.id.btn_goback, "field 'mBtnGoback'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.exit();
                    }
                });
        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
        view = finder.findRequiredView(source, R.id.et_sn, "field 'mEtSn'");
        target.mEtSn = finder.castView(view, R.id.et_sn, "field 'mEtSn'");
        // The reset button has no field, so only its listener is attached and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.btn_reset_password, "method 'resetPassword'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.resetPassword();
                    }
                });
    }

    /**
     * Only fields are nulled; the click listeners stay on the views.
     */
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mBtnGoback = null;
        target.mEtAccount = null;
        target.mEtSn = null;
    }
}
