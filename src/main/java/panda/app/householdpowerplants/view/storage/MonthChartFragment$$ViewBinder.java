/*
 * Wires four views of the month chart screen to click handlers on the fragment, after the parent
 * binder has bound the views it shares with other charts. Both arrow buttons go to timeBtn, which
 * tells them apart by view id. The export icon calls exportExcel and the date label calls showPv.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class MonthChartFragment$$ViewBinder<T extends MonthChartFragment> extends OtherChartFragment$$ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView looks the view up by id in source. The string names the bound method for
    // the error report if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.btn_reduce_left, "method 'timeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.timeBtn(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_add_right, "method 'timeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.timeBtn(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_export, "method 'exportExcel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.exportExcel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.show_time_interval, "method 'showPv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showPv(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // This class binds no fields of its own, so unbind only hands off to the parent.
    super.unbind(target);

  }
}
