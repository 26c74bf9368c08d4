/*
 * Binds a FaultsFragment to its views and releases them again. bind looks up the list, the
 * empty-result label and the swipe-refresh layout in the source and stores them in the target's
 * fields. unbind sets those same three fields back to null.
 */
package panda.app.householdpowerplants.view;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

@SuppressWarnings("unchecked")
public class FaultsFragment$$ViewBinder<T extends FaultsFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final butterfork.ButterFork.Finder finder, final T target, Object source) {
    target.mListView = (android.widget.ListView) finder.castView(finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
    target.net_no_result = (android.widget.TextView) finder.castView(finder.findRequiredView(source, panda.android.lib.R.id.net_no_result, "field 'net_no_result'"), panda.android.lib.R.id.net_no_result, "field 'net_no_result'");
    target.mRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'mRefreshLayout'"), R.id.SwipeRefreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * After this, all three view fields are null, so fragment code that touches them must run
   * between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.net_no_result = null;
    target.mRefreshLayout = null;
  }
}
