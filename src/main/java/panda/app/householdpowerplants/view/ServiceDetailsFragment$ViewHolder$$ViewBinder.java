/*
 * Fills the icon, text and time fields of a message row holder from the row view, looking each up
 * by id within that row, and clears them again on unbind.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sungrow.isolarhome.R;

/**
 * Uses ButterKnife rather than the ButterFork variant used for the fragment, so it runs when the
 * holder's constructor calls ButterKnife.bind.
 */
public class ServiceDetailsFragment$ViewHolder$$ViewBinder<T extends ServiceDetailsFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.show_icon, "field 'mShowIcon'");
    target.mShowIcon = (ImageView) finder.castView(view, R.id.show_icon, "field 'mShowIcon'");
    view = (View) finder.findRequiredView(source, R.id.show_content, "field 'mShowContent'");
    target.mShowContent = (TextView) finder.castView(view, R.id.show_content, "field 'mShowContent'");
    view = (View) finder.findRequiredView(source, R.id.show_create_time, "field 'mShowCreateTime'");
    target.mShowCreateTime = (TextView) finder.castView(view, R.id.show_create_time, "field 'mShowCreateTime'");
  }

  /**
   * Only the three holder fields are cleared; the row view itself is left untouched.
   */
  @Override public void unbind(T target) {
    target.mShowIcon = null;
    target.mShowContent = null;
    target.mShowCreateTime = null;
  }
}
