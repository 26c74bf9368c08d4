/*
 * Fills the row holder used by the service history list. bind looks up seven views in a row layout
 * by id and stores them in the holder's fields, and unbind clears the same fields. Every lookup is
 * required, so a row layout missing any of these ids fails when the holder is bound.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sungrow.isolarhome.R;

public class ServiceHistoryFragment$ViewHolder$$ViewBinder<T extends ServiceHistoryFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mShowHeader = (View) finder.findRequiredView(source, R.id.show_header, "field 'mShowHeader'");
    target.mShowFoot = (View) finder.findRequiredView(source, R.id.show_foot, "field 'mShowFoot'");
    target.mShowDivier = (View) finder.findRequiredView(source, R.id.show_divider, "field 'mShowDivier'");
    // castView converts the found View to the field's declared type, here TextView.
    target.mShowStatus = finder.castView((View) finder.findRequiredView(source, R.id.show_status, "field 'mShowStatus'"), R.id.show_status, "field 'mShowStatus'");
    target.mShowStatusIcon = finder.castView((View) finder.findRequiredView(source, R.id.show_status_icon, "field 'mShowStatusIcon'"), R.id.show_status_icon, "field 'mShowStatusIcon'");
    target.mShowCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.show_create_time, "field 'mShowCreateTime'"), R.id.show_create_time, "field 'mShowCreateTime'");
    target.mShowDesc = finder.castView((View) finder.findRequiredView(source, R.id.show_desc, "field 'mShowDesc'"), R.id.show_desc, "field 'mShowDesc'");
  }

  @Override public void unbind(T target) {
    target.mShowHeader = null;
    target.mShowFoot = null;
    target.mShowDivier = null;
    target.mShowStatus = null;
    target.mShowStatusIcon = null;
    target.mShowCreateTime = null;
    target.mShowDesc = null;
  }
}
