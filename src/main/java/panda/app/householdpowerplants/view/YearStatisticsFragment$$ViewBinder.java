/*
 * Extends the StatisticsFragment binding for the year view. After the parent has bound its fields
 * and handlers, this class adds a debounced click on show_time_interval that calls showTime with
 * the clicked view. unbind only defers to the parent, because no extra field is bound here.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class YearStatisticsFragment$$ViewBinder<T extends YearStatisticsFragment> extends StatisticsFragment$$ViewBinder<T> {
    public YearStatisticsFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterFork.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = (View)finder.findRequiredView(source, R.id.show_time_interval, "method \'showTime\'");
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
