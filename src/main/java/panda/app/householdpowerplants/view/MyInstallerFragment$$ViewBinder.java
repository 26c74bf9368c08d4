/*
 * Binds MyInstallerFragment's views by id, casting each one to its field type, and wires two
 * debounced clicks: btn calls gotoEvaluationInstaller and btn_goback calls exit. Every lookup uses
 * findRequiredView, so binding fails if the layout lacks any of these ids. unbind clears the eight
 * view fields but leaves the click listeners on the views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class MyInstallerFragment$$ViewBinder<T extends MyInstallerFragment> implements ButterFork.ViewBinder<T> {
    @Override
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // One lookup serves both the field and the click handler, and its description names both
        // for the error message.
        view = (View) finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'gotoEvaluationInstaller'");
        target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call gotoEvaluationInstaller twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoEvaluationInstaller(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.show_installer_name, "field 'mShowInstallerName'");
        target.mShowInstallerName = (TextView) finder.castView(view, R.id.show_installer_name, "field 'mShowInstallerName'");
        view = (View) finder.findRequiredView(source, R.id.show_operator_name, "field 'mShowOperatorName'");
        target.mShowOperatorName = (TextView) finder.castView(view, R.id.show_operator_name, "field 'mShowOperatorName'");
        view = (View) finder.findRequiredView(source, R.id.show_address, "field 'mShowAddress'");
        target.mShowAddress = (TextView) finder.castView(view, R.id.show_address, "field 'mShowAddress'");
        view = (View) finder.findRequiredView(source, R.id.contain_state_evaluated, "field 'mContainStateEvaluated'");
        target.mContainStateEvaluated = (LinearLayout) finder.castView(view, R.id.contain_state_evaluated, "field 'mContainStateEvaluated'");
        view = (View) finder.findRequiredView(source, R.id.level_img, "field 'mShowLevelImg'");
        target.mShowLevelImg = (ImageView) finder.castView(view, R.id.level_img, "field 'mShowLevelImg'");
        view = (View) finder.findRequiredView(source, R.id.show_content, "field 'mShowContent'");
        target.mShowContent = (TextView) finder.castView(view, R.id.show_content, "field 'mShowContent'");
        // btn_goback has no field; only its click is bound.
        view = (View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the references after the view is torn down stops the fragment from holding the
        // old views.
        target.mTvTitle = null;
        target.mBtn = null;
        target.mShowInstallerName = null;
        target.mShowOperatorName = null;
        target.mShowAddress = null;
        target.mContainStateEvaluated = null;
        target.mShowLevelImg = null;
        target.mShowContent = null;
    }
}
