/*
 * Wires the all-history chart's buttons to its handlers after the parent binder has bound the
 * shared chart views. The previous-year and next-year buttons both call timeBtn, which tells them
 * apart by view id, and the export icon calls exportExcel. Each handler is a debouncing click
 * listener, and unbind only delegates to the parent because this layer stores no fields.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class AllChartFragment$$ViewBinder <T extends AllChartFragment>  extends OtherChartFragment$$ViewBinder<T>{
    @Override
    public void  bind(ButterFork.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_reduce_left, "method 'timeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Passes the clicked view on so timeBtn can switch on its id.
                target.timeBtn(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_add_right, "method 'timeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.timeBtn(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_export, "method 'exportExcel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.exportExcel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
