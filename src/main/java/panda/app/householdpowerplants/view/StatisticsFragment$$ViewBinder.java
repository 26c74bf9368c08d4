/*
 * Wires the statistics screen's layout views into a StatisticsFragment and undoes that wiring
 * later. bind looks up each required view by id in the source, casts it to its field type and
 * stores it on the target. The two arrow buttons also get click listeners that call the fragment's
 * left() and right() methods. unbind clears the same fields so the fragment no longer holds the
 * views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.CombinedChart;
import com.sungrow.isolarhome.R;

import panda.android.lib.commonapp.ItemsLinearLayout;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ButterFork.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, whose description string names the field (and
   * method) the view belongs to. Every field must be assigned here before the fragment uses it,
   * because onCreateView reads mContainTimes and mChart right after inflating the layout.
   */
  @Override public void bind(ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_time_interval, "field 'mShowTimeInterval'");
    target.mShowTimeInterval = finder.castView(view, R.id.show_time_interval, "field 'mShowTimeInterval'");
    view = finder.findRequiredView(source, R.id.contain_times, "field 'mContainTimes'");
    target.mContainTimes = finder.castView(view, R.id.contain_times, "field 'mContainTimes'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'left'");
    target.mBtnLeft = finder.castView(view, R.id.btn_left, "field 'mBtnLeft'");
    // The listener is set on the found view itself, so a tap on btn_left runs target.left(), which
    // moves the shown period one step back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'right'");
    target.mBtnRight = finder.castView(view, R.id.btn_right, "field 'mBtnRight'");
    // Same wiring for btn_right, which runs target.right() to move one step forward.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.show_left_legend, "field 'mShowLeftLegend'");
    target.mShowLeftLegend = finder.castView(view, R.id.show_left_legend, "field 'mShowLeftLegend'");
    view = finder.findRequiredView(source, R.id.show_right_legend, "field 'mShowRightLegend'");
    target.mShowRightLegend = finder.castView(view, R.id.show_right_legend, "field 'mShowRightLegend'");
    view = finder.findRequiredView(source, R.id.show_legend, "field 'show_legend'");
    target.show_legend = finder.castView(view, R.id.show_legend, "field 'show_legend'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.show_chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.show_chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.tv_format_energy, "field 'tv_format_energy'");
    target.tv_format_energy = finder.castView(view, R.id.tv_format_energy, "field 'tv_format_energy'");
    view = finder.findRequiredView(source, R.id.tv_format_income, "field 'tv_format_income'");
    target.tv_format_income = finder.castView(view, R.id.tv_format_income, "field 'tv_format_income'");
  }

  /**
   * Nulls every field that bind assigned and no others, so the two lists must be kept in step when
   * a binding is added or removed.
   */
  @Override public void unbind(T target) {
    target.mShowTimeInterval = null;
    target.mContainTimes = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mShowLeftLegend = null;
    target.mShowRightLegend = null;
    target.show_legend = null;
    target.tv_income = null;
    target.mChart = null;
    target.tv_format_energy = null;
    target.tv_format_income = null;
  }
}
