/*
 * Wires the fragment's four view fields and its exit button to the inflated layout. bind looks up
 * each required view by id, casts it into the matching target field, and hooks the exit button to
 * the fragment's exit method. unbind clears those four fields again so the fragment no longer
 * holds the views.
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class MyModBusFragment$$ViewBinder<T extends MyModBusFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_model_my, "field 'tv_model_my'");
    target.tv_model_my = finder.castView(view, R.id.tv_model_my, "field 'tv_model_my'");
    view = finder.findRequiredView(source, R.id.tv_sn_my, "field 'tv_sn_my'");
    target.tv_sn_my = finder.castView(view, R.id.tv_sn_my, "field 'tv_sn_my'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    // The exit button is looked up only to attach its listener, so it gets no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    // A debounced listener drops taps that repeat in quick succession, so a fast double tap calls
    // exit once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.exit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.tv_model_my = null;
    target.tv_sn_my = null;
    target.listView = null;
  }
}
