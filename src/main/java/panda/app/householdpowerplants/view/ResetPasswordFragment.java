/*
 * Password-reset screen that checks the account email and plant serial number, then sends a reset
 * request through a SimpleSafeTask shown with a loading dialog. On success it shows the new
 * password, opens LoginActivity with the stored account, logs out, closes itself and posts a
 * FinishModelEvent. Any other response shows the server's message.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import lib.DialogHelper;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.ResetPwdResultInfo;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class ResetPasswordFragment extends AppBaseFragment {
	@Bind("tv_title")
	TextView   mTvTitle;
	@Bind("btn_goback")
	ImageView  mBtnGoback;
	@Bind("et_account")
	EditText   mEtAccount;
	@Bind("et_sn")
	EditText   mEtSn;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_reset_password;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// This setText overload takes the string resource id directly.
		mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_RESET_PASSWORD);
		if (SessionManager.getEmail() != null) {

		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	@OnClick("btn_goback")
	public void exit() {
		super.exit();
	}

	@OnClick("btn_reset_password")
	public void resetPassword() {
		// Both values are final so the anonymous task below can capture them.
		final String account = mEtAccount.getText().toString();
		final String sn = mEtSn.getText().toString();
		// Checks run in order: empty account, then email format, then empty serial number. The
		// first failure shows its message and returns, so no request is sent; for example "abc"
		// passes the empty check and stops at the email check.
		if (TextUtil.isNull(account)) {
			DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_INPUT_MAIL_TIPS));
			return;
		} else if (!TextUtil.isEmail(account)) {
			DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_ENTER_CORRECT_EMAIL));
			return;
		}
		if (TextUtil.isNull(sn)) {
			DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_PLANT_SN_HINT));
			return;
		}
		// The loading dialog is built non-cancellable (false) with the load text and handed to the
		// task.
		new SimpleSafeTask(getContext(), DialogHelper.createLoadingDialog(getContext(), false, getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD))) {
			@Override
			protected Object doInBackgroundSafely() {
				// Whatever buildRequest returns is the object that onPostExecuteSafely casts back
				// to ResetPwdResultInfo.
				return buildRequest();
			}

			@Override
			protected void onPostExecuteSafely(Object obj, Exception ex) {
				handleResult((ResetPwdResultInfo)obj, ex);
			}

			protected ResetPwdResultInfo buildRequest() {
				ResetPwdResultInfo.Request request = new ResetPwdResultInfo.Request();
				request.setSn(sn);
				// The request language comes from the device context, so the server's reply
				// follows the app's locale suffix.
				request.setLanguage(CommonUtils.getLanguageSuffix(getContext()));
				request.setUser_account(account);
				return ApiRequests.resetPwdRequest(request, getContext());
			}

			protected void handleResult(ResetPwdResultInfo result, Exception ex) {
				// super here is SimpleSafeTask, so its own post-execute handling still runs,
				// because the override above only delegates to this method.
				super.onPostExecuteSafely(result, ex);
				// A null result shows nothing; only the exception is handed to the base handling.
				if (result != null) {
					// is_success of 1 counts as success; any other value shows result_data's msg
					// instead.
					if (result.getResult_data().getIs_success() == 1) {

						//登陆
						DevUtil.showInfo(getContext(), ResetPasswordFragment.this.getString(panda.android.lib.R.string.I18N_COMMON_PASSWORD_RESET) + result.getResult_data().getPassword());
						Intent intent = new Intent(getContext(), LoginActivity.class);
						// The account is read from the session here, before logout below clears
						// it, so this order must be kept.
						intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
						IntentUtil.startActivity(getContext(), intent);
						SessionManager.logout();
						ResetPasswordFragment.this.exit();

						//通知结束相关界面
						FinishModelEvent event = new FinishModelEvent();
						// Posted after this screen exits so that subscribers to FinishModelEvent
						// can close their own screens.
						EventBus.getDefault().post(event);
					}  else {
						String msg = result.getResult_data().getMsg();
						DevUtil.showInfo(getContext(), msg);
					}
				}
			}
		}.execute();
	}
}
