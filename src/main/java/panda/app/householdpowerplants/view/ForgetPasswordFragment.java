/*
 * Lets a user reset the account password by phone: enter a phone number, request an SMS code, then
 * submit the code with a new password. getVerCode checks the number, posts a code request and
 * shows a loading dialog that the response callbacks close. A confirmed send starts
 * SmsCountDownTimer, which locks the get-code button for 60 seconds and counts down on it.
 * resetPassword checks all three fields and calls the modify-password API; on success it logs the
 * session out, opens the login screen and exits this screen. The timer and the dialog are the
 * state shared across these calls, and onDestroy stops the timer.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;
import com.obsato.cloudview.LoadingDialog;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.Log;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.GetSmscodeNetResultInfo;
import panda.app.householdpowerplants.model.UserInfoModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.FieldUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * 忘记密码模块-通过手机修改密码
 */
public class ForgetPasswordFragment extends AppBaseFragment {
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("btn_goback")
    ImageView mBtnGoback;
    @Bind("et_phone")
    EditText mEtPhone;
    @Bind("et_ver_code")
    EditText mEtVerCode;
    @Bind("btn_get_ver_code")
    TextView mBtnGetVerCode;
    @Bind("et_pass")
    EditText mEtPass;
    @Bind("btn_reset_password")
    Button mBtnResetPassword;
    /**
     * Set only by startTimer, so it is null until the first code has been sent successfully.
     */
    private SmsCountDownTimer mySMSTimer;
    /**
     * Whole seconds left on the running countdown, rewritten on each tick.
     */
    private long currentTime;

    /**
     * Replaced by a new dialog on each getVerCode call; the request callbacks cancel whichever
     * dialog this field holds when they run.
     */
    protected LoadingDialog mProgressDialog;

    public ForgetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注意父类的执行(View的初始化和操作都在父类)
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on super.onCreateView having bound the views, so this step and the ones below
        // must come after that call.
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_MODIFY_PASSWORD);
        // Pre-fills the number of a logged-in user; with no session the field is left untouched,
        // and an empty stored number sets it to empty text.
        if (SessionManager.getUserInfo() != null) {
            mEtPhone.setText(CommonUtils.isEmptyText(SessionManager.getUserInfo().getMobile_tel()) ? "" : SessionManager.getUserInfo().getMobile_tel());
        }
        FieldUtil.disableSelectionMenu(mEtPass);
        mEtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setInputType with a password variation can switch the field to a monospace font, so the
        // default typeface is set after it, not before.
        mEtPass.setTypeface(Typeface.DEFAULT);
        return rootView;
    }

    /**
     * Accepts 6 to 12 ASCII letters and digits that mix both kinds: "abc123" passes, "123456"
     * fails as all digits, "abcdef" fails as all letters, and "ab12" fails on length.
     */
    public boolean validatePass(String email) {
        String reg1 = "^[0-9a-zA-Z]{6,12}$";
        String reg2 = "^[0-9]{6,12}$";
        String reg3 = "^[a-zA-Z]{6,12}$";
        return Pattern.matches(reg1, email) && !Pattern.matches(reg2, email) && !Pattern.matches(reg3, email);
    }

    @OnClick("btn_goback")
    @Override
    public void exit() {
        super.exit();
    }

    /**
     * 获取验证码
     */
    @OnClick("btn_get_ver_code")
    public void getVerCode() {
        // A non-empty number that TextUtil.isPhone accepts is required before any request is made;
        // each failed check shows its own hint and returns.
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PHONE_HINT));
            return;
        }
        if (!TextUtil.isPhone(phone)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PHONE_ERR));
            return;
        }
        GetSmscodeNetResultInfo.Request request = new GetSmscodeNetResultInfo.Request();
        // The user id is sent only when a logged-in user has a non-empty one; otherwise the
        // request carries just the phone number.
        if (SessionManager.getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getUserInfo().getUser_id())) {
            request.setUser_id(SessionManager.getUserInfo().getUser_id());
        }
        request.setMobile_tel(phone);
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResponse(result);
            }

            // Success needs result_code "1" and then a result_data.state of "1". A state other
            // than "1" shows the server's msg. Any other result_code, or a JSON error (including
            // getJSONObject throwing on a missing result_data), falls through to onError's generic
            // send-failed message.
            private void handleResponse(String resultStr) {
                Log.d("getRequestParams", resultStr);
                try {
                    JSONObject object = new JSONObject(resultStr);
                    if ("1".equals(object.optString("result_code"))) {
                        object = object.getJSONObject("result_data");
                        if ("1".equals(object.optString("state"))) {
                            //success
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.cancel();
                            }
                            // The countdown starts only on a confirmed send, so after a failure
                            // the button stays usable for an immediate retry.
                            startTimer();
                            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CODE_SEND_SUCCESS));
                        } else {
                            //error
                            DevUtil.showInfo(getContext(), object.optString("msg"));
                        }
                    } else {
                        //server error
                        onError(null, false);
                    }
                } catch (JSONException e) {
                    //exception
                    onError(null, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CODE_SEND_FAIL));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loading dialog is closed whatever the
                // outcome.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
            }
        };
        // The post is asynchronous; the dialog below is shown right after the request is queued
        // and, being non-cancelable, stays up until a callback closes it.
        org.xutils.x.http().post(ApiRequests.getSmscodeParams(request, getActivity()), callback);

        mProgressDialog = new LoadingDialog(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_GETCODE));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Counts down from the length given in startTimer and keeps the get-code button's text in step
     * with it.
     */
    public class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows as 59 seconds.
            currentTime = (millisUntilFinished / 1000);
            mBtnGetVerCode.setText(getString(panda.android.lib.R.string.I18N_COMMON_RESEND_AFTER_SECONDS, (millisUntilFinished / 1000) + ""));

        }

        @Override
        public void onFinish() {
            mBtnGetVerCode.setText(panda.android.lib.R.string.I18N_COMMON_GETCODE);
            String phone = mEtPhone.getText().toString();
            // When the countdown ends, the button becomes clickable and takes the normal colour
            // again only if the phone field holds a valid number; otherwise it stays disabled and
            // grey.
            if (TextUtil.isNull(phone) || !TextUtil.isPhone(phone)) {
                mBtnGetVerCode.setClickable(false);
                mBtnGetVerCode.setTextColor(getResources().getColor(R.color.text_color_normal_1));
            } else {
                mBtnGetVerCode.setClickable(true);
                mBtnGetVerCode.setTextColor(getResources().getColor(R.color.text_color));
            }
            mySMSTimer.cancel();
        }
    }

    /**
     * Locks and greys the button for 60000 ms, with onTick updating its label once every 1000 ms.
     */
    public void startTimer() {
        mySMSTimer = new SmsCountDownTimer(60000, 1000);
        mySMSTimer.start();
        mBtnGetVerCode.setClickable(false);
        mBtnGetVerCode.setTextColor(getResources().getColor(R.color.text_color_normal_1));
    }


    /**
     * 忘记密码
     */
    @OnClick("btn_reset_password")
    public void resetPassword() {
        // The checks run in this order (phone empty, phone format, code empty, password empty,
        // password rule) and stop at the first failure, so one tap shows at most one message.
        String phone = mEtPhone.getText().toString();
        String verCode = mEtVerCode.getText().toString();
        String pass = mEtPass.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PHONE_HINT));
            return;
        }
        if (!TextUtil.isPhone(phone)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PHONE_ERR));
            return;
        }
        if (TextUtil.isNull(verCode)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_ENTER_VERIFICATION_CODE));
            return;
        }
        if (TextUtil.isNull(pass)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PLEASE_ENTER_PASSWORD));
            return;
        }
        if (!validatePass(pass)) {
            Toast.makeText(getActivity(), panda.android.lib.R.string.I18N_COMMON_PASS_ERR, Toast.LENGTH_LONG).show();
            return;
        }

        // The call is handed to addToHttpCallList from the base fragment. A network error shows a
        // short toast, and an invalid token is passed to handleTokenInvalid.
        addToHttpCallList(WorkOrderApi.modifyPassword(phone, pass, "0", verCode, phone, new JsonResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(JsonResults<HashMap<String, String>> result) {
                        HashMap<String, String> hashMap = result.getResult_data();
                        // Only a modify_state of "1" in result_data counts as success; any other
                        // value or a missing key shows the failure message.
                        if ("1".equals(hashMap.get("modify_state"))) {
                            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PASSOWRD_MODIFY_SUCCESS));
                            // The session is cleared before the login screen opens. The account
                            // extra is read from SessionManager.getUserInfo() before that, and is
                            // null when nobody is logged in.
                            UserInfoModel user = SessionManager.getUserInfo();
                            String account = user != null ? user.getUser_account() : null;
                            // After logout the login screen is opened with the saved account, this
                            // screen exits, and then FinishModelEvent is posted on the default
                            // EventBus for its subscribers.
                            SessionManager.logout();
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            intent.putExtra("intent_account", account);
                            IntentUtil.startActivity(getContext(), intent);
                            exit();
                            de.greenrobot.event.EventBus.getDefault().post(new FinishModelEvent());

                        } else {
                            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_PASSOWRD_MODIFY_FAIL));
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        showShortToast(R.string.I18N_COMMON_NET_CANNOT_ACCESS);

                    }

                    @Override
                    public void onTokenInvalid() {
                        handleTokenInvalid();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that no tick or finish updates the button after the fragment is
        // destroyed.
        if (mySMSTimer != null) {
            mySMSTimer.cancel();
        }
        super.onDestroy();
    }
}
