/*
 * Connects HistoryFragment's annotated fields and click handlers to its inflated layout. bind
 * looks up each required view by id through the finder, casts it to the field's type where needed,
 * and attaches debouncing click listeners that forward to open(View), share() and exit(). unbind
 * clears the same four fields afterwards.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_title, "field 'mShowTitle' and method 'open'");
    target.mShowTitle = finder.castView(view, R.id.show_title, "field 'mShowTitle'");
    // The clicked view is handed on because open passes it to the popup helper's show call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.open(p0);
      }
    });
    target.mContainBtns = finder.findRequiredView(source, R.id.contain_btns, "field 'mContainBtns'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    target.mainLly = finder.castView(finder.findRequiredView(source, R.id.main_content, "field 'mainLly'"), R.id.main_content, "field 'mainLly'");
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  /**
   * Only the four fields are cleared, because the back button is bound to a handler and never
   * stored in a field of the fragment.
   */
  @Override public void unbind(T target) {
    target.mShowTitle = null;
    target.mContainBtns = null;
    target.mBtnShare = null;
    target.mainLly = null;
  }
}
