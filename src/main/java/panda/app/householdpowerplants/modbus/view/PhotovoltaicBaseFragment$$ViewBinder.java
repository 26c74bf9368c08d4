/*
 * Connects the eight view fields of PhotovoltaicBaseFragment to views in its layout by resource
 * id, and later releases them. bind resolves each id in source through the finder, casts the view
 * to the field's declared type and stores it on target. unbind sets every one of those fields back
 * to null. Any code that runs after unbind must therefore null-check views such as mChart before
 * using them, as refreshChart does.
 */
package panda.app.householdpowerplants.modbus.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;

import com.github.mikephil.charting.charts.CombinedChart;
import com.sungrow.isolarhome.R;

import panda.android.lib.commonapp.ItemsLinearLayout;

/**
 * T is bounded to PhotovoltaicBaseFragment so that bind can assign that class's package-private
 * fields directly, which works because both classes share this package.
 */
public class PhotovoltaicBaseFragment$$ViewBinder<T extends PhotovoltaicBaseFragment> implements ButterFork.ViewBinder<T> {
  @Override
  public void bind(ButterFork.Finder finder, final T target, Object source) {
    View view;
    // Each field is resolved and cast in its own pair of calls with no dependence on the others.
    // The quoted label names the target field and is passed along with the id to both calls.
    view = (View) finder.findRequiredView(source, R.id.bar_chart, "field 'mChart'");
    target.mChart = (CombinedChart) finder.castView(view, R.id.bar_chart, "field 'mChart'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = (View) finder.findRequiredView(source, R.id.show_right_legend, "field 'show_right_legend'");
    target.show_right_legend = (TextView) finder.castView(view, R.id.show_right_legend, "field 'show_right_legend'");
    view = (View) finder.findRequiredView(source, R.id.show_time_interval, "field 'show_time_interval'");
    target.show_time_interval = (TextView) finder.castView(view, R.id.show_time_interval, "field 'show_time_interval'");
    view = (View) finder.findRequiredView(source, R.id.contain_times, "field 'contain_times'");
    target.contain_times = (ItemsLinearLayout) finder.castView(view, R.id.contain_times, "field 'contain_times'");
    view = (View) finder.findRequiredView(source, R.id.tv_format_energy, "field 'tv_format_energy'");
    target.tv_format_energy = (TextView) finder.castView(view, R.id.tv_format_energy, "field 'tv_format_energy'");
    view = (View) finder.findRequiredView(source, R.id.tv_format_income, "field 'tv_format_income'");
    target.tv_format_income = (TextView) finder.castView(view, R.id.tv_format_income, "field 'tv_format_income'");
  }

  /**
   * Clears exactly the fields that bind set, leaving the fragment's other state untouched.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.refresh = null;
    target.tv_unit = null;
    target.show_right_legend = null;
    target.show_time_interval = null;
    target.contain_times = null;
    target.tv_format_energy = null;
    target.tv_format_income = null;
  }
}
