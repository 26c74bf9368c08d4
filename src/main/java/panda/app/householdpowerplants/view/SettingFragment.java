/*
 * Builds and shows the settings menu. setFunctionBeanList rebuilds functionBeanList from the
 * session's guest flag and menu privileges, and SettingAdapter renders that same list instance.
 * onItemClick maps a tapped row's function type to a screen or action. The list is built when the
 * view is created and rebuilt in onResume after the bind-phone label is chosen. The exit text asks
 * for confirmation, ends the session and opens LoginActivity.
 */
package panda.app.householdpowerplants.view;

import panda.app.householdpowerplants.modbus.view.WebActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.OSUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.adapter.SimpleListAdapter;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.FunctionBean;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * 设置界面
 */
public class SettingFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {


    /**
     * Shared with SettingAdapter as its items list, so it is only cleared and refilled in place.
     * Replacing the reference would detach it from the adapter.
     */
    private List<FunctionBean> functionBeanList = new ArrayList<>();
    private ListView mListView;
    private SettingAdapter mMyAdapter;

    /**
     * String resource id for the bind-phone row label. onResume switches it between the bind and
     * change wording before the list is rebuilt.
     */
    private int mBind_phone = R.string.I18N_COMMON_BIND_PHONE_NUMBER;

    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("tv_exit")
    TextView mTvExit;


    @Override
    public int getLayoutId() {
        return com.sungrow.isolarhome.R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The list is filled once in initView and again in initData; since setFunctionBeanList
        // clears first, the second call adds no duplicates.
        initView(view);
        initData();
    }


    /**
     * 设置功能列表
     */
    private void setFunctionBeanList() {
        // Clearing first keeps the repeated calls from view creation and onResume from adding rows
        // twice.
        functionBeanList.clear();

        // Guests get none of the password, phone or account rows, while the protocol, version and
        // website rows depend only on their privileges.
        if (!SessionManager.isGuest()) {
            if (CommonUtils.hasMenuPrivilege("800902100100")) {
                functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.MODIFY_PW, R.string.I18N_COMMON_MODIFY_PASSWORD, "", true));
            }
            if (CommonUtils.hasMenuPrivilege("800902100101")) {
                String phone = SessionManager.getUserInfo().getMobile_tel();
                // A phone that is empty or fails the phone pattern shows as blank text, but the
                // row is still added.
                if (!TextUtils.isEmpty(phone) && TextUtil.matcherPhone(phone)) {

                } else {
                    phone = "";
                }
                // The label comes from mBind_phone, so it reflects the value chosen by the last
                // onResume.
                functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.BIND_PHONE, mBind_phone, phone, false));
            }
            if (CommonUtils.hasMenuPrivilege("800902100102")) {
                functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.ACCOUNT_MANAGE, R.string.I18N_COMMON_SWITCH_ACCOUNT, "", false));
            }
        }

        if (CommonUtils.hasMenuPrivilege("800902104")) {
            functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.PROTOCOL, R.string.mine_protocol, "", true));
        }

        // The version name is shown with a leading "V".
        String version = "V" + OSUtil.getAppVerName(getContext());
        if (CommonUtils.hasMenuPrivilege("800902107")) {
            functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.VERSION, R.string.I18N_COMMON_SOFT_VERSION, version, false));
        }
        if (CommonUtils.hasMenuPrivilege("800902106")) {
            functionBeanList.add(new FunctionBean(FunctionBean.FunctionTyp.WEBSITE, R.string.I18N_COMMON_WEBSITE, "", false));
        }
    }

    private void initView(View view) {
        mTvTitle.setText(R.string.I18N_COMMON_SET);
        mListView = (ListView) view.findViewById(com.sungrow.isolarhome.R.id.list_view);
        setFunctionBeanList();
    }


    private void initData() {
        setFunctionBeanList();
        mMyAdapter = new SettingAdapter(getContext(), functionBeanList);
        mListView.setAdapter(mMyAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A non-empty mobile number switches the row to the change wording. If reading the
            // user info throws, the exception is dropped and mBind_phone keeps its earlier value.
            if (!CommonUtils.isEmptyText(SessionManager.getUserInfo().getMobile_tel())) {
                mBind_phone = R.string.I18N_COMMON_CHANGE_MOBILE_NUMBER;
            } else {
                mBind_phone = R.string.I18N_COMMON_BIND_PHONE_NUMBER;
            }
        } catch (Exception e) {
        }

        // The rebuild must follow the label choice so the new label reaches the row.
        // notifyDataSetChanged is needed because the adapter holds the list just refilled.
        // mMyAdapter comes from initData, so this relies on the view having been created first.
        setFunctionBeanList();
        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    /**
     * 安全退出
     */
    @OnClick("tv_exit")
    public void logout() {
        // The logout runs only when the confirm button is pressed, and the dialog is dismissed
        // before navigating.
        DialogUtil.showConfirmDialog(getContext(), getString(R.string.I18N_COMMON_LOGOUT_ACCOUNT),
                new DialogUtil.ConfirmClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        dialog.dismiss();
                        goLogin();
                    }
                });

    }

    private void goLogin() {
        // Ends the session first, then opens LoginActivity with the user account in the
        // intent_account extra.
        SessionManager.logout();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
        // With FLAG_ACTIVITY_CLEAR_TOP an existing LoginActivity in the task is brought forward
        // and activities above it are closed. The host activity is also finished explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentUtil.startActivity(getContext(), intent);
        getActivity().finish();

    }

    /*************************
     * item事件
     *************************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes functionBeanList directly, which works because the adapter shows that
        // same list in the same order. A type with no case does nothing.
        FunctionBean itemBean = functionBeanList.get(position);
        switch (itemBean.getFunctionTyp()) {
            case MODIFY_PW://修改登录密码
                changePassword();
                break;
            case BIND_PHONE://更换手机号
                bindOrUnbind();
                break;
            case ACCOUNT_MANAGE://账号管理
                toAccount();
                break;
            case PROTOCOL://用户协议
                gotoProtocol();
                break;
            case VERSION://软件版本
                gotoSoftwareVersion();
                break;
            case WEBSITE://跳转官网
                gotoWebsite();
                break;
        }
    }

    /**
     * 修改登录密码，跳转去通过邮箱或手机验证后修改
     */
    public void changePassword() {
        String phone = SessionManager.getUserInfo().getMobile_tel();
        String mail = SessionManager.getUserInfo().getEmail();
        // Without a bound email, an empty email field and no phone the user is told to bind a
        // mailbox.
        if (!SessionManager.isEmailBound() && TextUtils.isEmpty(mail) && TextUtils.isEmpty(phone)) {
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_UNBOUND_MAILBOX));
        } else if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mail)) {
            DevUtil.showInfo(getActivity(), getString(R.string.no_phone_email_tip));
        } else {
            AuthenticationActivity.start(getContext(), AuthenticationActivity.TargetPage.MODIFY_PWD);
        }
    }

    /**
     * 绑定或更换手机：未绑定时直接绑定，已绑定时先验证身份再跳转
     */
    public void bindOrUnbind() {
        // With no mobile number the user binds one directly; with one, identity is checked first
        // through AuthenticationActivity.
        if (CommonUtils.isEmptyText(SessionManager.getUserInfo().getMobile_tel())) {
            IntentUtil.gotoActivity(getActivity(), BindPhoneActivity.class);
        } else {
            AuthenticationActivity.start(getActivity(), AuthenticationActivity.TargetPage.CHANGE_PHONE);
        }
    }

    /**
     * 账号管理
     */
    public void toAccount() {
        IntentUtil.gotoActivity(getActivity(), AccountManageActivity.class);
    }

    //隐私协议
    public void gotoProtocol() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.I18N_COMMON_PROTOCOL));

        // The title stays the same, and only the page address depends on whether the locale is
        // Chinese.
        if (CommonUtils.isChineseLocale(getContext())) {
            bundle.putString("url", "http://static.example/app_page/html/home/statement/zh.html");
        } else {
            bundle.putString("url", "http://static.example/app_page/html/home/statement/en.html");
        }
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    //官网
    public void gotoWebsite() {
        IntentUtil.gotoActivity(getActivity(), SGWebViewActivity.class);
    }

    //软件版本信息
    public void gotoSoftwareVersion() {
        IntentUtil.gotoActivity(getActivity(), SoftwareVersionActivity.class);
    }


    /**
     * Renders functionBeanList using the row holder class from MineFragment.
     */
    private class SettingAdapter extends SimpleListAdapter<FunctionBean> {

        SettingAdapter(Context context, List<FunctionBean> items) {
            super();
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MineFragment.ViewHolder2 holder;

            FunctionBean bean = items.get(position);
            if (convertView == null) {
                convertView = View.inflate(SettingFragment.this.getContext(), com.sungrow.isolarhome.R.layout.mine_item_new, null);
                holder = new MineFragment.ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MineFragment.ViewHolder2) convertView.getTag();
            }
            // The blank spacer above a row appears only when its bean asks for it; in
            // setFunctionBeanList those are the password and protocol rows.
            if (bean.isAddBlank()) {
                holder.blankView.setVisibility(View.VISIBLE);
            } else {
                holder.blankView.setVisibility(View.GONE);
            }
            // Icons are hidden on every settings row. The title comes from the bean's string
            // resource, and the message is the row's extra text, such as the phone number or
            // version.
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setText(bean.getTextRes());
            holder.msgView.setText(bean.getMsg());
            return convertView;
        }
    }

}
