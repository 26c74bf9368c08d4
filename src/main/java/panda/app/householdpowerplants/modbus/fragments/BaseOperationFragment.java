/*
 * Base for fragments that send socket requests and receive the replies through a Handler bound to
 * the creating thread's looper. handleMessage reads the NBGADDR and NADDRLEN ints from the message
 * bundle. A what of 0 routes the result bytes to successCallBack; any other value calls
 * failCallBack. Both paths run only while the fragment is attached and visible, then close the
 * shared loading dialog opened by showPD.
 */
package panda.app.householdpowerplants.modbus.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import lib.DialogHelper;

import panda.android.lib.R;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public abstract class BaseOperationFragment extends AppBaseFragment {
	/*
	 * SOCKET 请求结果返回
	 */
	protected Handler socket_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			int NBGADDR = data.getInt("NBGADDR");
			int NADDRLEN = data.getInt("NADDRLEN");
			// If the fragment is hidden when the reply arrives, the reply is dropped and the
			// dialog is not dismissed here.
			if (msg.what == 0) {
				byte[] result = data.getByteArray("result");
				if (isFragmentVisible()) {
					successCallBack(NBGADDR, NADDRLEN, result);
					canclePD();
				}
			} else {
				if (isFragmentVisible()) {
					failCallBack(NBGADDR, NADDRLEN);
					canclePD();
				}
			}
		}
	};
	/**
	 * Static, so one dialog reference is shared by all instances. showPD creates a dialog only
	 * when none is showing, which keeps dialogs from stacking.
	 */
	private static Dialog loadingDlg;

	public void showPD() {
		if (isFragmentVisible()) {
			if (loadingDlg == null || !loadingDlg.isShowing()) {
				loadingDlg = DialogHelper.createLoadingDialog(this.getActivity(), false, this.getActivity().getResources().getString(R.string.I18N_COMMON_LOAD));
				loadingDlg.show();
			}
		}
	}

	public void canclePD() {
		if (isFragmentVisible()) {
			if (loadingDlg != null && loadingDlg.isShowing()) {
				loadingDlg.dismiss();
			}
		}
	}

	public abstract void successCallBack(int NBGADDR, int NADDRLEN, byte[] result);

	public abstract void failCallBack(int NBGADDR, int NADDRLEN);

	/**
	 * Fragment在切换的时候判断是否在显示
	 */
	public boolean isFragmentVisible() {
		// Treats the fragment as visible only when it has a context, is attached to an activity
		// and isVisible() is true. Any of these failing makes callbacks and dialog calls no-ops.
		if (getContext() == null || getActivity() == null || !isVisible()) {
			return false;
		}
		return true;
	}
}
