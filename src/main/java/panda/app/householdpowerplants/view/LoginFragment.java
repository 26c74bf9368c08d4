/*
 * Runs the login screen. It keeps the login button enabled only while both the account and
 * password entries are non-blank. Before every attempt it requests the internet permission, then
 * hands the credentials to a new LoginController, which opens MainActivity on success or a
 * security dialog on failure. After the permission result it pre-fills the fields from fragment
 * arguments or the saved session and submits them automatically after 300 ms. Each resume decides
 * which entries to show, and the first resume ever shows a prompt about the current server. A
 * lazily built popup menu leads to the server and Wi-Fi setup screens.
 */
package panda.app.householdpowerplants.view;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.modbus.view.LoginModBusActivity;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.logic.LoginController;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.FieldUtil;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import panda.app.householdpowerplants.view.registerps.ZBScanActivity;

import rx.functions.Action1;

public class LoginFragment extends AppBaseFragment {

    @Bind("img_modBus")
    ImageView mImgModBus;
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("et_phone")
    EditText mEtPhone;
    @Bind("et_pass")
    EditText mEtPass;
    @Bind("btn_forget_pass")
    TextView mBtnForgetPass;
    @Bind("btn_login")
    Button mBtnLogin;

    @Bind("login_lly")
    LinearLayout login_lly;
    @Bind("mask_lly")
    LinearLayout mask_lly;

    /**
     * 注册
     */
    @Bind("btn_register")
    LinearLayout mLlRegister;
    @Bind("line_1")
    View mLine1;
    @Bind("line_2")
    View mLine2;
    @Bind("ac_icon")
    View mAcIcon;
    @Bind("pw_icon")
    View mPwIcon;
    /**
     * Tied to the looper of the thread that constructs the fragment. It is used only to delay the
     * automatic login() calls by 300 ms.
     */
    private Handler handler = new Handler();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are dereferenced right after this call, so they must already be
        // set when super returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);


        mTvTitle.setText(R.string.I18N_COMMON_USER_LOGIN);

        mImgModBus.setVisibility(View.VISIBLE);
        mImgModBus.setImageResource(R.drawable.ic_login_more);

        // setFilters replaces any filters declared in the layout with the single no-space filter.
        mEtPhone.setFilters(new InputFilter[]{FieldUtil.noSpaceFilter()});
        mEtPass.setFilters(new InputFilter[]{FieldUtil.noSpaceFilter()});
        // A password input type switches the EditText to a monospace typeface, so
        // setTypeface(DEFAULT) afterwards restores the normal font. The order of these two calls
        // matters.
        mEtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        FieldUtil.disableSelectionMenu(mEtPass);
        mEtPass.setTypeface(Typeface.DEFAULT);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // One watcher serves both fields because it re-reads both on every change. The two direct
        // calls set the button's state for text that is already present, before any typing
        // happens.
        LoginFieldWatcher watcher = new LoginFieldWatcher();
        mEtPhone.addTextChangedListener(watcher);
        mEtPass.addTextChangedListener(watcher);
        watcher.afterTextChanged(mEtPhone.getText());
        watcher.afterTextChanged(mEtPass.getText());

        // The password field starts unfocused, so its underline and icon start disabled. The phone
        // field's pair is only changed by the focus listener.
        mPwIcon.setEnabled(false);
        mLine2.setEnabled(false);

        // The listener already on the field is captured and called first, so earlier behaviour is
        // kept. The enabled state of the underline and icon then follows focus.
        final OnFocusChangeListener phoneFocusListener = mEtPhone.getOnFocusChangeListener();
        mEtPhone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneFocusListener.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    mLine1.setEnabled(true);
                    mAcIcon.setEnabled(true);
                } else {
                    mLine1.setEnabled(false);
                    mAcIcon.setEnabled(false);
                }
            }
        });

        final OnFocusChangeListener passFocusListener = mEtPass.getOnFocusChangeListener();
        mEtPass.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passFocusListener.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    mLine2.setEnabled(true);
                    mPwIcon.setEnabled(true);
                } else {
                    mPwIcon.setEnabled(false);
                    mLine2.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops the wrapper listeners, which hold references to the bound views, before the base
        // class tears the view down.
        mEtPhone.setOnFocusChangeListener(null);
        mEtPass.setOnFocusChangeListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // login_lly is shown only when the stored "tem" value is exactly "1". With the default
        // "0", or any other value, it is hidden.
        mask_lly.setVisibility(View.GONE);
        String tem = PrefsUtil.getString("tem", "0");
        if ("1".equals(tem)) {
            login_lly.setVisibility(View.VISIBLE);
        } else {
            login_lly.setVisibility(View.GONE);
        }

        // The register entry appears only when UrlConfig.isHkApiUrl() is true.
        if (UrlConfig.isHkApiUrl()) {
            mLlRegister.setVisibility(View.VISIBLE);
        } else {
            mLlRegister.setVisibility(View.GONE);
        }
        // The flag is written as false before the dialog opens. So the prompt appears on the first
        // resume while the preference is unset or true, and never again afterwards.
        boolean first_come = PrefsUtil.getBoolean("first_come", true);
        PrefsUtil.putBoolean("first_come", false);
        if (first_come) {
            showUrlAlert();
        }

    }

    /**
     * The label defaults to the China station text and switches to the international text only for
     * the HK URL. Button index 1 opens AccessAddressActivity, and every button dismisses the
     * dialog.
     */
    private void showUrlAlert() {
        String url = getString(R.string.I18N_COMMON_PRIBEREL_CHINA_STATION);
        if (UrlConfig.isDefaultApiUrl()) {
            url = getString(R.string.I18N_COMMON_PRIBEREL_CHINA_STATION);
        } else if(UrlConfig.isHkApiUrl()){
            url = getString(R.string.I18N_COMMON_PRIBEREL_INTERNATIONAL_STATION);
        }
        DialogUtil.showTextDialog(getActivity(), getString(R.string.current_url_tip), url, getString(R.string.I18N_COMMON_CANCLE), getString(R.string.need_change_url), new DialogUtil.ButtonClickListener() {
            @Override
            public void onButtonClick(AlertDialog dialog, int buttonIndex) {
                if (buttonIndex == 1) {
                    AccessAddressActivity.start2(getActivity());
                }
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After permission is granted, loginInfo is refreshed from SessionManager. Arguments with
        // both account and pwd are filled in and auto-submitted. Arguments missing either value
        // leave the fields untouched. With no arguments and no active session, the saved account
        // and password are filled in, and an auto-submit happens only if the saved password is
        // non-null. A denial shows the permission dialog instead.
        final RxPermissions rxPermissions = RxPermissions.getInstance(getActivity());
        rxPermissions.request(new String[]{Manifest.permission.INTERNET})
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean grant) {
                        onPermissionResult(grant);
                    }

                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            loginInfo = SessionManager.getLoginInfo();

                            Bundle arguments = getArguments();
                            if (arguments != null) {
                                final String account = arguments.getString("account");
                                final String pwd = arguments.getString("pwd");
                                if (!TextUtil.isNull(account) && !TextUtil.isNull(pwd)) {
                                    mEtPhone.setText(account);
                                    // Moves the caret to the end of the account text just set.
                                    mEtPhone.setSelection(mEtPhone.length());
                                    mEtPass.setText(pwd);

                                    // The delayed call goes through login(), which re-reads both
                                    // fields, so the usual empty-field checks and keyboard hiding
                                    // still apply.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            login();
                                        }
                                    },300);

                                }
                            } else {
                                if (!SessionManager.isLoggedIn()) {
                                    if (loginInfo != null) {
                                        mEtPhone.setText(loginInfo.getUser_account());
                                        mEtPhone.setSelection(mEtPhone.length());
                                        mEtPass.setText(loginInfo.getUser_password());
                                    }

                                    if (loginInfo != null && !TextUtil.isNull(loginInfo.getUser_password())) {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                login();
                                            }
                                        },300);

                                    }
                                }
                            }
                        } else {
                            DialogHelper.showPermissionDialog(getContext());
                        }
                    }
                })
        ;
    }

    @OnClick("img_modBus")
    public void showPopupWindow() {
        // The popup and its two click handlers are built once and reused on later taps. Only the
        // offset calculation and the show call run every time.
        if (mMorePopup == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_login_window, null);
            mMorePopup = new com.zyyoona7.popup.EasyPopup(getContext())
                    .setContentView(contentView)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.4f)
                    .setBackgroundDimEnable(true)
                    .createPopup();
            View wifiSettingView = contentView.findViewById(R.id.wifi_setting);
            contentView.findViewById(R.id.server_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMorePopup.dismiss();
                    AccessAddressActivity.start2(getContext());
                }
            });

            wifiSettingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMorePopup.dismiss();
                    WifiSetConnectDeviceActivity.start(getActivity(), UrlConfig.getStoredSgBaseUrl());
                }
            });
        }
        // Converts -12 dp and -14 dp to pixels. For example, at density 2.0, -12*2+0.5 = -23.5,
        // and the int cast truncates toward zero to give -23.
        float density = getResources().getDisplayMetrics().density;
        int offsetX = (int) (-12 * density + 0.5f);
        int offsetY = (int) (-14 * density + 0.5f);
        mMorePopup.showAtAnchorView(mImgModBus, 2, 4, offsetX, offsetY);
    }


    /**
     * Null until the first showPopupWindow call, then kept for the fragment's lifetime.
     */
    private com.zyyoona7.popup.EasyPopup mMorePopup;

    @OnClick("btn_forget_pass")
    public void forgetPass() {
        AuthenticationActivity.start(getContext(), AuthenticationActivity.TargetPage.FIND_PWD);
    }

    @OnClick("btn_modbus")
    public void modBus() {
        IntentUtil.gotoActivity(getActivity(), LoginModBusActivity.class);
    }

    @OnClick("login_lly")
    public void randomLogin() {

        // Reads the stored "tem_" credentials, falling back to the literals shown here. It skips
        // the field checks and passes isAutoLogin = true straight to the permission step.
        String username = PrefsUtil.getString("tem_username", "13900000000");
        String pwd = PrefsUtil.getString("tem_password", "YOUR_PASSWORD");
        login(username,pwd,true);

    }
    @OnClick("btn_login")
    public void login() {
        // The raw, untrimmed text is checked. The phone is checked first, so if both fields are
        // empty only the account message is shown.
        String phone = mEtPhone.getText().toString();
        String pass = mEtPass.getText().toString();

        if (TextUtil.isNull(phone)) {
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_ACCOUNT_PHONE_NUMBER));
            return;
        }

        if (TextUtil.isNull(pass)) {
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_PLEASE_ENTER_PASSWORD));
            return;
        }

        // Hides the soft keyboard before the loading dialog appears.
        DevUtil.closeImm(getActivity());

        login(phone, pass, false);
    }

    /**
     * The permission is requested again on every attempt, not just once. The login request is sent
     * only when the result is a grant.
     */
    public void login(final String phone, final String pass ,final boolean isAutoLogin) {
        final RxPermissions rxPermissions = RxPermissions.getInstance(getActivity());
        rxPermissions.request(new String[]{Manifest.permission.INTERNET})
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean grant) {
                        onPermissionResult(grant);
                    }

                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            userLogin(phone, pass, isAutoLogin);
                        } else {
                            DialogHelper.showPermissionDialog(getContext());
                        }
                    }
                }
        );
    }

    private void userLogin(final String account, final String password,final boolean isAutoLogin) {
        // A new controller is created for each attempt. The loading dialog shown here is closed by
        // whichever callback fires.
        LoginController loginController = new LoginController(this);

        showLoadingDialog(getString(R.string.I18N_COMMON_LOGINING));
        loginController.login(account, password, isAutoLogin, false);
        loginController.setCallback(new LoginController.LoginCallback() {
            @Override
            public void onFailed(LoginResultBean result) {
                cancelLoadingDialog();
                // A login_state that is not an integer leaves loginState at 0. Only 2 chooses the
                // lock dialog. For example, "2" shows the lock tip, while "-1", "5" or "abc" all
                // show the password tip.
                int loginState = 0;
                try {
                    loginState = Integer.parseInt(result.getLogin_state());
                } catch (NumberFormatException e) {

                }
                if (loginState == -1) {
                    showPdTip();
                } else if (loginState == 2) {
                    showPdLockTip();
                }  else {
                    showPdTip();
                }
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                cancelLoadingDialog();
                MainActivity.launch(getActivity());
            }
        });
    }

    private void showPdTip() {
        // Index 0 (re-input) brings up the keyboard on the password field, and index 1 opens the
        // find-password flow. The dialog is dismissed first in both cases.
        DialogUtil.showTextDialog(getActivity(), getString(R.string.security_tip), getString(R.string.login_error),
                getString(R.string.reInput), getString(R.string.I18N_COMMON_LOGIN_FORGET_PWD), new DialogUtil.ButtonClickListener() {
                    @Override
                    public void onButtonClick(AlertDialog dialog, int buttonIndex) {
                        dialog.dismiss();
                        if (buttonIndex == 0) {
                            DevUtil.showImm(mEtPass);
                        }
                        if (buttonIndex == 1) {
                            forgetPass();
                        }
                    }
                });

    }

    private void showPdLockTip() {
        // Only index 1 does anything beyond dismissing, by opening the find-password flow. The -1
        // argument is passed through to DialogUtil unchanged.
        DialogUtil.showColoredDialog(getActivity(), getString(R.string.security_tip), -1, getString(R.string.pw_lock_tip),
                getString(R.string.i_know), R.color.alertview_btn_weak, getString(R.string.I18N_COMMON_LOGIN_FORGET_PWD),
                new DialogUtil.ButtonClickListener() {
                    @Override
                    public void onButtonClick(AlertDialog dialog, int buttonIndex) {
                        dialog.dismiss();
                        if (buttonIndex == 1) {
                            forgetPass();
                        }
                    }
                });
    }

    @OnClick("btn_register")
    public void onKeyRegister() {
        ZBScanActivity.start(getActivity());
    }

    /**
     * The session's saved login request. It is assigned only inside the permission callback in
     * onActivityCreated and may be null.
     */
    private LoginResultBean.Request loginInfo;

    /**
     * Returns early only when both values are null. If just one is null, setText receives it.
     */
    public void refreshLoginData(String username, String pwd,boolean isAutoLogin) {

        if (username == null && pwd == null) {
            return;
        }
        try {
            mask_lly.setVisibility(View.GONE);
            mEtPhone.setText(username);
            mEtPass.setText(pwd);
            // With isAutoLogin set, the filled values go through login(), including its
            // empty-field checks.
            if(isAutoLogin){
                login();
            }else {

            // With an account present, the caret goes to the end of the password. The keyboard
            // request is posted so that it runs after the view has processed its pending work.
            if (!TextUtils.isEmpty(username)) {
                mEtPass.setSelection(mEtPass.length());
                mEtPass.post(new Runnable() {
                    @Override
                    public void run() {
                        DevUtil.showImm(mEtPass);
                    }
                });
            }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ignores the Editable it is given and re-reads both fields. Values are trimmed, so
     * whitespace-only input still counts as empty and keeps the button disabled.
     */
    class LoginFieldWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String username = mEtPhone.getText().toString().trim();
            String passWord = mEtPass.getText().toString().trim();
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(passWord)) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        }
    }
}
