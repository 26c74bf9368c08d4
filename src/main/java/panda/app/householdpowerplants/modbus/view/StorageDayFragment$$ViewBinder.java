/*
 * Connects the fragment's view fields and click handlers to the views of an inflated layout, and
 * later releases those references. In bind, each required view is looked up in source by resource
 * id, cast to its declared type and stored in the matching target field. The five series buttons
 * route their clicks to show with the clicked view as the argument. The chart and export icons
 * call showChart and exportExcel. unbind nulls every field bind set, so bind has to run before the
 * fragment touches any of these fields.
 */
package panda.app.householdpowerplants.modbus.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.sungrow.isolarhome.R;

public class StorageDayFragment$$ViewBinder<T extends StorageDayFragment> implements ButterFork.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order and reuses one local view variable for all of them. The
     * quoted text in each call names the field, and for the buttons the method, it belongs to. The
     * finder reports that text if the id is absent or the view has the wrong type.
     */
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's type before it is stored, and the
        // plain cast on the next line then narrows it to LineChart.
        view = finder.castView((View) finder.findRequiredView(source, R.id.chart1, "field 'mChart'"), R.id.chart1, "field 'mChart'");
        target.mChart = (LineChart) view;
        // This lookup's description names both the field and the method show because the same view
        // also gets a click listener just below.
        view = finder.castView((View) finder.findRequiredView(source, R.id.home_use_day_btn, "field 'home_use_day_btn' and method 'show'"), R.id.home_use_day_btn, "field 'home_use_day_btn'");
        target.home_use_day_btn = (Button) view;
        // The debouncing listener can drop a click that arrives while an earlier one is still
        // being handled. doClick passes the clicked view on, which lets show tell the five buttons
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.show(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.sun_energy_day_btn, "field 'sun_energy_day_btn' and method 'show'"), R.id.sun_energy_day_btn, "field 'sun_energy_day_btn'");
        target.sun_energy_day_btn = (Button) view;
        // Repeats the button pattern for sun_energy_day_btn, and recharge, release and self-use
        // follow the same way. All five share the one show handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.show(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.recharge_day_btn, "field 'recharge_day_btn' and method 'show'"), R.id.recharge_day_btn, "field 'recharge_day_btn'");
        target.recharge_day_btn = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.show(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.release_day_btn, "field 'release_day_btn' and method 'show'"), R.id.release_day_btn, "field 'release_day_btn'");
        target.release_day_btn = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.show(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.self_use_day_btn, "field 'self_use_day_btn' and method 'show'"), R.id.self_use_day_btn, "field 'self_use_day_btn'");
        target.self_use_day_btn = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.show(p0);
            }
        });
        // The chart toggle calls showChart with no argument, unlike the series buttons, so the
        // handler has no need of the clicked view.
        view = finder.castView((View) finder.findRequiredView(source, R.id.img_show_chart, "field 'img_show_chart' and method 'showChart'"), R.id.img_show_chart, "field 'img_show_chart'");
        target.img_show_chart = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showChart();
            }
        });
        // Clicks on the export icon go to exportExcel, which builds its rows from the fragment's
        // current listData.
        view = finder.castView((View) finder.findRequiredView(source, R.id.img_export, "field 'img_export' and method 'exportExcel'"), R.id.img_export, "field 'img_export'");
        target.img_export = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.exportExcel();
            }
        });
        // The views from here down are bound as fields only and get no listener. They include the
        // empty-data label, the table container with its five column headers, the list and the
        // refresh layout.
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_nullString, "field 'tv_nullString'"), R.id.tv_nullString, "field 'tv_nullString'");
        target.tv_nullString = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_table, "field 'lLayout_table'"), R.id.lLayout_table, "field 'lLayout_table'");
        target.lLayout_table = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_home_use, "field 'lLayout_home_use'"), R.id.lLayout_home_use, "field 'lLayout_home_use'");
        target.lLayout_home_use = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_sun_energy, "field 'lLayout_sun_energy'"), R.id.lLayout_sun_energy, "field 'lLayout_sun_energy'");
        target.lLayout_sun_energy = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_recharge, "field 'lLayout_recharge'"), R.id.lLayout_recharge, "field 'lLayout_recharge'");
        target.lLayout_recharge = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_release, "field 'lLayout_release'"), R.id.lLayout_release, "field 'lLayout_release'");
        target.lLayout_release = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lLayout_self_use, "field 'lLayout_self_use'"), R.id.lLayout_self_use, "field 'lLayout_self_use'");
        target.lLayout_self_use = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_use, "field 'tv_home_use'"), R.id.tv_home_use, "field 'tv_home_use'");
        target.tv_home_use = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_sun_energy, "field 'tv_sun_energy'"), R.id.tv_sun_energy, "field 'tv_sun_energy'");
        target.tv_sun_energy = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'"), R.id.tv_recharge, "field 'tv_recharge'");
        target.tv_recharge = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'"), R.id.tv_release, "field 'tv_release'");
        target.tv_release = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_self_use, "field 'tv_self_use'"), R.id.tv_self_use, "field 'tv_self_use'");
        target.tv_self_use = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'"), R.id.lv_table, "field 'lv_table'");
        target.lv_table = (ListView) view;
        // The refresh layout is bound last. onCreateView only sets its colours and listener after
        // bind has returned.
        view = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) view;
    }

    /**
     * Nulls the same fields bind set so the fragment keeps no view references once its views go
     * away. Any code reading these fields after this call must expect null.
     */
    @Override public void unbind(T target) {
        target.mChart = null;
        target.home_use_day_btn = null;
        target.sun_energy_day_btn = null;
        target.recharge_day_btn = null;
        target.release_day_btn = null;
        target.self_use_day_btn = null;
        target.img_show_chart = null;
        target.img_export = null;
        target.tv_nullString = null;
        target.lLayout_table = null;
        target.lLayout_home_use = null;
        target.lLayout_sun_energy = null;
        target.lLayout_recharge = null;
        target.lLayout_release = null;
        target.lLayout_self_use = null;
        target.tv_home_use = null;
        target.tv_sun_energy = null;
        target.tv_recharge = null;
        target.tv_release = null;
        target.tv_self_use = null;
        target.lv_table = null;
        target.refresh = null;
    }
}
