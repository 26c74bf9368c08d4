/*
 * Looks up the history fragment's title, tab bar, share button and content frame by id and stores
 * them in its fields, then routes share and back clicks to share and exit through debouncing
 * listeners. unbind clears every field that bind sets, so a field added to bind needs a matching
 * null there.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class HistoryChartFragment$$ViewBinder<T extends HistoryChartFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.show_title, "field 'titleTv'");
    // castView returns the found view as the field's declared type, here the TextView of titleTv.
    target.titleTv = finder.castView(view, R.id.show_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.contain_btns_chart, "field 'mContainBtns'");
    // The tab bar is kept as a plain View because only its background is changed.
    target.mContainBtns = (View) view;
    view = (View) finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'mainLly'");
    target.mainLly = finder.castView(view, R.id.main_content, "field 'mainLly'");
    // The back button is not stored, only given its click handler.
    view = (View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.mContainBtns = null;
    target.mBtnShare = null;
    target.mainLly = null;
  }
}
