/*
 * Connects PhotovoltaicFragment's TextView fields to views found by resource id in the given
 * source, and attaches click listeners that call the fragment's faultList and gotoTable. bind
 * finds each view, casts it to the field's type and stores it on the target. unbind nulls those
 * nine fields again so the fragment keeps no view references. img_bg gets only a listener and no
 * field, so unbind has nothing to clear for it.
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class PhotovoltaicFragment$$ViewBinder<T extends PhotovoltaicFragment> implements ButterFork.ViewBinder<T> {
  @Override 
  public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_today_pv, "field 'tv_today_pv'");
    target.tv_today_pv = finder.castView(view, R.id.tv_today_pv, "field 'tv_today_pv'");
    view = finder.findRequiredView(source, R.id.tv_total_pv, "field 'tv_total_pv'");
    target.tv_total_pv = finder.castView(view, R.id.tv_total_pv, "field 'tv_total_pv'");
    // tv_status_pv is both a bound field and the click target for faultList, so the same found
    // view is cast into the field and also given a listener.
    view = finder.findRequiredView(source, R.id.tv_status_pv, "field 'tv_status_pv' and method 'faultList'");
    target.tv_status_pv = finder.castView(view, R.id.tv_status_pv, "field 'tv_status_pv'");
    // The listener captures target, so each click calls faultList on the fragment that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.faultList();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wifi_status_pv, "field 'tv_wifi_status_pv'");
    target.tv_wifi_status_pv = finder.castView(view, R.id.tv_wifi_status_pv, "field 'tv_wifi_status_pv'");
    view = finder.findRequiredView(source, R.id.tv_power_unit_pv, "field 'tv_power_unit_pv'");
    target.tv_power_unit_pv = finder.castView(view, R.id.tv_power_unit_pv, "field 'tv_power_unit_pv'");
    view = finder.findRequiredView(source, R.id.tv_power_pv, "field 'tv_power_pv'");
    target.tv_power_pv = finder.castView(view, R.id.tv_power_pv, "field 'tv_power_pv'");
    view = finder.findRequiredView(source, R.id.tv_sn_pv, "field 'tv_sn_pv'");
    target.tv_sn_pv = finder.castView(view, R.id.tv_sn_pv, "field 'tv_sn_pv'");
    view = finder.findRequiredView(source, R.id.tv_model_pv, "field 'tv_model_pv'");
    target.tv_model_pv = finder.castView(view, R.id.tv_model_pv, "field 'tv_model_pv'");
    view = finder.findRequiredView(source, R.id.img_bg, "method 'gotoTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoTable();
      }
    });
  }

  @Override 
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay on their views.
    target.mTvTitle = null;
    target.tv_today_pv = null;
    target.tv_total_pv = null;
    target.tv_status_pv = null;
    target.tv_wifi_status_pv = null;
    target.tv_power_unit_pv = null;
    target.tv_power_pv = null;
    target.tv_sn_pv = null;
    target.tv_model_pv = null;
  }
}
