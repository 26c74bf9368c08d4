/*
 * Wires the month view's time-range control: after the parent binder binds the shared statistics
 * views, it looks up show_time_interval and sends its debounced clicks to the fragment's showTime.
 * unbind only delegates, since this binder stores no field of its own.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class MonthStatisticsFragment$$ViewBinder<T extends MonthStatisticsFragment> extends StatisticsFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.show_time_interval, "method 'showTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTime(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
