/*
 * Wires the scan fragment's views and click handlers. bind looks up each required view by resource
 * id, casts it into the matching field of the target, and attaches debounced click listeners that
 * call the target's exit, handleInput, gotoQRHelp or switchLight. unbind later clears the eight
 * view fields so the target stops referring to them. The flash row is bound only for its click and
 * has no field, so unbind has nothing to clear for it.
 */
package panda.app.householdpowerplants.view.registerps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class ZBScanFragment$$ViewBinder<T extends ZBScanFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method this view serves, for the finder's report
    // when the view is absent. Both the back button and the right-hand return icon call exit, so
    // either one closes the screen.
    view = finder.findRequiredView(source, R.id.btn_goback, "field 'btnGoback' and method 'exit'");
    target.btnGoback = finder.castView(view, R.id.btn_goback, "field 'btnGoback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return_right, "field 'ivReturnRight' and method 'exit'");
    target.ivReturnRight = finder.castView(view, R.id.iv_return_right, "field 'ivReturnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.zbvMain = finder.castView(finder.findRequiredView(source, R.id.zbvMain, "field 'zbvMain'"), R.id.zbvMain, "field 'zbvMain'");
    view = finder.findRequiredView(source, R.id.tvHandleInput, "field 'tvHandleInput' and method 'handleInput'");
    target.tvHandleInput = finder.castView(view, R.id.tvHandleInput, "field 'tvHandleInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleInput();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTipText, "field 'tvTipText' and method 'gotoQRHelp'");
    target.tvTipText = finder.castView(view, R.id.tvTipText, "field 'tvTipText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoQRHelp();
      }
    });
    target.ivFlash = finder.castView(finder.findRequiredView(source, R.id.ivFlash, "field 'ivFlash'"), R.id.ivFlash, "field 'ivFlash'");
    target.tvFlash = finder.castView(finder.findRequiredView(source, R.id.tvFlash, "field 'tvFlash'"), R.id.tvFlash, "field 'tvFlash'");
    // ll_flash gets a listener but no field, which is why it has no line in unbind.
    view = finder.findRequiredView(source, R.id.ll_flash, "method 'switchLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchLight();
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnGoback = null;
    target.ivReturnRight = null;
    target.tvTitle = null;
    target.zbvMain = null;
    target.tvHandleInput = null;
    target.tvTipText = null;
    target.ivFlash = null;
    target.tvFlash = null;
  }
}
