/*
 * Binds a ModBusMainFragment's pager and its three tab layouts from the inflated view by resource
 * id and casts them into its fields. No click handlers are set here, so the fragment registers the
 * tabs itself, and unbind clears all four fields.
 */
package panda.app.householdpowerplants.modbus.view;

import android.view.View;
import android.widget.LinearLayout;

import butterfork.ButterFork;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.ui.UersDefinedViewNoSlide;

// Generated code from Butter Knife. Do not modify!
public class ModBusMainFragment$$ViewBinder<T extends ModBusMainFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The pager is cast to the UersDefinedViewNoSlide type declared by the field.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_1, "field 'tab_1'");
    target.tab_1 = finder.castView(view, R.id.tab_1, "field 'tab_1'");
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab_2'");
    target.tab_2 = finder.castView(view, R.id.tab_2, "field 'tab_2'");
    view = finder.findRequiredView(source, R.id.tab_3, "field 'tab_3'");
    target.tab_3 = finder.castView(view, R.id.tab_3, "field 'tab_3'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tab_3 = null;
  }
}
