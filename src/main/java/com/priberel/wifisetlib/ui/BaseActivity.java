/*
 * Shared base for the Wi-Fi setup screens: it keeps at most one loading dialog per activity, shows
 * short toasts, reads the theme's primary color and uses it to tint image views across a view
 * tree, and checks whether the locale language is Chinese.
 */
package com.priberel.wifisetlib.ui;

import common.WifiUtils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.priberel.wifisetlib.AppResources;
import com.obsato.cloudview.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * Any dialog already showing is closed first, so the field always refers to the newest dialog
     * and dismissLoading can close it.
     */
    protected void showLoading(String message, boolean isCancelable) {
        dismissLoading();
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.setCancelable(isCancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String hint) {
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
    }

    /**
     * References are followed when the attribute is resolved, so a color given as a reference
     * still yields its final ARGB value in data.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(AppResources.Attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Walks the view tree depth first and tints every ImageView except exceptView, compared by
     * identity; the color is resolved again for each image.
     */
    protected void tintImages(ViewGroup rootView, View exceptView) {
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootView.getChildAt(i);
            if (view instanceof ViewGroup) tintImages((ViewGroup) view, exceptView);
            if (view instanceof ImageView && exceptView != view)
                WifiUtils.tintImage((ImageView) view, getPrimaryColor());
        }
    }

    public static boolean isChinese(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }
}
