/*
 * Binds the fragment's seven view fields to views found by resource id and clears them again.
 * bind() finds each view in the given source through the finder and casts it to the field's type.
 * The description string passed with each id names the field it fills. unbind() sets every field
 * back to null, so the fragment keeps no references to views that have been torn down.
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

public class PhotovoltaicDayFragment$$ViewBinder<T extends PhotovoltaicDayFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.show_chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.show_time_interval, "field 'show_time_interval'");
    target.show_time_interval = finder.castView(view, R.id.show_time_interval, "field 'show_time_interval'");
    view = finder.findRequiredView(source, R.id.contain_times, "field 'contain_times'");
    target.contain_times = finder.castView(view, R.id.contain_times, "field 'contain_times'");
    view = finder.findRequiredView(source, R.id.tv_format_energy, "field 'tv_format_energy'");
    target.tv_format_energy = finder.castView(view, R.id.tv_format_energy, "field 'tv_format_energy'");
    view = finder.findRequiredView(source, R.id.tv_format_income, "field 'tv_format_income'");
    target.tv_format_income = finder.castView(view, R.id.tv_format_income, "field 'tv_format_income'");
  }

  /**
   * Clears the same seven fields that bind() filled, so a rebind after this starts from nulls.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.refresh = null;
    target.tv_unit = null;
    target.show_time_interval = null;
    target.contain_times = null;
    target.tv_format_energy = null;
    target.tv_format_income = null;
  }
}
