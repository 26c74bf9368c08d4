/*
 * Looks up the seven TextViews of one device row by resource id and stores them in the holder's
 * fields. The fragment's adapter can then fill a recycled row without searching its view tree
 * again. Unbind sets every field back to null.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sungrow.isolarhome.R;

public class PowerStationEquipmentInformationFragment$DeviceViewHolder$$ViewBinder<T extends PowerStationEquipmentInformationFragment.DeviceViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // source is the row view handed to the holder's constructor, so each of these ids has to be
    // present in the row layout.
    view = (View) finder.findRequiredView(source, R.id.show_id, "field 'mShowId'");
    target.mShowId = (TextView) finder.castView(view, R.id.show_id, "field 'mShowId'");
    view = (View) finder.findRequiredView(source, R.id.show_device_name, "field 'mShowDeviceName'");
    target.mShowDeviceName = (TextView) finder.castView(view, R.id.show_device_name, "field 'mShowDeviceName'");
    view = (View) finder.findRequiredView(source, R.id.show_device_model, "field 'mShowDeviceModel'");
    target.mShowDeviceModel = (TextView) finder.castView(view, R.id.show_device_model, "field 'mShowDeviceModel'");
    view = (View) finder.findRequiredView(source, R.id.show_device_pro_sn, "field 'mShowDeviceProSn'");
    target.mShowDeviceProSn = (TextView) finder.castView(view, R.id.show_device_pro_sn, "field 'mShowDeviceProSn'");
    view = (View) finder.findRequiredView(source, R.id.show_type_name, "field 'mShowTypeName'");
    target.mShowTypeName = (TextView) finder.castView(view, R.id.show_type_name, "field 'mShowTypeName'");
    view = (View) finder.findRequiredView(source, R.id.show_status, "field 'mShowStatus'");
    target.mShowStatus = (TextView) finder.castView(view, R.id.show_status, "field 'mShowStatus'");
    // tv_change is the per-row change link, and the adapter resets its visibility and click
    // listener on every getView call.
    view = (View) finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange'");
    target.mTvChange = (TextView) finder.castView(view, R.id.tv_change, "field 'mTvChange'");
  }

  /**
   * Only the references are dropped; the views and any listeners already set on them stay as they
   * are.
   */
  @Override
  public void unbind(T target) {
    target.mShowId = null;
    target.mShowDeviceName = null;
    target.mShowDeviceModel = null;
    target.mShowDeviceProSn = null;
    target.mShowTypeName = null;
    target.mShowStatus = null;
    target.mTvChange = null;
  }
}
