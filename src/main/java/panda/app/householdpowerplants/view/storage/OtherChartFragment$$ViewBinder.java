/*
 * Connects OtherChartFragment to its inflated layout. bind looks up each required view id through
 * the supplied finder, casts it to the type of the matching fragment field and stores it there.
 * For the four series buttons and the chart/table switch image, it also attaches a click listener
 * on the same view instance that calls back into the fragment. unbind sets every one of those
 * fields back to null. bind must run before any fragment code reads the fields, and unbind leaves
 * them unusable until bind runs again.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.CombinedChart;
import com.sungrow.isolarhome.R;

import panda.android.lib.commonapp.ItemsLinearLayout;

/**
 * T is bounded by the abstract OtherChartFragment, so one binder serves every concrete subclass.
 * It writes the package-visible fields directly, which works because it sits in the same package.
 */
public class OtherChartFragment$$ViewBinder<T extends OtherChartFragment> implements ButterFork.ViewBinder<T> {
  /**
   * Every view goes through findRequiredView and then castView to the field's declared type. The
   * text argument names the field, and for clickable views also the method, that the id serves.
   * target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    // Reused for the five views that need both a field and a click handler, so the listener goes
    // on exactly the instance that was stored.
    View view;
    // The combined chart and the strip of period labels that onProgressChanged and setX fill.
    target.mChart = (CombinedChart) finder.castView((View) finder.findRequiredView(source, R.id.chart1, "field 'mChart'"), R.id.chart1, "field 'mChart'");
    target.mContainTimes = (ItemsLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contain_times, "field 'mContainTimes'"), R.id.contain_times, "field 'mContainTimes'");
    // The four series toggles all route to show(View); show casts the clicked view to Button and
    // flips its selected state, so each listener must pass the view it received.
    view = (View) finder.findRequiredView(source, R.id.sun_energy_btn, "field 'sunEnergyBtn' and method 'show'");
    target.sunEnergyBtn = (Button) finder.castView(view, R.id.sun_energy_btn, "field 'sunEnergyBtn'");
    // The debouncing listener's doClick only forwards to the fragment; it does no work of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show(v);
      }
    });
    // Same pattern as the first toggle: store the button, then forward clicks to show.
    view = (View) finder.findRequiredView(source, R.id.home_use_btn, "field 'homeUseBtn' and method 'show'");
    target.homeUseBtn = (Button) finder.castView(view, R.id.home_use_btn, "field 'homeUseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.online_btn, "field 'onlineBtn' and method 'show'");
    target.onlineBtn = (Button) finder.castView(view, R.id.online_btn, "field 'onlineBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.out_btn, "field 'outBtn' and method 'show'");
    target.outBtn = (Button) finder.castView(view, R.id.out_btn, "field 'outBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show(v);
      }
    });
    // From here until img_show_chart, the lookups only fill fields and attach no listener,
    // including the two arrow images and the summary value and unit texts.
    target.tv_energy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_energy, "field 'tv_energy'"), R.id.tv_energy, "field 'tv_energy'");
    target.tv_unit_energy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_energy, "field 'tv_unit_energy'"), R.id.tv_unit_energy, "field 'tv_unit_energy'");
    target.tv_use = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use, "field 'tv_use'"), R.id.tv_use, "field 'tv_use'");
    target.tv_unit_use = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_use, "field 'tv_unit_use'"), R.id.tv_unit_use, "field 'tv_unit_use'");
    target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.tv_unit_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_count, "field 'tv_unit_count'"), R.id.tv_unit_count, "field 'tv_unit_count'");
    target.show_time_interval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_time_interval, "field 'show_time_interval'"), R.id.show_time_interval, "field 'show_time_interval'");
    target.tv_nullString = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nullString, "field 'tv_nullString'"), R.id.tv_nullString, "field 'tv_nullString'");
    target.btn_reduce_left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_reduce_left, "field 'btn_reduce_left'"), R.id.btn_reduce_left, "field 'btn_reduce_left'");
    target.btn_add_right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_add_right, "field 'btn_add_right'"), R.id.btn_add_right, "field 'btn_add_right'");
    target.lLayout_selectTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_selectTime, "field 'lLayout_selectTime'"), R.id.lLayout_selectTime, "field 'lLayout_selectTime'");
    target.lLayout_table = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_table, "field 'lLayout_table'"), R.id.lLayout_table, "field 'lLayout_table'");
    target.scroll_contain = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_contain, "field 'scroll_contain'"), R.id.scroll_contain, "field 'scroll_contain'");
    // The only view routed to showChart. That method takes no argument, so the clicked view is
    // dropped.
    view = (View) finder.findRequiredView(source, R.id.img_show_chart, "field 'img_show_chart' and method 'showChart'");
    target.img_show_chart = (ImageView) finder.castView(view, R.id.img_show_chart, "field 'img_show_chart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChart();
      }
    });
    // The remaining lookups are plain field assignments again: export image, time label, the four
    // legend rows, the table list and the legend captions set by setButtonText.
    target.img_export = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_export, "field 'img_export'"), R.id.img_export, "field 'img_export'");
    target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.lLayout_energy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_energy, "field 'lLayout_energy'"), R.id.lLayout_energy, "field 'lLayout_energy'");
    target.lLayout_use = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_use, "field 'lLayout_use'"), R.id.lLayout_use, "field 'lLayout_use'");
    target.lLayout_family = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_family, "field 'lLayout_family'"), R.id.lLayout_family, "field 'lLayout_family'");
    target.lLayout_online = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_online, "field 'lLayout_online'"), R.id.lLayout_online, "field 'lLayout_online'");
    target.lv_table = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'"), R.id.lv_table, "field 'lv_table'");
    target.tvEnergy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEnergy, "field 'tvEnergy'"), R.id.tvEnergy, "field 'tvEnergy'");
    target.tvUse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUse, "field 'tvUse'"), R.id.tvUse, "field 'tvUse'");
    target.tv_family = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_family, "field 'tv_family'"), R.id.tv_family, "field 'tv_family'");
    target.tv_online = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'"), R.id.tv_online, "field 'tv_online'");
  }

  /**
   * Clears each of the 31 fields that bind assigned, in the same order. The click listeners
   * attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.mContainTimes = null;
    target.sunEnergyBtn = null;
    target.homeUseBtn = null;
    target.onlineBtn = null;
    target.outBtn = null;
    target.tv_energy = null;
    target.tv_unit_energy = null;
    target.tv_use = null;
    target.tv_unit_use = null;
    target.tv_count = null;
    target.tv_unit_count = null;
    target.show_time_interval = null;
    target.tv_nullString = null;
    target.btn_reduce_left = null;
    target.btn_add_right = null;
    target.lLayout_selectTime = null;
    target.lLayout_table = null;
    target.scroll_contain = null;
    target.img_show_chart = null;
    target.img_export = null;
    target.tv_time = null;
    target.lLayout_energy = null;
    target.lLayout_use = null;
    target.lLayout_family = null;
    target.lLayout_online = null;
    target.lv_table = null;
    target.tvEnergy = null;
    target.tvUse = null;
    target.tv_family = null;
    target.tv_online = null;
  }
}
