/*
 * Last step of a password reset. The account, the checked SMS code and a target page arrive as
 * extras, the user types a new password, and WorkOrderApi.modifyPassword sends them. When
 * modify_state comes back as "1", the session ends and the login screen returns with the account
 * filled in. This screen then closes, and a FinishModelEvent tells other screens to close too. Any
 * other answer, or a network error, only shows a toast.
 */
package panda.app.householdpowerplants.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.base.BaseHPActivity;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;

/**
 * Sets a new password for the account whose SMS code was checked; then the user signs in again.
 */
public class ModifyPwdActivity extends BaseHPActivity {
    private String account;
    private String code;
    /**
     * Read from the extra with 0 as the default, and sent to the server as a string.
     */
    private int targetPage;
    private EditText newPassword;

    public static void start(Activity activity, String account, String code, int targetPage) {
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("code", code);
        intent.putExtra("targetPage", targetPage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        account = getIntent().getStringExtra("account");
        code = getIntent().getStringExtra("code");
        targetPage = getIntent().getIntExtra("targetPage", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.I18N_COMMON_MODIFY_PASSWORD);
        findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        newPassword = (EditText) findViewById(R.id.et_pass);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPassword();
            }
        });
    }

    private void modifyPassword() {
        String password = newPassword.getText().toString();
        // An empty field stops here with a prompt and no request; any non-empty text is sent as
        // typed.
        if (TextUtils.isEmpty(password)) {
            showShortToast(R.string.I18N_COMMON_PLEASE_ENTER_PASSWORD);
            return;
        }
        WorkOrderApi.modifyPassword(account, password, String.valueOf(targetPage), code, account,
                new JsonResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(JsonResults<HashMap<String, String>> result) {
                        HashMap<String, String> data = result.getResult_data();
                        // Success needs both a result_data map and a modify_state of exactly "1".
                        // A null map, a missing key or any other value counts as failure.
                        if (data != null && "1".equals(data.get("modify_state"))) {
                            showShortToast(R.string.I18N_COMMON_PASSOWRD_MODIFY_SUCCESS);
                            // The old session ends first, so the user must sign in again with the
                            // new password.
                            SessionManager.logout();
                            Intent intent = new Intent(ModifyPwdActivity.this, LoginActivity.class);
                            // LoginActivity's onResume reads intent_account and passes it to
                            // refreshLoginData. No password and no refresh extra are given, so
                            // refresh is false.
                            intent.putExtra("intent_account", account);
                            // Closes any screens stacked above an existing login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            IntentUtil.startActivity(ModifyPwdActivity.this, intent);
                            finish();
                            // Tells the other screens that listen for FinishModelEvent to close as
                            // well.
                            EventBus.getDefault().post(new FinishModelEvent());
                        } else {
                            showShortToast(R.string.I18N_COMMON_PASSOWRD_MODIFY_FAIL);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        showShortToast(R.string.I18N_COMMON_NET_CANNOT_ACCESS);
                    }

                    @Override
                    public void onTokenInvalid() {
                        // A refused token is handled by the handleTokenInvalid this activity
                        // inherits.
                        handleTokenInvalid();
                    }
                });
    }
}
