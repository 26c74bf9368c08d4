/*
 * Connects FaultListFragment's views to its fields: bind looks up the title text, tab strip and
 * pager by id, requiring each one, casts them into the target's fields, and wires the back button
 * to the target's exit through a debouncing listener. unbind nulls the three fields again.
 */
package panda.app.householdpowerplants.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.gxz.PagerSlidingTabStrip;
import com.sungrow.isolarhome.R;

public class FaultListFragment$$ViewBinder<T extends FaultListFragment> implements ButterFork.ViewBinder<T> {

  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");

    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  /**
   * Only the three fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.tabs = null;
    target.mViewPager = null;
  }
}
