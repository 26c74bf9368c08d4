/*
 * Connects a StorageBaseFragment to the views of its layout and later lets go of them. bind looks
 * up each view by resource id through the given Finder, casts it to the field's declared type and
 * stores it on the target. It also attaches click listeners for the four series buttons and the
 * two image buttons. unbind clears the same nineteen fields. Because T is bounded by the abstract
 * base fragment and every field lives there, one binder serves any subclass.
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

import com.github.mikephil.charting.charts.BarChart;
import com.sungrow.isolarhome.R;

public class StorageBaseFragment$$ViewBinder<T extends StorageBaseFragment> implements ButterFork.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener must be attached right
   * after its own lookup and before the next lookup overwrites view.
   */
  @Override 
  public void bind(ButterFork.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast as a separate step, with the same id repeated in both
    // calls. The quoted text names the field and, for clickable views, the handler that the lookup
    // serves.
    view = (View) finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = (BarChart) finder.castView(view, R.id.chart1, "field 'mChart'");
    view = (View) finder.findRequiredView(source, R.id.sun_energy_btn, "field 'sun_energy_btn' and method 'show'");
    target.sun_energy_btn = (Button) finder.castView(view, R.id.sun_energy_btn, "field 'sun_energy_btn'");
    // All four series buttons call the same show method and pass the clicked view, so show can
    // toggle whichever button was pressed. The anonymous listeners capture target, which is why
    // that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.show(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.home_use_btn, "field 'home_use_btn' and method 'show'");
    target.home_use_btn = (Button) finder.castView(view, R.id.home_use_btn, "field 'home_use_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.show(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.online_btn, "field 'online_btn' and method 'show'");
    target.online_btn = (Button) finder.castView(view, R.id.online_btn, "field 'online_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.show(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.out_btn, "field 'out_btn' and method 'show'");
    target.out_btn = (Button) finder.castView(view, R.id.out_btn, "field 'out_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.show(clickedView);
      }
    });
    // Both image views call handlers that take no view argument. This one switches between the
    // chart and the table, and the next one starts the spreadsheet export.
    view = (View) finder.findRequiredView(source, R.id.img_show_chart, "field 'img_show_chart' and method 'showChart'");
    target.img_show_chart = (ImageView) finder.castView(view, R.id.img_show_chart, "field 'img_show_chart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.showChart();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_export, "field 'img_export' and method 'exportExcel'");
    target.img_export = (ImageView) finder.castView(view, R.id.img_export, "field 'img_export'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.exportExcel();
      }
    });
    // The remaining views are bound as fields only, with no listeners: the table container, its
    // four header columns and labels, the list, the empty-data hint and the swipe-refresh wrapper.
    view = (View) finder.findRequiredView(source, R.id.lLayout_table, "field 'lLayout_table'");
    target.lLayout_table = (LinearLayout) finder.castView(view, R.id.lLayout_table, "field 'lLayout_table'");
    view = (View) finder.findRequiredView(source, R.id.tv_nullString, "field 'tv_nullString'");
    target.tv_nullString = (TextView) finder.castView(view, R.id.tv_nullString, "field 'tv_nullString'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_energy, "field 'lLayout_energy'");
    target.lLayout_energy = (LinearLayout) finder.castView(view, R.id.lLayout_energy, "field 'lLayout_energy'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_use, "field 'lLayout_use'");
    target.lLayout_use = (LinearLayout) finder.castView(view, R.id.lLayout_use, "field 'lLayout_use'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_family, "field 'lLayout_family'");
    target.lLayout_family = (LinearLayout) finder.castView(view, R.id.lLayout_family, "field 'lLayout_family'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_online, "field 'lLayout_online'");
    target.lLayout_online = (LinearLayout) finder.castView(view, R.id.lLayout_online, "field 'lLayout_online'");
    view = (View) finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'");
    target.lv_table = (ListView) finder.castView(view, R.id.lv_table, "field 'lv_table'");
    view = (View) finder.findRequiredView(source, R.id.tvEnergy, "field 'tvEnergy'");
    target.tvEnergy = (TextView) finder.castView(view, R.id.tvEnergy, "field 'tvEnergy'");
    view = (View) finder.findRequiredView(source, R.id.tvUse, "field 'tvUse'");
    target.tvUse = (TextView) finder.castView(view, R.id.tvUse, "field 'tvUse'");
    view = (View) finder.findRequiredView(source, R.id.tv_family, "field 'tv_family'");
    target.tv_family = (TextView) finder.castView(view, R.id.tv_family, "field 'tv_family'");
    view = (View) finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'");
    target.tv_online = (TextView) finder.castView(view, R.id.tv_online, "field 'tv_online'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Sets to null every field that bind assigned, so the fragment no longer holds its views. Code
   * that runs afterwards sees null, which the mChart check in highlight allows for.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.sun_energy_btn = null;
    target.home_use_btn = null;
    target.online_btn = null;
    target.out_btn = null;
    target.img_show_chart = null;
    target.img_export = null;
    target.lLayout_table = null;
    target.tv_nullString = null;
    target.lLayout_energy = null;
    target.lLayout_use = null;
    target.lLayout_family = null;
    target.lLayout_online = null;
    target.lv_table = null;
    target.tvEnergy = null;
    target.tvUse = null;
    target.tv_family = null;
    target.tv_online = null;
    target.refresh = null;
  }
}
