/*
 * Connects WifiSettingLastFragment's annotated fields and click handlers to the views of a given
 * source. bind looks up each required view by id, casts it into the matching field, and attaches
 * debounced click listeners that call toNext, toWifiSetting, exit and register. unbind clears only
 * the four view fields; the listeners stay attached to their views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class WifiSettingLastFragment$$ViewBinder<T extends WifiSettingLastFragment> implements ButterFork.ViewBinder<T> {
    public WifiSettingLastFragment$$ViewBinder() {
    }

    @Override
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method that needs this view, for use when the
        // required view cannot be found.
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'mTvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_next, "field \'mBtnNext\' and method \'toNext\'");
        target.mBtnNext = (TextView)finder.castView(view, R.id.tv_next, "field \'mBtnNext\'");
        // target is final so the anonymous listener can still reach it when a click arrives later;
        // the click reaches the fragment through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toNext();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv1, "field \'tv1\'");
        target.tv1 = (TextView)finder.castView(view, R.id.tv1, "field \'tv1\'");
        view = (View)finder.findRequiredView(source, R.id.tv2, "field \'tv2\' and method \'toWifiSetting\'");
        target.tv2 = (TextView)finder.castView(view, R.id.tv2, "field \'tv2\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toWifiSetting();
            }
        });
        // btn_goback and btn_testwifi get no field, only a click handler, so unbind has nothing to
        // clear for them.
        view = (View)finder.findRequiredView(source, R.id.btn_goback, "method \'exit\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_testwifi, "method \'register\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mBtnNext = null;
        target.tv1 = null;
        target.tv2 = null;
    }
}
