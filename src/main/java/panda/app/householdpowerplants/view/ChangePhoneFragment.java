/*
 * Reuses AuthenticationFragment's inputs to change the account's mobile number. initData sets
 * mType to 0 and relabels the inherited fields and button for a new number. onNextClick sends the
 * number and the code to the same bind endpoint used by BindPhoneFragment, inside a
 * SimpleSafeTask. On success the session is logged out and the login screen opens with the new
 * number. On failure the next button is enabled again and the inherited timer is cancelled.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.text.InputType;

import lib.DialogHelper;
import panda.android.lib.R;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.Bind_UnBindNetResultInfo;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.utils.CommonUtils;

/**
 * 描述:更换手机号码Fragment
 */
public class ChangePhoneFragment extends AuthenticationFragment {

    @Override
    protected void onVisible() {
        DevUtil.showImm(mEtAccount);

    }

    @Override
    protected void initData() {
        mType = 0;
        mEtAccount.setHint(R.string.I18N_COMMON_INPUT_NEW_MOBILE_NUMBER);
        mTvPwdHint.setText(R.string.I18N_COMMON_PHONE_ERR);
        // The number input type gives the account field a numeric keyboard for entering phone
        // numbers.
        mEtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBtnNext.setText(R.string.I18N_COMMON_CHANGE);
    }

    /**
     * 切换
     */
    @Override
    protected void onNextClick() {
        final String phoneNum = mEtAccount.getText().toString().trim();
        final String verification_code = mEtVerCode.getText().toString().trim();
        // The button is disabled before the task starts, so repeated taps cannot send a second
        // request. Each failure branch below enables it again, and the success branch leaves the
        // screen.
        mBtnNext.setClickable(false);
        //更换手机号
        new SimpleSafeTask<Bind_UnBindNetResultInfo>(getActivity(), DialogHelper.createLoadingDialog(getActivity(), false, getResources().getString(R.string.I18N_COMMON_LOAD))) {
            @Override
            protected Bind_UnBindNetResultInfo doInBackgroundSafely() {
                return fetchChangeResult();
            }

            @Override
            protected void onPostExecuteSafely(Bind_UnBindNetResultInfo bind_unBindNetResultInfo, Exception e) {
                onResult(bind_unBindNetResultInfo, e);
            }

            protected Bind_UnBindNetResultInfo fetchChangeResult() {
                Bind_UnBindNetResultInfo.Request request = new Bind_UnBindNetResultInfo.Request();
                // This builds the same request as the bind screen, so it also needs a session user
                // with a user id and a token.
                request.setUser_id(SessionManager.getUserInfo().getUser_id());
                request.setValidate_code(verification_code);
                request.setLanguage(CommonUtils.getLanguageSuffix(getContext()));
                request.setMobile_tel(phoneNum);
                request.setToken(SessionManager.getUserInfo().getToken());
                return ApiRequests.bindUnbindNet(request, ChangePhoneFragment.this.getActivity());
            }

            // The base onPostExecuteSafely runs first, then the result is checked.
            protected void onResult(Bind_UnBindNetResultInfo bind_unBindNetResultInfo, Exception e) {
                super.onPostExecuteSafely(bind_unBindNetResultInfo, e);
                if (bind_unBindNetResultInfo != null) {
                    // Success needs result_code 1 and state 1. A reply with any other values
                    // enables the button again and cancels the countdown.
                    if (bind_unBindNetResultInfo.getResult_code() == 1 && bind_unBindNetResultInfo.getResult_data().getState() == 1) {
                        DevUtil.showInfo(getContext(), bind_unBindNetResultInfo.getResult_data().getMsg());
                        mySMSTimer.cancel();
                        navigateToLogin(phoneNum);
                    } else {
                        mBtnNext.setClickable(true);
                        cancelTimer();
                    }
                    DevUtil.showInfo(getContext(), bind_unBindNetResultInfo.getResult_data().getMsg());
                } else {
                    mBtnNext.setClickable(true);
                    cancelTimer();
                    DevUtil.showInfo(getContext(), getString(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                }
            }
        }.execute();
    }

    private void navigateToLogin(String account) {
        // The session and the stored username are cleared before the login screen opens, and the
        // new number goes to it as the intent_account extra.
        SessionManager.logout();
        PrefsUtil.putString("username", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("intent_account", account);
        // Clears every activity in the task so the login screen is the only one left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IntentUtil.startActivity(getContext(), intent);
        // The host activity is finished as well, so nothing remains of the old session screen.
        getActivity().finish();
    }
}
