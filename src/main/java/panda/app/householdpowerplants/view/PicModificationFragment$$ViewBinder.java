/*
 * Connects the fragment's fields and click handlers to its inflated layout. bind finds each
 * required view by id, casts it into the target's field, and attaches debounced click listeners:
 * the main button calls saveInfo with the clicked view, and the back button calls exit. unbind
 * clears the three view fields so the fragment no longer holds those views.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class PicModificationFragment$$ViewBinder<T extends PicModificationFragment> implements ButterFork.ViewBinder<T> {
    @Override
    public void bind(ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.show_image, "field 'mShowImage'");
        target.mShowImage = finder.castView(view, R.id.show_image, "field 'mShowImage'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'saveInfo'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
        // The listener is attached while view still holds the main button, because view is
        // reassigned at the next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.saveInfo(clickedView);
            }
        });
        // The back button has no field in the fragment, so only its listener is set here and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.exit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mShowImage = null;
        target.mBtn = null;
    }
}
