/*
 * Offers the ways to reset a forgotten password and opens the matching screen: the phone button
 * starts ForgetPasswordActivity and the email button starts ResetPasswordActivity. onResume
 * decides which buttons are visible from the session and the user's menu privileges each time the
 * screen returns to the foreground.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * 忘记密码模块-修改密码方式
 */
public class ForgetPasswordPreFragment extends AppBaseFragment {
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("phone_btn")
    Button byPhoneBtn;
    @Bind("email_btn")
    Button resetBtn;

    public ForgetPasswordPreFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password_pre;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注意父类的执行(View的初始化和操作都在父类)
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView, which is where mTvTitle gets bound.
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_MODIFY_PASSWORD);
        return rootView;
    }

    @OnClick("btn_goback")
    @Override
    public void exit() {
        super.exit();
    }

    @OnClick("phone_btn")
    public void phone() {
        IntentUtil.gotoActivity(getContext(), ForgetPasswordActivity.class);
    }

    @OnClick("email_btn")
    public void email() {
        IntentUtil.gotoActivity(getContext(), ResetPasswordActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user both options show. With a user, each button shows only if
        // CommonUtils.hasMenuPrivilege grants that button's own code, so one, both or neither may
        // be hidden.
        if (SessionManager.getUserInfo() == null) {
            byPhoneBtn.setVisibility(View.VISIBLE);
            resetBtn.setVisibility(View.VISIBLE);
        } else {
            if (!CommonUtils.hasMenuPrivilege("800902100100100")) {
                byPhoneBtn.setVisibility(View.GONE);
            } else {
                byPhoneBtn.setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.hasMenuPrivilege("800902100100101")) {
                resetBtn.setVisibility(View.GONE);
            } else {
                resetBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
