/*
 * Binds PhotovoltaicTableFragment's title text, back button and tab-button container to their
 * views in the layout, and sends back-button clicks through a debouncing listener to the
 * fragment's exit().
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class PhotovoltaicTableFragment$$ViewBinder<T extends PhotovoltaicTableFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // One lookup serves both the back-button field and its click handler, so the same view gets
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_goback, "field 'btn_goback' and method 'exit'");
    target.btn_goback = finder.castView(view, R.id.btn_goback, "field 'btn_goback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    target.mContainBtns = finder.findRequiredView(source, R.id.contain_btns, "field 'mContainBtns'");
  }

  /**
   * Clears the same three fields that bind sets, so the fragment keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.btn_goback = null;
    target.mContainBtns = null;
  }
}
