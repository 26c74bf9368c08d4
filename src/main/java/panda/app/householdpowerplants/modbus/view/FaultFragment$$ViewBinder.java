/*
 * Wires a FaultFragment to its inflated layout. bind looks up the title, code and name TextViews
 * by resource id and casts them into the fragment's fields. It also routes clicks on the back
 * button through a debouncing listener to exit().
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

// Generated code from Butter Knife. Do not modify!
public class FaultFragment$$ViewBinder<T extends FaultFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    // The name view's id comes from the library's R class, while the other ids come from the app's
    // own R class.
    view = finder.findRequiredView(source, panda.android.lib.R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, panda.android.lib.R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exit();
        }
      });
  }

  /**
   * Only the fields are cleared, so the back button keeps its listener, which still calls exit on
   * the target.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.tv_code = null;
    target.tv_name = null;
  }
}
