/*
 * Wires ForgetPasswordFragment's annotated fields and click handlers to the views of an inflated
 * layout. bind looks up each view by resource id and casts it into the matching field on the
 * target. For the back, get-code and reset buttons it also attaches a debouncing listener that
 * calls exit, getVerCode or resetPassword on that same target. unbind only clears the seven field
 * references, and the listeners stay on the views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class ForgetPasswordFragment$$ViewBinder<T extends ForgetPasswordFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding: it names the field, plus the click method
    // where one is wired to the same view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_goback, "field 'mBtnGoback' and method 'exit'");
    target.mBtnGoback = finder.castView(view, R.id.btn_goback, "field 'mBtnGoback'");
    // The listener captures the final target parameter, so each click calls the fragment instance
    // that was passed to bind, even after unbind has cleared its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
    target.mEtVerCode = finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
    view = finder.findRequiredView(source, R.id.btn_get_ver_code, "field 'mBtnGetVerCode' and method 'getVerCode'");
    target.mBtnGetVerCode = finder.castView(view, R.id.btn_get_ver_code, "field 'mBtnGetVerCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
    target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
    view = finder.findRequiredView(source, R.id.btn_reset_password, "field 'mBtnResetPassword' and method 'resetPassword'");
    target.mBtnResetPassword = finder.castView(view, R.id.btn_reset_password, "field 'mBtnResetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnGoback = null;
    target.mEtPhone = null;
    target.mEtVerCode = null;
    target.mBtnGetVerCode = null;
    target.mEtPass = null;
    target.mBtnResetPassword = null;
  }
}
