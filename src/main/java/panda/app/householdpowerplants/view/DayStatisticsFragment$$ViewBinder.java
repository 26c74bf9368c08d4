/*
 * Attaches a debounced click handler to the show_time_interval view, after the parent binder's
 * bindings, that calls the target's showTime with the clicked view. unbind only defers to the
 * parent, because this binder keeps no view fields of its own.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class DayStatisticsFragment$$ViewBinder<T extends DayStatisticsFragment> extends StatisticsFragment$$ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.show_time_interval, "method 'showTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTime(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
