/*
 * Ties a LoginFragment's fields to views looked up by resource id, and sends clicks on some of
 * those views to the fragment's handler methods. bind looks up each id under the source and stores
 * the view in the matching field. Where a method is named, it also attaches a
 * DebouncingOnClickListener that calls that method on the target. unbind only nulls the fields, so
 * bind must run before the fragment touches any of them.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

/**
* Generated code from Butter Fork. Do not modify!
*/
public class LoginFragment$$ViewBinder<T extends panda.app.householdpowerplants.view.LoginFragment> implements ButterFork.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id stops binding at that point. The
   * description string, for example "field 'mEtPhone'", names the member that could not be
   * satisfied.
   */
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as both the stored field and the click source, so the listener is
    // attached to the object the fragment holds in mImgModBus.
    view = finder.findRequiredView(source, R.id.img_modBus, "field 'mImgModBus' and method 'showPopupWindow'");
    target.mImgModBus = finder.castView(view, R.id.img_modBus, "field 'mImgModBus'");
    // The listener is debounced, so a quick second tap does not call showPopupWindow twice. The
    // final target is captured, so the click calls whichever fragment was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPopupWindow();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
    target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
    view = finder.findRequiredView(source, R.id.btn_forget_pass, "field 'mBtnForgetPass' and method 'forgetPass'");
    target.mBtnForgetPass = finder.castView(view, R.id.btn_forget_pass, "field 'mBtnForgetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPass();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.login_lly, "field 'login_lly' and method 'randomLogin'");
    target.login_lly = finder.castView(view, R.id.login_lly, "field 'login_lly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.randomLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.mask_lly, "field 'mask_lly'");
    target.mask_lly = finder.castView(view, R.id.mask_lly, "field 'mask_lly'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mLlRegister' and method 'onKeyRegister'");
    target.mLlRegister = finder.castView(view, R.id.btn_register, "field 'mLlRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onKeyRegister();
      }
    });
    // These four fields are declared as plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.ac_icon, "field 'mAcIcon'");
    target.mAcIcon = view;
    view = finder.findRequiredView(source, R.id.pw_icon, "field 'mPwIcon'");
    target.mPwIcon = view;
    // btn_modbus gets a click handler but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_modbus, "method 'modBus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modBus();
      }
    });
  }

  /**
   * Only the thirteen field references are cleared. The click listeners set in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mImgModBus = null;
    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtPass = null;
    target.mBtnForgetPass = null;
    target.mBtnLogin = null;
    target.login_lly = null;
    target.mask_lly = null;
    target.mLlRegister = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mAcIcon = null;
    target.mPwIcon = null;
  }
}
