/*
 * Connects a FeedbackFragment to its layout. bind finds six views (the title, the content and
 * contact fields, and the phone and email rows) and stores them in the target's fields. It then
 * makes the back button call exit and the submit button call submit. unbind clears only the six
 * view fields and leaves the two button listeners attached.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

@SuppressWarnings("unchecked")
public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final butterfork.ButterFork.Finder finder, final T target, Object source) {
    target.mTvTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mContentEdt = (android.widget.EditText) finder.castView(finder.findRequiredView(source, R.id.content_edt, "field 'mContentEdt'"), R.id.content_edt, "field 'mContentEdt'");
    target.lLayout_phone = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lLayout_phone, "field 'lLayout_phone'"), R.id.lLayout_phone, "field 'lLayout_phone'");
    target.lLayout_emil = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lLayout_emil, "field 'lLayout_emil'"), R.id.lLayout_emil, "field 'lLayout_emil'");
    target.mUserEdt = (android.widget.EditText) finder.castView(finder.findRequiredView(source, R.id.user_edt, "field 'mUserEdt'"), R.id.user_edt, "field 'mUserEdt'");
    target.user_emil_edt = (android.widget.EditText) finder.castView(finder.findRequiredView(source, R.id.user_emil_edt, "field 'user_emil_edt'"), R.id.user_emil_edt, "field 'user_emil_edt'");
    // One local is reused for both buttons; each is looked up only to attach its listener and is
    // not stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    // Clicks reach doClick, which forwards to the fragment's exit; the listener keeps a reference
    // to target.
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.submit();
      }
    });
  }

  /**
   * The buttons are not touched here, so their listeners, and the target they capture, stay on the
   * buttons.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mContentEdt = null;
    target.lLayout_phone = null;
    target.lLayout_emil = null;
    target.mUserEdt = null;
    target.user_emil_edt = null;
  }
}
