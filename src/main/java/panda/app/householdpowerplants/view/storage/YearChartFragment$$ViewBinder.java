/*
 * Connects YearChartFragment's click handlers to its views after the parent binder has bound the
 * shared fields. Both arrow buttons go to timeBtn, which tells them apart by view id. The export
 * icon goes to exportExcel, and the year label opens the picker through showPv.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class YearChartFragment$$ViewBinder<T extends YearChartFragment> extends OtherChartFragment$$ViewBinder<T> {
  @Override public void bind(ButterFork.Finder finder, final T target, Object source) {
    // The parent bind runs first, so the inherited fields are set before any of these listeners
    // can fire.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the target
    // method for that error.
    view = finder.findRequiredView(source, R.id.btn_reduce_left, "method 'timeBtn'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not step the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_right, "method 'timeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_export, "method 'exportExcel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exportExcel();
      }
    });
    view = finder.findRequiredView(source, R.id.show_time_interval, "method 'showPv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPv(p0);
      }
    });
  }

  /**
   * There are no listeners or fields of its own to clear, so unbinding is left to the parent
   * binder.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
