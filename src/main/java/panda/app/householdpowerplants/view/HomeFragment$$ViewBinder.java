/*
 * Binds HomeFragment's view fields and click handlers to an inflated layout. bind looks up each
 * required view in source by resource id through the Finder, casts it to the field's type and
 * stores it on the target. For clickable views it also attaches a debouncing listener that calls
 * the matching handler method on the target. unbind clears the same fields, so it is the
 * counterpart to call when the fragment's views go away.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

/**
 * T is bounded by HomeFragment so the binder can assign the fragment's package-private fields
 * directly, which works only because both classes share this package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterFork.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, whose description string names the field, and the handler
   * where there is one, so a view absent from source can be reported by name. Every id listed here
   * must therefore exist in the layout passed as source.
   */
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    // view is reused for every lookup. The listeners below capture target rather than view, so
    // reassigning view does not change what an earlier listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.show_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.show_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    // DebouncingOnClickListener forwards a click to doClick. The clicked view p0 is ignored
    // because share() takes no arguments.
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    // gotoHistory is wired to three views: btn_goto_history, today_energy_lly and power_lly_1.
    // Each view gets its own listener instance.
    view = finder.findRequiredView(source, R.id.btn_goto_history, "field 'btn_goto_history' and method 'gotoHistory'");
    target.btn_goto_history = finder.castView(view, R.id.btn_goto_history, "field 'btn_goto_history'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.show_url, "field 'mShowUrl'");
    target.mShowUrl = finder.castView(view, R.id.show_url, "field 'mShowUrl'");
    view = finder.findRequiredView(source, R.id.show_desc, "field 'mShowDesc'");
    target.mShowDesc = finder.castView(view, R.id.show_desc, "field 'mShowDesc'");
    view = finder.findRequiredView(source, R.id.show_min_max, "field 'mShowMinMax'");
    target.mShowMinMax = finder.castView(view, R.id.show_min_max, "field 'mShowMinMax'");
    view = finder.findRequiredView(source, R.id.show_today_energy_value, "field 'mShowTodayEnergyValue'");
    target.mShowTodayEnergyValue = finder.castView(view, R.id.show_today_energy_value, "field 'mShowTodayEnergyValue'");
    view = finder.findRequiredView(source, R.id.show_today_energy_unit, "field 'mShowTodayEnergyUnit'");
    target.mShowTodayEnergyUnit = finder.castView(view, R.id.show_today_energy_unit, "field 'mShowTodayEnergyUnit'");
    view = finder.findRequiredView(source, R.id.show_curr_power_value, "field 'mShowCurrPowerValue'");
    target.mShowCurrPowerValue = finder.castView(view, R.id.show_curr_power_value, "field 'mShowCurrPowerValue'");
    view = finder.findRequiredView(source, R.id.show_curr_power_unit, "field 'mShowCurrPowerUnit'");
    target.mShowCurrPowerUnit = finder.castView(view, R.id.show_curr_power_unit, "field 'mShowCurrPowerUnit'");
    view = finder.findRequiredView(source, R.id.show_status, "field 'mShowStatus'");
    target.mShowStatus = finder.castView(view, R.id.show_status, "field 'mShowStatus'");
    view = finder.findRequiredView(source, R.id.show_status_ic, "field 'mShowStatusIc'");
    target.mShowStatusIc = finder.castView(view, R.id.show_status_ic, "field 'mShowStatusIc'");
    view = finder.findRequiredView(source, R.id.show_today_income_unit, "field 'mShowTodayIncomeUnit'");
    target.mShowTodayIncomeUnit = finder.castView(view, R.id.show_today_income_unit, "field 'mShowTodayIncomeUnit'");
    view = finder.findRequiredView(source, R.id.show_today_income, "field 'mShowTodayIncome'");
    target.mShowTodayIncome = finder.castView(view, R.id.show_today_income, "field 'mShowTodayIncome'");
    view = finder.findRequiredView(source, R.id.show_total_energy_value, "field 'mShowTotalEnergyValue'");
    target.mShowTotalEnergyValue = finder.castView(view, R.id.show_total_energy_value, "field 'mShowTotalEnergyValue'");
    view = finder.findRequiredView(source, R.id.show_total_energy_unit, "field 'mShowTotalEnergyUnit'");
    target.mShowTotalEnergyUnit = finder.castView(view, R.id.show_total_energy_unit, "field 'mShowTotalEnergyUnit'");
    // The layout id income_unit does not follow the show_ prefix of its neighbours. A renamed
    // field or id must be changed here and in the @Bind annotation together.
    view = finder.findRequiredView(source, R.id.income_unit, "field 'mShowTotalIncomeUnit'");
    target.mShowTotalIncomeUnit = finder.castView(view, R.id.income_unit, "field 'mShowTotalIncomeUnit'");
    view = finder.findRequiredView(source, R.id.show_total_income, "field 'mShowTotalIncome'");
    target.mShowTotalIncome = finder.castView(view, R.id.show_total_income, "field 'mShowTotalIncome'");
    // show_tips_value_tv and show_tips_unit_tv feed mShowTips and mShowTipsUnit, which the
    // fragment fills with the CO2 reduction value and unit.
    view = finder.findRequiredView(source, R.id.show_tips_value_tv, "field 'mShowTips'");
    target.mShowTips = finder.castView(view, R.id.show_tips_value_tv, "field 'mShowTips'");
    view = finder.findRequiredView(source, R.id.show_tips_unit_tv, "field 'mShowTipsUnit'");
    target.mShowTipsUnit = finder.castView(view, R.id.show_tips_unit_tv, "field 'mShowTipsUnit'");
    // A click on the weather panel calls showWeather, which only opens a dialog when three days of
    // forecast are loaded.
    view = finder.findRequiredView(source, R.id.weather_lly, "field 'weather_lly' and method 'showWeather'");
    target.weather_lly = finder.castView(view, R.id.weather_lly, "field 'weather_lly'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWeather();
      }
    });
    view = finder.findRequiredView(source, R.id.today_energy_lly, "field 'today_energy_lly' and method 'gotoHistory'");
    target.today_energy_lly = finder.castView(view, R.id.today_energy_lly, "field 'today_energy_lly'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.power_lly_1, "field 'power_lly_1' and method 'gotoHistory'");
    target.power_lly_1 = finder.castView(view, R.id.power_lly_1, "field 'power_lly_1'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoHistory();
      }
    });
    // line_1 and line_2 are declared as plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    // The rl_co2 layout is stored in include_co2, the panel the fragment swaps with weather_lly on
    // a timer.
    view = finder.findRequiredView(source, R.id.rl_co2, "field 'include_co2'");
    target.include_co2 = finder.castView(view, R.id.rl_co2, "field 'include_co2'");
    // toHistory is wired to three views: btn_goto_history2, tohistory1 and tohistory2. That makes
    // nine click listeners in bind altogether.
    view = finder.findRequiredView(source, R.id.btn_goto_history2, "field 'btn_goto_history2' and method 'toHistory'");
    target.btn_goto_history2 = finder.castView(view, R.id.btn_goto_history2, "field 'btn_goto_history2'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.tohistory1, "field 'tohistory1' and method 'toHistory'");
    target.tohistory1 = finder.castView(view, R.id.tohistory1, "field 'tohistory1'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.tohistory2, "field 'tohistory2' and method 'toHistory'");
    target.tohistory2 = finder.castView(view, R.id.tohistory2, "field 'tohistory2'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goto_service, "field 'btn_goto_service' and method 'gotoService'");
    target.btn_goto_service = finder.castView(view, R.id.btn_goto_service, "field 'btn_goto_service'");
    view.setOnClickListener(new butterfork.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoService();
      }
    });
  }

  /**
   * Nulls exactly the 30 fields that bind assigned. Click listeners stay on the views themselves,
   * but the target no longer reaches the views through these fields.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnShare = null;
    target.btn_goto_history = null;
    target.mShowUrl = null;
    target.mShowDesc = null;
    target.mShowMinMax = null;
    target.mShowTodayEnergyValue = null;
    target.mShowTodayEnergyUnit = null;
    target.mShowCurrPowerValue = null;
    target.mShowCurrPowerUnit = null;
    target.mShowStatus = null;
    target.mShowStatusIc = null;
    target.mShowTodayIncomeUnit = null;
    target.mShowTodayIncome = null;
    target.mShowTotalEnergyValue = null;
    target.mShowTotalEnergyUnit = null;
    target.mShowTotalIncomeUnit = null;
    target.mShowTotalIncome = null;
    target.mShowTips = null;
    target.mShowTipsUnit = null;
    target.weather_lly = null;
    target.today_energy_lly = null;
    target.power_lly_1 = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.include_co2 = null;
    target.btn_goto_history2 = null;
    target.tohistory1 = null;
    target.tohistory2 = null;
    target.btn_goto_service = null;
  }
}
