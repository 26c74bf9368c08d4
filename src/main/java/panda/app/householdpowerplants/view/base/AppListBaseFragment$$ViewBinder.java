/*
 * Fills and clears the three view fields of an AppListBaseFragment. bind looks up each view by id
 * in the source as a required view and casts it to its field's type. The string passed along names
 * the field for any error. unbind sets the fields back to null.
 */
package panda.app.householdpowerplants.view.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

// Binds the list, its pull-to-refresh and its tip in fragment_base_list.
public class AppListBaseFragment$$ViewBinder<T extends AppListBaseFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.SwipeRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.net_no_result, "field 'mShowTip'");
    target.mShowTip = finder.<TextView>castView(view, R.id.net_no_result, "field 'mShowTip'");
  }

  /**
   * Dropping these references lets the views be released once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mShowTip = null;
  }
}
