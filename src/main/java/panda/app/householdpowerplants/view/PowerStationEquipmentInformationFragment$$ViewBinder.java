/*
 * Binds the fragment's title TextView, result ListView and SwipeRefreshLayout to its fields by
 * resource id, wires the back button to the fragment's exit(), and clears those fields again on
 * unbind.
 */
package panda.app.householdpowerplants.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class PowerStationEquipmentInformationFragment$$ViewBinder<T extends PowerStationEquipmentInformationFragment> implements ButterFork.ViewBinder<T> {

  @Override
  public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;

    // Each lookup goes through findRequiredView, and the quoted text names the field or method
    // that the lookup serves.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // net_result is taken from the library module's R class, not the app's, so the id must exist
    // in that module's resources.
    view = (View) finder.findRequiredView(source, panda.android.lib.R.id.net_result, "field 'mNetResult'");
    target.mNetResult = (ListView) finder.castView(view, panda.android.lib.R.id.net_result, "field 'mNetResult'");
    view = (View) finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.SwipeRefreshLayout, "field 'mRefreshLayout'");
    // The back button gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    // The debouncing listener drops repeat clicks that arrive right after one, so a quick double
    // tap runs exit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mNetResult = null;
    target.mRefreshLayout = null;
  }
}
