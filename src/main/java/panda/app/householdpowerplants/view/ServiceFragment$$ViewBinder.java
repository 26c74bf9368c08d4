/*
 * Wires ServiceFragment to its layout. bind finds each required view by id and casts it into the
 * matching fragment field. The status icon, history button and call row also get click listeners
 * that call into the fragment. unbind nulls every field that bind set.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.utils.MeasureListView;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterFork.ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.btn_goto_history, "field 'mBtnGotoHistory' and method 'gotoHistory'");
        // castView types this view as a TextView, so the btn_goto_history element in the layout
        // must be a TextView or a subclass for the cast to succeed.
        target.mBtnGotoHistory = (TextView)finder.castView(view, R.id.btn_goto_history, "field 'mBtnGotoHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.gotoHistory();
            }
        });
        // The status icon is both stored and clickable, so setStatusView can change its image
        // while it still opens the fault list.
        view = finder.findRequiredView(source, R.id.img_status, "field 'img_status' and method 'gotoFaultDetail'");
        target.img_status = (ImageView)finder.castView(view, R.id.img_status, "field 'img_status'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.gotoFaultDetail();
            }
        });
        view = finder.findRequiredView(source, R.id.show_status, "field 'show_status'");
        target.show_status = (TextView)finder.castView(view, R.id.show_status, "field 'show_status'");
        // Only the surrounding row gets the gotoPhone listener. tv_phone inside it is bound just
        // for its text, which gotoPhone reads back.
        view = finder.findRequiredView(source, R.id.rLayout_call, "field 'rLayout_call' and method 'gotoPhone'");
        target.rLayout_call = (RelativeLayout)finder.castView(view, R.id.rLayout_call, "field 'rLayout_call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.gotoPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView)finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.list_service, "field 'list_service'");
        // The layout element must be the project's MeasureListView class for this cast to succeed.
        target.list_service = (MeasureListView)finder.castView(view, R.id.list_service, "field 'list_service'");
    }

    /**
     * Clears exactly the fields bind filled, so the fragment drops its view references when its
     * view goes away.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mBtnGotoHistory = null;
        target.img_status = null;
        target.show_status = null;
        target.rLayout_call = null;
        target.tv_phone = null;
        target.list_service = null;
    }
}
