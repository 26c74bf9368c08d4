/*
 * Lets the signed-in user bind a phone number in two steps. getVerCode checks the typed number,
 * posts an SMS-code request and shows a blocking dialog until the callback finishes. If the reply
 * has state "1", it starts a 60-second countdown that disables the send button and relabels it
 * every second. unbind checks the number and the entered code again, then runs the bind request in
 * a SimpleSafeTask; on success it updates the session's mobile number and leaves the screen. The
 * countdown timer is state shared by these paths: exit, onDestroy and a failed bind all cancel it.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;
import com.obsato.cloudview.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import lib.DialogHelper;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.Log;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.Bind_UnBindNetResultInfo;
import panda.app.householdpowerplants.model.GetSmscodeNetResultInfo;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.FieldUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class BindPhoneFragment extends AppBaseFragment {
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("et_phone")
    EditText edtPhone;
    @Bind("btn_get_ver_code")
    TextView mBtnGetVerCode;
    /**
     * A new dialog is created for each code request in getVerCode, and that request's callbacks
     * close it.
     */
    protected LoadingDialog mProgressDialog;
    @Bind("et_validate")
    EditText edtValidate;

    /**
     * Stays null until the first successful code request; each later success replaces it with a
     * new timer.
     */
    private SmsCountDownTimer mySMSTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(R.string.I18N_COMMON_BIND_PHONE_NUMBER);
        edtPhone.setFilters(new InputFilter[]{FieldUtil.createPhoneFilter()});
        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        // Cancelling here stops onTick from writing to the send button after the user leaves the
        // screen.
        if (mySMSTimer != null)
            mySMSTimer.cancel();
        super.exit();
    }


    /**
     * 获取验证码
     */
    @OnClick("btn_get_ver_code")
    public void getVerCode() {
        String phoneNum = edtPhone.getText().toString().trim();
        if (CommonUtils.isEmptyText(phoneNum)) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_PHONE_HINT));
            return;
        }
        // An invalid number only shows an error message; no request is sent and no dialog is
        // shown.
        if (!TextUtil.isPhone(phoneNum))
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_PHONE_ERR));
        else {
            GetSmscodeNetResultInfo.Request request = new GetSmscodeNetResultInfo.Request();
            // user_id is added only when the session has a user with a non-empty id; otherwise the
            // request carries only the mobile number.
            if (SessionManager.getUserInfo() != null
                    && !TextUtils.isEmpty(SessionManager.getUserInfo().getUser_id())) {
                request.setUser_id(SessionManager.getUserInfo().getUser_id());
            }
            request.setMobile_tel(phoneNum);
            // The xUtils post is asynchronous, so the dialog created below is already showing when
            // the callbacks run; onFinished closes it whether the call succeeds or fails.
            org.xutils.x.http().post(ApiRequests.getSmscodeParams(request, getActivity()), new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_CODE_SEND_FAIL));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.d("getRequestParams", result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // Success needs result_code "1" at the top level and state "1" inside
                        // result_data. For example,
                        // {"result_code":"1","result_data":{"state":"0","msg":"..."}} shows that
                        // msg and starts no timer. Any other result_code, or a JSON parse failure,
                        // is reported through onError as a send failure.
                        if ("1".equals(object.optString("result_code"))) {
                            JSONObject jsonObject = object.getJSONObject("result_data");
                            if ("1".equals(jsonObject.optString("state"))) {
                                if (mProgressDialog != null && mProgressDialog.isShowing())
                                    mProgressDialog.cancel();
                                //获取验证码成功
                                startTimer();
                                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_CODE_SEND_SUCCESS));
                            } else {
                                DevUtil.showInfo(getContext(), jsonObject.optString("msg"));
                            }
                        } else {
                            // onError ignores its arguments, so a null throwable is enough to show
                            // the generic send-failure message.
                            onError(null, false);
                        }
                    } catch (JSONException e) {
                        onError(null, false);
                    }

                }

                @Override
                public void onFinished() {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.cancel();
                }
            });

            // The dialog cannot be cancelled, so the user cannot dismiss it while the request is
            // pending; onSuccess or onFinished closes it.
            mProgressDialog = new LoadingDialog(getContext(), getString(R.string.I18N_COMMON_GETCODE));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    /**
     * 绑定手机号
     */
    @OnClick("switch_btn")
    public void unbind() {
        final String phoneNum = edtPhone.getText().toString();
        if (CommonUtils.isEmptyText(phoneNum)) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_PHONE_HINT));
            return;
        }
        if (!TextUtil.isPhone(phoneNum)) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_PHONE_ERR));
            return;
        }
        // The code is checked only after the number passes both checks, so the number errors are
        // shown first.
        final String verification_code = edtValidate.getText().toString();
        if (TextUtil.isNull(verification_code)) {
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_ENTER_VERIFICATION_CODE));
            return;
        }
        // The network call is made in doInBackgroundSafely through fetchBindResult, and its result
        // or exception is handled in onResult.
        new SimpleSafeTask<Bind_UnBindNetResultInfo>(getActivity(), DialogHelper.createLoadingDialog(getActivity(), false, getResources().getString(R.string.I18N_COMMON_LOAD))) {
            @Override
            protected Bind_UnBindNetResultInfo doInBackgroundSafely() {
                return fetchBindResult();
            }

            @Override
            protected void onPostExecuteSafely(Bind_UnBindNetResultInfo Bind_UnBindNetResultInfo, Exception e) {
                onResult(Bind_UnBindNetResultInfo, e);
            }

            protected Bind_UnBindNetResultInfo fetchBindResult() {
                Bind_UnBindNetResultInfo.Request request = new Bind_UnBindNetResultInfo.Request();
                // This needs a session user, because getUserInfo is used here without the null
                // check that getVerCode makes.
                request.setUser_id(SessionManager.getUserInfo().getUser_id());
                request.setValidate_code(verification_code);
                request.setLanguage(CommonUtils.getLanguageSuffix(getContext()));
                request.setMobile_tel(phoneNum);
                request.setToken(SessionManager.getUserInfo().getToken());
                return ApiRequests.bindUnbindNet(request, BindPhoneFragment.this.getActivity());
            }

            protected void onResult(Bind_UnBindNetResultInfo Bind_UnBindNetResultInfo, Exception e) {
                // The base onPostExecuteSafely runs first, because the override above sends its
                // result here instead.
                super.onPostExecuteSafely(Bind_UnBindNetResultInfo, e);
                if (Bind_UnBindNetResultInfo != null) {
                    // Success needs result_code 1 and state 1 together. Any other pair skips the
                    // session update and the exit, so the screen stays open.
                    if (Bind_UnBindNetResultInfo.getResult_code() == 1 && Bind_UnBindNetResultInfo.getResult_data().getState() == 1) {
                        DevUtil.showInfo(getContext(), Bind_UnBindNetResultInfo.getResult_data().getMsg());
                        SessionManager.getUserInfo().setMobile_tel(phoneNum); //更新现有用户绑定号码信息
                        // The timer exists only if a code was requested earlier in this screen.
                        if (mySMSTimer != null)
                            mySMSTimer.cancel();
                        BindPhoneFragment.this.exit();
                    }
                    DevUtil.showInfo(getContext(), Bind_UnBindNetResultInfo.getResult_data().getMsg());
                } else {
                    // A null result means the request failed; the timer is stopped and the send
                    // button is restored.
                    if (mySMSTimer != null) {
                        mySMSTimer.cancel();
                        // CountDownTimer.cancel does not call onFinish, so onFinish is called
                        // directly to restore the button's label, clickability and colour.
                        mySMSTimer.onFinish();
                    }
                }
            }
        }.execute();
    }

    public void startTimer() {
        // The timer runs for 60000 ms with 1000 ms ticks. The button stays unclickable and greyed
        // until onFinish runs or a failed bind restores it.
        mySMSTimer = new SmsCountDownTimer(60000, 1000);
        mySMSTimer.start();
        mBtnGetVerCode.setClickable(false);
        mBtnGetVerCode.setTextColor(getResources().getColor(R.color.text_color_normal_1));
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and dropped so that no further tick touches the destroyed
        // fragment's button.
        super.onDestroy();
        if (mySMSTimer != null) {
            mySMSTimer.cancel();
        }
        mySMSTimer = null;
    }

    /**
     * This is an inner, non-static class, so its callbacks reach the fragment's button, strings
     * and resources directly.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 4700 ms remaining is shown as 4 seconds.
            mBtnGetVerCode.setText(String.format(getString(R.string.I18N_COMMON_RESEND_AFTER_SECONDS), String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            mBtnGetVerCode.setText(R.string.I18N_COMMON_GETCODE);
            mBtnGetVerCode.setClickable(true);
            mBtnGetVerCode.setTextColor(getResources().getColor(R.color.text_color));
            mySMSTimer.cancel();
        }
    }

}
