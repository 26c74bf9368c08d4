/*
 * Wraps a SizedPopupWindow that fills the screen with the given view, shows it below an anchor
 * view and dismisses it only while it is showing, running the supplied listener when it closes.
 */
package panda.app.householdpowerplants.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import panda.app.householdpowerplants.ui.SizedPopupWindow;

/** 简化PopUp窗口操作 */
public class PopupHelper {

	private SizedPopupWindow mPopupWindow;

	public PopupHelper(Activity activity, View mView, PopupWindow.OnDismissListener onDismissListener) {
		int size = ViewGroup.LayoutParams.MATCH_PARENT;// 占满屏幕
		mPopupWindow = new SizedPopupWindow(mView, size, size);
		mPopupWindow.setContentView(mView);

		mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		// The background drawable, together with the outside-touchable and focusable settings,
		// lets outside touches and the back key close the window.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		mPopupWindow.setOnDismissListener(onDismissListener);
	}

	/**
	 * 在锚点视图下方显示弹窗
	 * 
	 * @param showAbove_viewId
	 *            锚点视图
	 */
	public void show(View showAbove_viewId) {
		mPopupWindow.showAsDropDown(showAbove_viewId);
	}

	public void dismiss() {
		// Guarded, so calling dismiss on a hidden window does nothing.
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}
}
