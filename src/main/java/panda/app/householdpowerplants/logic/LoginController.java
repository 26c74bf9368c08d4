/*
 * Signs a user in through a chain of asynchronous requests: the login call, then a plant-detail
 * request for the returned plant id, then an evaluation query on manual sign-ins. Each stage
 * starts the next one from its success path. The shared loginResult field carries the login
 * response until the callback's onSuccess receives it. The autoLogin flag, set on each login call,
 * decides whether session data is saved and whether the evaluation step runs.
 */
package panda.app.householdpowerplants.logic;

import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.tencent.stat.StatConfig;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import lib.AnalyticsHelper;
import panda.android.lib.R;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.call.HttpCall;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.CommentModel;
import panda.app.householdpowerplants.model.EvaluationModel;
import panda.app.householdpowerplants.model.GetPsDetailRequest;
import panda.app.householdpowerplants.model.GetPsDetailResultBean;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.view.base.BaseView;

/**
 * 登录处理
 */
public class LoginController
{
	/**
	 * Optional: every use checks for null, so results are dropped if no callback is set.
	 */
	private LoginCallback callback;
	private BaseView baseView;
	private LoginResultBean loginResult;
	/**
	 * Read when responses arrive, so a later login call changes how earlier pending responses are
	 * handled.
	 */
	private boolean autoLogin;

	public LoginController(BaseView baseView)
	{
		this.baseView = baseView;
	}

	public void setCallback(LoginCallback callback)
	{
		this.callback = callback;
	}

	public void login(final String account, final String password, final boolean rememberMe, final boolean autoLogin)
	{
		this.autoLogin = autoLogin;

		HttpCall call = WorkOrderApi.login(account, password, new JsonResultCallback<LoginResultBean>() {
			@Override
			public void onSuccess(JsonResults<LoginResultBean> result)
			{
				// Stored before the status checks, so onFailed may receive null when the response
				// has no result data.
				loginResult = result.getResult_data();
				if (result.isStatusOk()) {
					if (loginResult != null) {
						int results1_int = 0;
						try {
							// A non-numeric code falls back to 0 and so takes the failure branch;
							// only code 1 continues.
							results1_int = Integer.parseInt(result.getResult_code());
						} catch (NumberFormatException e) {
							//ignore
						}
						if(1==results1_int) {
							LoginResultBean loginResultBean = result.getResult_data();
							int results2_int = 0;
							try {
								results2_int = Integer.parseInt(loginResultBean.getLogin_state());
							} catch (NumberFormatException e) {
								//ignore
							}
							// Login state 1 is the only success; 0, -1 and any other value all go
							// to onFailed.
							if (1==results2_int) {
								loginResult.initModel();
								if (!LoginController.this.autoLogin) {
									try {
										// The analytics user id joins the user id and the account,
										// so 42 and demo give 42_demo. Any exception is swallowed,
										// so analytics cannot stop the sign-in.
										StatConfig.setCustomUserId(baseView.getBaseActivity(), loginResult.getUserInfo().getUser_id()+"_"+account);
									} catch (Exception e) {
										//ignore
									}
									SessionManager.saveCredentials(account, password);
									SessionManager.saveUserInfo(loginResult.getUserInfo());
									SessionManager.saveOperation(loginResult.getOperation());
									SessionManager.saveRememberMe(rememberMe);
									SessionManager.countryId = loginResult.getCountryid();
									SessionManager.saveMinDate(loginResult.getMin_date());
								}
								// Runs for manual and automatic sign-in alike. loginResult must
								// already be set, because the detail callbacks complete it.
								loadPsDetail(loginResult.getPs_id(), password);
							} else if (0==results2_int) {
								if(LoginController.this.callback != null)
									LoginController.this.callback.onFailed(loginResult);
							} else if (-1==results2_int) {
								if(LoginController.this.callback != null)
									LoginController.this.callback.onFailed(loginResult);
							} else {
								if(LoginController.this.callback != null)
									LoginController.this.callback.onFailed(loginResult);
							}
						} else {
							if(LoginController.this.callback != null)
								LoginController.this.callback.onFailed(loginResult);
						}
					}else{
						// Neither callback method is invoked on this path; only a message is
						// shown.
						DevUtil.showInfo(baseView.getBaseActivity(), baseView.getBaseActivity().getString(R.string.I18N_COMMON_ERROR_DATA));
					}
				} else if (LoginController.this.callback != null) {
					LoginController.this.callback.onFailed(loginResult);
				}
			}

			@Override
			public void onError(Throwable cause)
			{
				baseView.cancelLoadingDialog();
				baseView.showShortToast(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS);
			}

			@Override
			public void onTokenInvalid()
			{
				baseView.cancelLoadingDialog();
				baseView.handleTokenInvalid();
			}

			@Override
			public void onFinish()
			{
			}
		});
		baseView.addToHttpCallList(call);
	}

	private void loadPsDetail(final String psId, final String password)
	{
		GetPsDetailRequest request = new GetPsDetailRequest();
		request.setPs_id(psId);
		RequestParams params = ApiRequests.psDetailRequest(request, baseView.getBaseActivity());

		org.xutils.x.http().post(params, new Callback.CommonCallback() {
			@Override
			public void onSuccess(Object arg0)
			{
				// The response body is treated as a JSON string.
				handleDetail((String) arg0);
			}

			@Override
			public void onFinished()
			{
			}

			@Override
			public void onError(Throwable arg0, boolean arg1)
			{
				baseView.showShortToast(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS);
				baseView.cancelLoadingDialog();
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0)
			{
			}

			private void handleDetail(String result)
			{
				GetPsDetailResultBean detail = new Gson().fromJson(result, GetPsDetailResultBean.class);
				// Result code E00003 goes to the view's token-invalid handling instead of either
				// callback method.
				if (detail != null && "E00003".equals(detail.getResult_code()))
				{
					baseView.handleTokenInvalid();
				}
				else
				{
					if (detail != null && detail.getResult_data() != null)
					{
						// The requested plant id is copied into the result data before it is
						// converted to a StationModel.
						detail.getResult_data().setPs_id(psId);
						StationModel station = detail.toStationModel();

						// Completes loginResult, so the callback receives the station together
						// with the user data.
						loginResult.setStation(station);

						if (!autoLogin)
						{
							// Saved before the type check below, which reads it back through
							// getCurrentStation.
							SessionManager.saveCurrentStation(station);

							// 日志上传
							AnalyticsHelper.trackLogin(loginResult.getUserInfo().getUser_id(), "",loginResult.getStation().getImageinfo().getPicture_url(),loginResult.getStation().getPs_name());

							// For plant type 5 a notice is shown and evaluations are skipped; its
							// button goes on with the sign-in.
							if (SessionManager.getCurrentStation().getPs_type() ==5 ) {
								DialogUtil.showTextDialog(baseView.getBaseActivity(),
										null,
										baseView.getBaseActivity().getString(R.string.storage_tip),
										null,
										baseView.getBaseActivity().getString(R.string.I18N_COMMON_DETERMINE),
										new DialogUtil.ButtonClickListener() {
											@Override
											public void onButtonClick(AlertDialog dialog, int which) {
												dialog.dismiss();
												if (callback != null)
													callback.onSuccess(loginResult);
											}
										});
								// The loading dialog closes as soon as the notice shows, while
								// onSuccess waits for the button.
								baseView.cancelLoadingDialog();
							} else {
								loadEvaluation();
							}
						}
						else if (callback != null)
						{
							// 静默登录
							callback.onSuccess(loginResult);
						}
					}
					else
					{
						// Missing detail data is reported as a network error, and the callback is
						// not invoked.
						baseView.showShortToast(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS);
						baseView.cancelLoadingDialog();
					}
				}
			}
		});
	}


	/**
	 * Public, but also the last step of a manual sign-in. It reads the installer id from
	 * SessionManager, so user info must already be saved.
	 */
	public void loadEvaluation() {
		WorkOrderApi.queryEvaluations("1", SessionManager.getUserInfo().getInstaller_id(), new JsonResultCallback<EvaluationModel>() {
			@Override
			public void onFinish() {
				// The login's success is reported here rather than in onSuccess, so it does not
				// wait on any comments being found; onError does nothing itself.
				if(callback != null)
					callback.onSuccess(loginResult);
				baseView.cancelLoadingDialog();
			}

			@Override
			public void onError(Throwable cause) {

			}

			@Override
			public void onSuccess(JsonResults<EvaluationModel> result) {
				// Only the first comment is attached to the installer.
				List<CommentModel> list = result.getResult_data().getPageList();
				if (list != null && list.size() > 0)
					SessionManager.getOperationModel().setComment(list.get(0));
			}
		});
	}


	/**
	 * onSuccess receives the login result with its station already set; onFailed may receive null.
	 */
	public interface LoginCallback
	{
		void onSuccess(LoginResultBean loginResult);

		void onFailed(LoginResultBean loginResult);
	}
}
