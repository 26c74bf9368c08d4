/*
 * Wires the views of a BindPhoneFragment layout into that fragment's fields and click methods.
 * bind looks up each required view by id through the finder and casts it into its field. It also
 * gives the back, send-code and switch buttons debounced click listeners that call exit,
 * getVerCode and unbind. unbind nulls the four view fields again, so the fragment must not use
 * them after that call.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

/**
 * ViewBinder to help butter ButterFork bind views.
 */
public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ButterFork.ViewBinder<T> {

  @Override
  public void bind(final ButterFork.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      view = finder.findRequiredView(source, R.id.et_phone, "field 'edtPhone'");
      target.edtPhone = finder.castView(view, R.id.et_phone, "field 'edtPhone'");
      // The same view is stored in mBtnGetVerCode and given the getVerCode listener, so the field
      // and the click handler refer to one button.
      view = finder.findRequiredView(source, R.id.btn_get_ver_code, "field 'mBtnGetVerCode' and method 'getVerCode'");
      target.mBtnGetVerCode = finder.castView(view, R.id.btn_get_ver_code, "field 'mBtnGetVerCode'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getVerCode();
        }
      });
      view = finder.findRequiredView(source, R.id.et_validate, "field 'edtValidate'");
      target.edtValidate = finder.castView(view, R.id.et_validate, "field 'edtValidate'");
      // The back and switch buttons are looked up only to attach listeners and are never stored in
      // fields, so unbind has nothing to clear for them.
      view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.exit();
        }
      });
      view = finder.findRequiredView(source, R.id.switch_btn, "method 'unbind'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.unbind();
        }
      });
    }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.mTvTitle = null;
    target.edtPhone = null;
    target.mBtnGetVerCode = null;
    target.edtValidate = null;
  }
}
