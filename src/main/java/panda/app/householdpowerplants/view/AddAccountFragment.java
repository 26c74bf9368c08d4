/*
 * A form for linking another account to the logged-in user. It checks the phone and password,
 * tries a login with them through LoginController, and on success stores the new account with the
 * current user recorded as its parent. It then posts AccountModelEvent so the management list
 * reloads, and finishes the activity. Accounts already linked are loaded once in onActivityCreated
 * and used to reject duplicates.
 */
package panda.app.householdpowerplants.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import lib.AnalyticsHelper;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.AccountModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.logic.LoginController;
import panda.app.householdpowerplants.model.AccountModel;
import panda.app.householdpowerplants.model.AccountModelTb;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.utils.FieldUtil;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class AddAccountFragment extends AppBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_account;
    }
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("et_phone")
    EditText phoneEdt;
    @Bind("et_pass")
    EditText pwdEdt;
    /**
     * Loaded once in onActivityCreated and not refreshed, so it is the duplicate-check snapshot
     * for this screen.
     */
    private ArrayList<AccountModel> accounts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_CHILD_ACCOUNT_MANAGE);
        FieldUtil.disableSelectionMenu(pwdEdt);
        pwdEdt.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        // The password input type can switch the field to a monospace typeface, so the default
        // typeface is set back afterwards.
        pwdEdt.setTypeface(Typeface.DEFAULT);
        // setFilters replaces the fields' existing filters with only the no-space filter.
        phoneEdt.setFilters(new InputFilter[]{FieldUtil.noSpaceFilter()});
        pwdEdt.setFilters(new InputFilter[]{FieldUtil.noSpaceFilter()});
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accounts = AnalyticsHelper.queryAccounts(SessionManager.getUserInfo().getUser_id());
    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    @OnClick("add_btn")
    public void addAccount() {
        final String phone = phoneEdt.getText().toString();
        final String password = pwdEdt.getText().toString();

        // The checks run in order: network, empty phone, empty password, then the user's own
        // account, and only the first failure is shown. The own-account test matches the mobile
        // number exactly but the account name case-insensitively, so input "demo" is rejected for
        // account "Demo".
        if (!NetworkUtil.isNetworkActive()) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
        } else if (TextUtil.isNull(phone)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_ACCOUNT_PHONE_NUMBER));
        } else if (TextUtil.isNull(password)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_PLEASE_ENTER_PASSWORD));
        } else if (TextUtils.equals(phone, SessionManager.getUserInfo().getMobile_tel()) || phone.equalsIgnoreCase(SessionManager.getUserInfo().getUser_account())) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_BIND_SELF));
        } else {
            // 登陆
            login(phone, password);
        }
    }

    /**
     * Shows a loading dialog that both callbacks cancel before reporting the result.
     */
    private void login (final String phone, final String password) {
        LoginController controller = new LoginController(this);
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        controller.login(phone, password, false, true);
        controller.setCallback(new LoginController.LoginCallback() {
            @Override
            public void onFailed(LoginResultBean result) {
                cancelLoadingDialog();
                // If login_state is not numeric, state stays 0 and falls to the generic login
                // error. Only state 2 gets the lock message; -1 and every other value show
                // login_error.
                int state = 0;
                try {
                    state = Integer.parseInt(result.getLogin_state());
                } catch (NumberFormatException e) {

                }
                if (state == -1) {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.login_error));
                } else if (state == 2) {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.pw_lock_tip));
                } else {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.login_error));
                }
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                cancelLoadingDialog();
                // The parent fields come from the current session, and the child's password comes
                // from the form. The account, plant name and photo are set only when the result
                // carries them, so they may stay unset.
                AccountModelTb adds = new AccountModelTb();
                adds.setParentAccount(SessionManager.getUserInfo().getUser_account());
                adds.setParentSuid(SessionManager.getUserInfo().getUser_id());
                adds.setParentPwd(SessionManager.getLoginInfo().getUser_password());
                adds.setParentPhoto(SessionManager.getCurrentStation().getImageinfo().getPicture_url());
                adds.setParentPlantName(SessionManager.getCurrentStation().getPs_name());
                adds.setPwd(password);
                adds.setSuid(result.getUser_id());
                if (result.getUserInfo() != null) {
                    adds.setAccount(result.getUserInfo().getUser_account());
                }
                if (result.getStation() != null) {
                    adds.setPlantName(result.getStation().getPs_name());
                    if (result.getStation().getImageinfo() != null) {
                        adds.setPhoto(result.getStation().getImageinfo().getPicture_url());
                    }

                }
                // Duplicates are matched by suid against the snapshot. A match returns before any
                // insert and leaves the screen open.
                for (AccountModel ac : accounts) {
                    if (TextUtils.equals(ac.getSuid(), result.getUser_id())) {
                        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_REBIND));
                        return ;
                    }
                }
                // A negative return from insertAccount counts as failure. Otherwise the event is
                // posted first so the list reloads, and then the activity closes.
                if (AnalyticsHelper.insertAccount(adds) < 0) {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_BIND_FAIL));
                } else {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_BIND_SUCC));
                    EventBus.getDefault().post(new AccountModelEvent(1));
                    getActivity().finish();
                }

            }
        });
    }
}
