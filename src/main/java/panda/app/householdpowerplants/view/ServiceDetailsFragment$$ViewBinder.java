/*
 * Looks up each view of the service details screen by resource id and stores it in the matching
 * field of a ServiceDetailsFragment. It also wires three clicks to fragment methods. bind fills
 * seventeen view fields and puts click listeners on the evaluate, send-message and back views.
 * unbind clears the same seventeen fields. Every lookup is required, so bind only succeeds once
 * the layout holding all these ids is the source being searched.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;
import com.zhy.view.MixtureTextView;

import panda.android.lib.base.ui.view.LinearLineWrapLayout;

/**
 * The type parameter lets one binder fill the fragment or any subclass of it, since it only
 * touches fields the fragment declares.
 */
public class ServiceDetailsFragment$$ViewBinder<T extends ServiceDetailsFragment> implements ButterFork.ViewBinder<T> {
  /**
   * source is the root the finder searches. Each pair of steps first finds the view and then casts
   * it to the field's type. A missing id or a widget of the wrong class therefore fails at the
   * step whose description string names that field.
   */
  @Override public void bind(ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.show_desc, "field 'mShowDesc'");
    target.mShowDesc = (MixtureTextView) finder.castView(view, R.id.show_desc, "field 'mShowDesc'");
    view = (View) finder.findRequiredView(source, R.id.show_status, "field 'mShowStatus'");
    target.mShowStatus = (TextView) finder.castView(view, R.id.show_status, "field 'mShowStatus'");
    view = (View) finder.findRequiredView(source, R.id.contain_state_ing, "field 'mContainStateIng'");
    target.mContainStateIng = (LinearLayout) finder.castView(view, R.id.contain_state_ing, "field 'mContainStateIng'");
    view = (View) finder.findRequiredView(source, R.id.item_evaluate_list_sbr_level, "field 'seekBar'");
    target.seekBar = (SeekBar) finder.castView(view, R.id.item_evaluate_list_sbr_level, "field 'seekBar'");
    view = (View) finder.findRequiredView(source, R.id.contain_phrases, "field 'mContainPhrases'");
    target.mContainPhrases = (LinearLineWrapLayout) finder.castView(view, R.id.contain_phrases, "field 'mContainPhrases'");
    view = (View) finder.findRequiredView(source, R.id.input_content, "field 'mInputContent'");
    target.mInputContent = (EditText) finder.castView(view, R.id.input_content, "field 'mInputContent'");
    view = (View) finder.findRequiredView(source, R.id.contain_state_completed, "field 'mContainStateCompleted'");
    target.mContainStateCompleted = (LinearLayout) finder.castView(view, R.id.contain_state_completed, "field 'mContainStateCompleted'");
    view = (View) finder.findRequiredView(source, R.id.bottom_lly, "field 'mBottomLly'");
    target.mBottomLly = (LinearLayout) finder.castView(view, R.id.bottom_lly, "field 'mBottomLly'");
    view = (View) finder.findRequiredView(source, R.id.show_level, "field 'mShowLevel'");
    target.mShowLevel = (ImageView) finder.castView(view, R.id.show_level, "field 'mShowLevel'");
    view = (View) finder.findRequiredView(source, R.id.show_content, "field 'mShowContent'");
    target.mShowContent = (TextView) finder.castView(view, R.id.show_content, "field 'mShowContent'");
    view = (View) finder.findRequiredView(source, R.id.contain_state_evaluated, "field 'mContainStateEvaluated'");
    target.mContainStateEvaluated = (LinearLayout) finder.castView(view, R.id.contain_state_evaluated, "field 'mContainStateEvaluated'");
    view = (View) finder.findRequiredView(source, R.id.show_messages, "field 'mShowMessages'");
    target.mShowMessages = (ListView) finder.castView(view, R.id.show_messages, "field 'mShowMessages'");
    view = (View) finder.findRequiredView(source, R.id.input_message, "field 'mInputMessage'");
    target.mInputMessage = (EditText) finder.castView(view, R.id.input_message, "field 'mInputMessage'");
    // This one view feeds both a field and a click handler, which is why its description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'mBtnEvaluate' and method 'evaluate'");
    target.mBtnEvaluate = (Button) finder.castView(view, R.id.btn, "field 'mBtnEvaluate'");
    // The anonymous listener captures target, which is why the parameter is final. The debouncing
    // base class filters rapid repeat clicks before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.evaluate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.contain_content, "field 'mContainContent'");
    target.mContainContent = (ScrollView) finder.castView(view, R.id.contain_content, "field 'mContainContent'");
    // The send control is typed as a TextView rather than a Button. Like the evaluate view, it is
    // kept as a field and also gets a click handler.
    view = (View) finder.findRequiredView(source, R.id.btn_send_message, "field 'mSendMsgBtn' and method 'sendMessage'");
    target.mSendMsgBtn = (TextView) finder.castView(view, R.id.btn_send_message, "field 'mSendMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The back view only gets a click listener and is stored in no field, so unbind has nothing of
    // it to clear.
    view = (View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds its views. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mShowDesc = null;
    target.mShowStatus = null;
    target.mContainStateIng = null;
    target.seekBar = null;
    target.mContainPhrases = null;
    target.mInputContent = null;
    target.mContainStateCompleted = null;
    target.mBottomLly = null;
    target.mShowLevel = null;
    target.mShowContent = null;
    target.mContainStateEvaluated = null;
    target.mShowMessages = null;
    target.mInputMessage = null;
    target.mBtnEvaluate = null;
    target.mContainContent = null;
    target.mSendMsgBtn = null;
    target.mTvTitle = null;
  }
}
