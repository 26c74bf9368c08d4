/*
 * Wires SettingFragment to its views. bind stores the title and exit text views, attaches a
 * debounced click on tv_exit that calls logout, and attaches one on btn_goback that calls exit.
 * unbind clears only the two stored fields.
 */
package panda.app.householdpowerplants.view;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment>
        implements ButterFork.ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target,
                               Object source) {
        target.mTvTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        View view;
        // One lookup serves both the mTvExit field and the logout click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_exit,
                "field 'mTvExit' and method 'logout'");
        target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.logout();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_goback, "method 'exit'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.exit();
                    }
                });
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvExit = null;
    }
}
