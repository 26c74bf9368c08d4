/*
 * Connects DayChartFragment to its layout. bind finds each view by resource id in the given
 * source, stores it in the matching fragment field, and gives clickable views a listener that
 * passes the click on to a fragment method. Several views share one handler: the five series
 * buttons all reach show(View) and the two arrows reach timeBtn(View), and each handler tells them
 * apart from the view it receives. bind must run before the fragment uses any field, and unbind
 * clears the same fields afterwards.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

/**
 * The fragment fields it writes have no access modifier, so this binder works only because it sits
 * in the fragment's package. The bound on T lets it serve DayChartFragment and any subclass.
 */
public class DayChartFragment$$ViewBinder<T extends DayChartFragment> implements ButterFork.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and each step finds the view for an id and then
   * casts it into the field, so each field gets the view found just before it. target is final
   * because the click listeners below capture it.
   */
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    // This button is passed on to show(View), which flips the selected state of that same button,
    // so one handler serves all five series buttons.
    view = (View) finder.findRequiredView(source, R.id.home_use_day_btn, "field 'home_use_day_btn' and method 'show'");
    target.home_use_day_btn = finder.castView(view, R.id.home_use_day_btn, "field 'home_use_day_btn'");
    // A new listener for each view; it only calls the fragment's handler, so all click logic lives
    // in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sun_energy_day_btn, "field 'sun_energy_day_btn' and method 'show'");
    target.sun_energy_day_btn = finder.castView(view, R.id.sun_energy_day_btn, "field 'sun_energy_day_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recharge_day_btn, "field 'recharge_day_btn' and method 'show'");
    target.recharge_day_btn = finder.castView(view, R.id.recharge_day_btn, "field 'recharge_day_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.release_day_btn, "field 'release_day_btn' and method 'show'");
    target.release_day_btn = finder.castView(view, R.id.release_day_btn, "field 'release_day_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.self_use_day_btn, "field 'self_use_day_btn' and method 'show'");
    target.self_use_day_btn = finder.castView(view, R.id.self_use_day_btn, "field 'self_use_day_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    // Display-only views get no listener; the fragment sets their text or visibility itself.
    view = (View) finder.findRequiredView(source, R.id.tv_energy, "field 'tv_energy'");
    target.tv_energy = finder.castView(view, R.id.tv_energy, "field 'tv_energy'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit_energy, "field 'tv_unit_energy'");
    target.tv_unit_energy = finder.castView(view, R.id.tv_unit_energy, "field 'tv_unit_energy'");
    view = (View) finder.findRequiredView(source, R.id.tv_use, "field 'tv_use'");
    target.tv_use = finder.castView(view, R.id.tv_use, "field 'tv_use'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit_use, "field 'tv_unit_use'");
    target.tv_unit_use = finder.castView(view, R.id.tv_unit_use, "field 'tv_unit_use'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit_count, "field 'tv_unit_count'");
    target.tv_unit_count = finder.castView(view, R.id.tv_unit_count, "field 'tv_unit_count'");
    // showPv receives the tapped label and passes it to the date picker's show call.
    view = (View) finder.findRequiredView(source, R.id.show_time_interval, "field 'show_time_interval' and method 'showPv'");
    target.show_time_interval = finder.castView(view, R.id.show_time_interval, "field 'show_time_interval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPv(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_nullString, "field 'tv_nullString'");
    target.tv_nullString = finder.castView(view, R.id.tv_nullString, "field 'tv_nullString'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_home_use, "field 'lLayout_home_use'");
    target.lLayout_home_use = finder.castView(view, R.id.lLayout_home_use, "field 'lLayout_home_use'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_sun_energy, "field 'lLayout_sun_energy'");
    target.lLayout_sun_energy = finder.castView(view, R.id.lLayout_sun_energy, "field 'lLayout_sun_energy'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_recharge, "field 'lLayout_recharge'");
    target.lLayout_recharge = finder.castView(view, R.id.lLayout_recharge, "field 'lLayout_recharge'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_release, "field 'lLayout_release'");
    target.lLayout_release = finder.castView(view, R.id.lLayout_release, "field 'lLayout_release'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_self_use, "field 'lLayout_self_use'");
    target.lLayout_self_use = finder.castView(view, R.id.lLayout_self_use, "field 'lLayout_self_use'");
    // lv_table is bound as a plain field; the fragment gives it an adapter afterwards, in
    // onActivityCreated.
    view = (View) finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'");
    target.lv_table = finder.castView(view, R.id.lv_table, "field 'lv_table'");
    // Both arrows share timeBtn, which tells them apart by the clicked view's id, so the view has
    // to be passed on here.
    view = (View) finder.findRequiredView(source, R.id.btn_reduce_left, "field 'btn_reduce_left' and method 'timeBtn'");
    target.btn_reduce_left = finder.castView(view, R.id.btn_reduce_left, "field 'btn_reduce_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeBtn(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_add_right, "field 'btn_add_right' and method 'timeBtn'");
    target.btn_add_right = finder.castView(view, R.id.btn_add_right, "field 'btn_add_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeBtn(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lLayout_selectTime, "field 'lLayout_selectTime'");
    target.lLayout_selectTime = finder.castView(view, R.id.lLayout_selectTime, "field 'lLayout_selectTime'");
    view = (View) finder.findRequiredView(source, R.id.lLayout_table, "field 'lLayout_table'");
    target.lLayout_table = finder.castView(view, R.id.lLayout_table, "field 'lLayout_table'");
    // showChart takes no argument, so the clicked view is not passed on; the handler only swaps
    // chart and table.
    view = (View) finder.findRequiredView(source, R.id.img_show_chart, "field 'img_show_chart' and method 'showChart'");
    target.img_show_chart = finder.castView(view, R.id.img_show_chart, "field 'img_show_chart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChart();
      }
    });
    // These five labels get series names with units from setButtonText and getUnit.
    view = (View) finder.findRequiredView(source, R.id.tv_home_use, "field 'tv_home_use'");
    target.tv_home_use = finder.castView(view, R.id.tv_home_use, "field 'tv_home_use'");
    view = (View) finder.findRequiredView(source, R.id.tv_sun_energy, "field 'tv_sun_energy'");
    target.tv_sun_energy = finder.castView(view, R.id.tv_sun_energy, "field 'tv_sun_energy'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    view = (View) finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    view = (View) finder.findRequiredView(source, R.id.tv_self_use, "field 'tv_self_use'");
    target.tv_self_use = finder.castView(view, R.id.tv_self_use, "field 'tv_self_use'");
    // img_export is looked up only to attach its listener. It has no field, which is why unbind
    // has no line for it.
    view = (View) finder.findRequiredView(source, R.id.img_export, "method 'exportExcel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportExcel();
      }
    });
  }

  /**
   * Sets to null each of the 31 fields that bind filled, in the same order; the listeners set in
   * bind stay on their views. After this the fragment must not use those fields.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.home_use_day_btn = null;
    target.sun_energy_day_btn = null;
    target.recharge_day_btn = null;
    target.release_day_btn = null;
    target.self_use_day_btn = null;
    target.tv_energy = null;
    target.tv_unit_energy = null;
    target.tv_use = null;
    target.tv_unit_use = null;
    target.tv_count = null;
    target.tv_unit_count = null;
    target.show_time_interval = null;
    target.tv_nullString = null;
    target.tv_time = null;
    target.lLayout_home_use = null;
    target.lLayout_sun_energy = null;
    target.lLayout_recharge = null;
    target.lLayout_release = null;
    target.lLayout_self_use = null;
    target.lv_table = null;
    target.btn_reduce_left = null;
    target.btn_add_right = null;
    target.lLayout_selectTime = null;
    target.lLayout_table = null;
    target.img_show_chart = null;
    target.tv_home_use = null;
    target.tv_sun_energy = null;
    target.tv_recharge = null;
    target.tv_release = null;
    target.tv_self_use = null;
  }
}
