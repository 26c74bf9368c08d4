/*
 * Fills the five TextView fields of the station header holder from the inflated header view,
 * looked up by id, and nulls them on unbind. The fragment's initHeaderView reads these fields
 * straight after it constructs the holder.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sungrow.isolarhome.R;

public class PowerStationEquipmentInformationFragment$StationInfoViewHolder$$ViewBinder<T extends PowerStationEquipmentInformationFragment.StationInfoViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // tv_edit is the edit link, which initHeaderView hides for guests and for users without the
    // station-update privilege.
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = (View) finder.findRequiredView(source, R.id.show_ps_name, "field 'mShowPsName'");
    target.mShowPsName = (TextView) finder.castView(view, R.id.show_ps_name, "field 'mShowPsName'");
    view = (View) finder.findRequiredView(source, R.id.show_design_power, "field 'mShowDesignPower'");
    target.mShowDesignPower = (TextView) finder.castView(view, R.id.show_design_power, "field 'mShowDesignPower'");
    view = (View) finder.findRequiredView(source, R.id.show_location, "field 'mShowLocation'");
    target.mShowLocation = (TextView) finder.castView(view, R.id.show_location, "field 'mShowLocation'");
    view = (View) finder.findRequiredView(source, R.id.show_install_date, "field 'mShowInstallDate'");
    target.mShowInstallDate = (TextView) finder.castView(view, R.id.show_install_date, "field 'mShowInstallDate'");
  }

  /**
   * Clearing the fields leaves the header view itself attached to whatever list holds it.
   */
  @Override
  public void unbind(T target) {
    target.mTvEdit = null;
    target.mShowPsName = null;
    target.mShowDesignPower = null;
    target.mShowLocation = null;
    target.mShowInstallDate = null;
  }
}
