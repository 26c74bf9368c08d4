/*
 * Wires a ServiceHistoryFragment to its views. bind looks up the title text view and the head view
 * by id and attaches a debounced click on the back button that calls exit(). unbind clears the two
 * fields again.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.view.base.AppListBaseFragment$$ViewBinder;

public class ServiceHistoryFragment$$ViewBinder<T extends ServiceHistoryFragment>
        extends AppListBaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        // The parent binder runs before the fields declared here are filled, and unbind likewise
        // calls the parent first.
        super.bind(finder, target, source);
        target.mTvTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        target.mHeadView = (View) finder.findRequiredView(source, R.id.head, "field 'mHeadView'");
        ((View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.exit();
                    }
                });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mTvTitle = null;
        target.mHeadView = null;
    }
}
