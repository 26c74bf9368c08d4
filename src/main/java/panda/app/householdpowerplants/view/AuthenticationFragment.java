/*
 * A view-pager page that verifies an account by asking the server for a code and then checking the
 * code the user types. initData reads the TYPE and TARGET_PAGE arguments and sets the account
 * field up for a phone number (types 0 and 2) or an e-mail (type 1). Text and focus listeners
 * enable the get-code link and the Next button only when the inputs are valid. A successful send
 * starts a 60-second countdown that locks the account field. A successful check opens the
 * phone-change or password-change screen. Both requests share one loading dialog and report
 * results as toasts.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sungrow.isolarhome.R;
import com.obsato.cloudview.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.base.ui.fragment.BaseViewPagerFragment;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.CompareValidateCodeRequest;
import panda.app.householdpowerplants.model.GetSmscodeNetResultInfo;

public class AuthenticationFragment extends BaseViewPagerFragment {
    protected EditText mEtAccount;
    protected EditText mEtVerCode;
    protected TextView mTvGetCode;
    protected TextView mTvPwdHint;
    protected Button mBtnNext;

    /**
     * Taken from the TARGET_PAGE argument: 0 means the user types the account, 2 leads to
     * ChangePhoneActivity, and any other value is passed on to ModifyPwdActivity.
     */
    protected int mTargetPage;
    /**
     * Taken from the TYPE argument: 0 and 2 select phone handling; the listeners treat every other
     * value as e-mail.
     */
    protected int mType;

    protected SmsCountDownTimer mySMSTimer;

    /**
     * Set only by startTimer, after the server confirms a code was sent, and never reset. Next
     * therefore stays disabled until at least one send has succeeded.
     */
    private boolean mGetCodeClicked = false;

    /**
     * Holds whichever request started last; each request replaces it, and the callbacks cancel it
     * only if it is still showing.
     */
    protected LoadingDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because initData and initAction use the view fields it fills;
        // the listeners read mType when they fire, so the order of initData and initAction does
        // not matter.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initAction();
    }

    @Override
    protected void loadData() {
        // A nonzero target means a logged-in user, so the account comes from the session and
        // cannot be edited. Types 0 and 2 use the phone, every other type the e-mail.
        if (mTargetPage != 0) {
            mEtAccount.setEnabled(false);
            if (mType == 0 || mType == 2) {
                mEtAccount.setText(SessionManager.getUserInfo().getMobile_tel());
            } else {
                mEtAccount.setText(SessionManager.getUserInfo().getEmail());
            }
            DevUtil.showImm(mEtVerCode);
        } else {
            // Stays disabled until the account watcher sees a valid phone number or e-mail.
            mTvGetCode.setEnabled(false);
            DevUtil.showImm(mEtAccount);
        }
    }

    @Override
    protected void onVisible() {
        if (mTargetPage != 0) {
            DevUtil.showImm(mEtVerCode);
        } else {
            // The account field is disabled while the countdown runs, so the keyboard goes to the
            // code field instead.
            if (mEtAccount.isEnabled()) {
                DevUtil.showImm(mEtAccount);
            } else {
                DevUtil.showImm(mEtVerCode);
            }
        }
    }

    private void initView(View view) {
        mEtAccount = view.findViewById(R.id.et_account);
        mEtVerCode = view.findViewById(R.id.et_ver_code);
        mTvGetCode = view.findViewById(R.id.tv_get_code);
        mTvPwdHint = view.findViewById(R.id.tv_pwd_hint);
        mBtnNext = view.findViewById(R.id.btn_next);

    }

    protected void initData() {
        Bundle bundle = getArguments();
        // A key missing from the arguments reads as 0.
        mType = bundle.getInt("TYPE");
        mTargetPage = bundle.getInt("TARGET_PAGE");
        if (mType == 0 || mType == 2) {
            mTvPwdHint.setText(panda.android.lib.R.string.I18N_COMMON_PHONE_ERR);
            mEtAccount.setHint(panda.android.lib.R.string.I18N_COMMON_PHONE_HINT);
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            // Caps the phone number at 11 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mEtAccount.setFilters(filters);
        }
        // Only type 1 gets the e-mail hint and input type; types other than 0, 1 and 2 keep the
        // layout defaults.
        if (mType == 1) {
            mTvPwdHint.setText(panda.android.lib.R.string.I18N_COMMON_INCORRECT_MAIL_BOX);
            mEtAccount.setHint(panda.android.lib.R.string.I18N_COMMON_INPUT_MAIL_TIPS);
            mEtAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    private void initAction() {
        mTvGetCode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        // The existing listener is kept and called first, so any focus behaviour set earlier still
        // runs.
        final View.OnFocusChangeListener originalFocusListener = mEtAccount.getOnFocusChangeListener();
        mEtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                originalFocusListener.onFocusChange(v, hasFocus);
                if (v == mEtAccount && !hasFocus) {
                    String account = mEtAccount.getText().toString().trim();
                    if (mType == 0 || mType == 2) {
                        // An empty field never shows the hint, so the hint only flags wrongly
                        // typed text.
                        if (!TextUtil.isPhone(account) && account.length() > 0) {
                            mTvPwdHint.setVisibility(View.VISIBLE);
                        } else {
                            mTvPwdHint.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (!TextUtil.isEmail(account) && account.length() > 0) {
                            mTvPwdHint.setVisibility(View.VISIBLE);
                        } else {
                            mTvPwdHint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Invalid text only disables the link; the hint is hidden here once the text
                // becomes valid, and shown only by the focus-loss check.
                if (mType == 0 || mType == 2) {
                    if (TextUtil.isPhone(s.toString().trim())) {
                        mTvGetCode.setEnabled(true);
                        mTvPwdHint.setVisibility(View.INVISIBLE);
                    } else {
                        mTvGetCode.setEnabled(false);
                    }
                } else {
                    // E-mail accounts are checked as e-mail.
                    if (s.length() > 0 && TextUtil.isEmail(s.toString().trim())) {
                        mTvGetCode.setEnabled(true);
                        mTvPwdHint.setVisibility(View.INVISIBLE);
                    } else {
                        mTvGetCode.setEnabled(false);
                    }
                }
            }
        });
        mEtVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next needs a non-empty account, a code of exactly 6 characters and a code sent
                // at least once; for example, "12345" keeps it disabled, and "123456" enables it
                // after a send.
                mBtnNext.setEnabled(!TextUtils.isEmpty(mEtAccount.getText().toString().trim()) && s.length() == 6 && mGetCodeClicked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mTvGetCode.getId()) {
            if (TextUtils.isEmpty(mEtAccount.getText())) {
                DevUtil.showInfo(getContext(), mEtAccount.getHint().toString());
                return;
            } else {
                // A visible hint means the focus-loss check rejected the account, so its text is
                // shown as a toast instead of sending a request.
                if (mTvPwdHint.getVisibility() != View.VISIBLE) {
                    getValidateCode(mEtAccount.getText().toString().trim());
                } else {
                    DevUtil.showInfo(getContext(), mTvPwdHint.getText().toString());
                }
            }
        } else if (v.getId() == mBtnNext.getId()) {
            onNextClick();
        }
    }

    protected void onNextClick() {
        compareValidateCode(mEtAccount.getText().toString().trim(), mEtVerCode.getText().toString().trim());
    }

    /**
     * Locking the account keeps the number that receives the code the same as the one checked
     * later; the countdown runs 60000 ms with a tick every 1000 ms.
     */
    public void startTimer() {
        mEtAccount.setEnabled(false);
        mTvGetCode.setEnabled(false);
        mGetCodeClicked = true;
        mySMSTimer = new SmsCountDownTimer(60000, 1000);
        mySMSTimer.start();
        DevUtil.showImm(mEtVerCode);
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called directly to restore the
     * label and re-enable the account field and the link.
     */
    public void cancelTimer() {
        if (mySMSTimer != null) {
            mySMSTimer.onFinish();
            mySMSTimer.cancel();
        }
    }

    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is truncated to whole seconds, so 59400 ms shows as 59.
            mTvGetCode.setText(getString(panda.android.lib.R.string.I18N_COMMON_RESEND_AFTER_SECONDS, millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText(panda.android.lib.R.string.I18N_COMMON_GETCODE);
            mEtAccount.setEnabled(true);
            mTvGetCode.setEnabled(true);
        }
    }

    private void getValidateCode(final String account) {
        GetSmscodeNetResultInfo.Request request = new GetSmscodeNetResultInfo.Request();
        // user_id is sent only when a session user with a non-empty id exists; the account goes
        // into mobile_tel even when it is an e-mail.
        if (SessionManager.getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getUserInfo().getUser_id())) {
            request.setUser_id(SessionManager.getUserInfo().getUser_id());
        }
        request.setMobile_tel(account);
        // Blocks a second send while this one is in flight; onError and handleSendCodeResponse
        // enable the link again.
        mTvGetCode.setEnabled(false);
        org.xutils.x.http().post(ApiRequests.getSmscodeParams(request, getActivity()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSendCodeResponse((String) result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                mTvGetCode.setEnabled(true);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
            }
        });
        // Made non-cancelable so the user waits for the reply; onFinished cancels it after any
        // outcome.
        mProgressDialog = new LoadingDialog(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_GETCODE));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void handleSendCodeResponse(String result) {
        // Re-enabled before parsing so that any failure lets the user retry; on success startTimer
        // disables it again at once.
        mTvGetCode.setEnabled(true);
        try {
            JSONObject jsonResult = new JSONObject(result);
            String result_code = jsonResult.optString("result_code");
            // A send succeeds only with result_code "1" and result_data.state "1". Any other state
            // shows the server's msg; any other result_code, or a reply that is not JSON, shows
            // the generic failure text.
            if ("1".equals(result_code)) {
                JSONObject json = jsonResult.getJSONObject("result_data");
                if ("1".equals(json.optString("state"))) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.cancel();
                    }
                    startTimer();
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CODE_SEND_SUCCESS));
                } else {
                    DevUtil.showInfo(getContext(), json.optString("msg"));
                }
            } else {
                DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CODE_SEND_FAIL));
            }
        } catch (JSONException e) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CODE_SEND_FAIL));
        }
    }

    private void compareValidateCode(final String account, final String code) {
        // Ignores repeated taps until onFinished makes the button clickable again.
        mBtnNext.setClickable(false);
        CompareValidateCodeRequest request = new CompareValidateCodeRequest();
        request.setMobile_tel(account);
        request.setValidate_code(code);
        org.xutils.x.http().post(ApiRequests.baseRequest(request, getActivity()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                handleCompareResponse((String) result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mBtnNext.setClickable(true);
                // Stops the countdown after every check, whatever its result, which re-enables the
                // account field and the get-code link.
                cancelTimer();
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
            }

            void handleCompareResponse(String result) {
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    String result_code = jsonResult.optString("result_code");
                    if ("1".equals(result_code)) {
                        JSONObject json = jsonResult.getJSONObject("result_data");
                        // validate_state "1" passes, "-1" shows the invalid-code message, and any
                        // other value shows the generic failure.
                        if ("1".equals(json.optString("validate_state"))) {
                            onCodeValidate(account, code);
                        } else if ("-1".equals(json.optString("validate_state"))) {
                            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.validate_invalid));
                        } else {
                            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.validate_failed));
                        }
                    } else {
                        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.validate_failed));
                    }
                } catch (JSONException e) {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.validate_failed));
                }
            }
        });
        // Unlike the get-code dialog, this one is not made non-cancelable here.
        mProgressDialog = new LoadingDialog(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CHECKING));
        mProgressDialog.show();
    }

    private void onCodeValidate(String account, String code) {
        // Target 2 opens the phone change without extra data; every other target passes the
        // account, the code and the target to the password screen.
        if (mTargetPage == 2) {
            ChangePhoneActivity.start(getActivity());
        } else {
            ModifyPwdActivity.start(getActivity(), account, code, mTargetPage);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that later ticks do not update the views of a destroyed fragment.
        cancelTimer();
        super.onDestroy();
    }
}
