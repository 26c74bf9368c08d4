/*
 * Binds ForgetPasswordPreFragment's title and two choice buttons to their views and wires three
 * debouncing click listeners. The phone and email buttons call phone and email, and the back
 * button calls exit. unbind clears the three fields.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class ForgetPasswordPreFragment$$ViewBinder<T extends ForgetPasswordPreFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.phone_btn, "field 'byPhoneBtn' and method 'phone'");
    target.byPhoneBtn = finder.castView(view, R.id.phone_btn, "field 'byPhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    // The email_btn view is stored in the field named resetBtn, and its clicks call email.
    view = finder.findRequiredView(source, R.id.email_btn, "field 'resetBtn' and method 'email'");
    target.resetBtn = finder.castView(view, R.id.email_btn, "field 'resetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    // The back button is bound to a method only, with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.byPhoneBtn = null;
    target.resetBtn = null;
  }
}
