// Replacement of EasyPopup (not served): a popup window with a content view, dimming what lies behind it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private View contentView;
    private boolean focusAndOutside;
    private float dimValue;
    private boolean dimEnable;
    private PopupWindow popup;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    public EasyPopup createPopup() {
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
        return this;
    }

    /** Shows the popup at anchor; the gravities say which side of it (2 below, 4 aligned to its right edge). */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        if (dimEnable) {
            // Dimming lowers the whole window's alpha, so a dimValue of 0.4 gives 0.6, and
            // dismissing restores 1; EasyPopup lays a dark overlay over the activity instead.
            dim(1f - dimValue);
        }
        // The stub ignores verticalGravity, so the popup always drops below the anchor, and any
        // horizontal gravity other than 4 aligns it to the start; EasyPopup can also place the
        // popup above the anchor, beside it or centred on it.
        popup.showAsDropDown(anchor, x, y, horizontalGravity == 4 ? Gravity.END : Gravity.START);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    private void dim(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}
