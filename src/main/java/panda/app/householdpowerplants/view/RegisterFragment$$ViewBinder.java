/*
 * Binds a RegisterFragment's views: each id is looked up in the source, cast into the fragment's
 * matching field, and three buttons are wired to fragment methods through debounced click
 * listeners. Every lookup is the required variant and carries a description naming the field and,
 * for buttons, the handler method. bind must run once the fragment's layout exists. unbind only
 * clears the eight fields; the listeners stay on the views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterFork.ViewBinder<T> {
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The same local view is reused for every lookup, so the go-back listener has to be
        // attached here, before view is reassigned at the phone field.
        view = finder.findRequiredView(source, R.id.btn_goback, "field 'mBtnGoback' and method 'exit'");
        target.mBtnGoback = finder.castView(view, R.id.btn_goback, "field 'mBtnGoback'");
        // Taps reach target.exit() through ButterFork's debouncing listener instead of calling the
        // fragment directly.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.exit();
                    }
                });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
        target.mEtVerCode = finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
        // The fragment declares mBtnGetVerCode as a TextView, so castView only needs the layout's
        // view to be a TextView or a subclass such as Button.
        view = finder.findRequiredView(source, R.id.btn_get_ver_code, "field 'mBtnGetVerCode' and method 'getVerCode'");
        target.mBtnGetVerCode = finder.castView(view, R.id.btn_get_ver_code, "field 'mBtnGetVerCode'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.getVerCode();
                    }
                });
        view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
        target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
        view = finder.findRequiredView(source, R.id.et_pass_comfirm, "field 'mEtPassComfirm'");
        target.mEtPassComfirm = finder.castView(view, R.id.et_pass_comfirm, "field 'mEtPassComfirm'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
        target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
        // Register taps are routed to target.register(), the last of the three handlers wired in
        // this method.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.register();
                    }
                });
    }

    /**
     * Nulling the fields stops the fragment from holding views after its layout is released;
     * nothing is detached from the views themselves.
     */
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mBtnGoback = null;
        target.mEtPhone = null;
        target.mEtVerCode = null;
        target.mBtnGetVerCode = null;
        target.mEtPass = null;
        target.mEtPassComfirm = null;
        target.mBtnRegister = null;
    }
}
