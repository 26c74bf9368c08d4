/*
 * Connects a LoginModBusFragment to its layout. It binds the title, the password field and the
 * clear icon into fields, then attaches debouncing click listeners that call clearPass, login,
 * finshActivity and question. The login handler receives the clicked view, and the fragment uses
 * that view's id for its repeat-tap check.
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

// Generated code from Butter Knife. Do not modify!
public class LoginModBusFragment$$ViewBinder<T extends LoginModBusFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.pass_link, "field 'pass_link'");
    target.pass_link = finder.castView(view, R.id.pass_link, "field 'pass_link'");
    // The clear icon is both stored in a field and given a click handler, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.img_clear_pass, "field 'img_clear_pass' and method 'clearPass'");
    target.img_clear_pass = finder.castView(view, R.id.img_clear_pass, "field 'img_clear_pass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearPass();
        }
      });
    // The login, back and help views are looked up only to attach listeners and are never stored
    // in fields.
    view = finder.findRequiredView(source, R.id.login_link, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'finshActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finshActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_question, "method 'question'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.question();
        }
      });
  }

  /**
   * Only the three fields are cleared, and the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.pass_link = null;
    target.img_clear_pass = null;
  }
}
