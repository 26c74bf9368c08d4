/*
 * Shows the final Wi‑Fi connection step: on creation it fills the title and two hint lines and
 * keeps the next button disabled. register runs a validation request against the configured base
 * URL in the background behind a loading dialog, and only a non-null ValidateBean enables the next
 * button. toNext then opens the login screen, closes this fragment and posts a FinishModelEvent on
 * the default EventBus. Tapping tv2 sends the user to the system Wi‑Fi settings.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import lib.DialogHelper;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.ValidateBean;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class WifiSettingLastFragment extends AppBaseFragment {
    @Bind({"tv1"})
    TextView tv1;
    @Bind({"tv2"})
    TextView tv2;
    /**
     * Result of the last validation call; it is written in the background step and read in the
     * post-execute step.
     */
    private ValidateBean validateBean;
    @Bind({"tv_title"})
    TextView mTvTitle;
    @Bind({"tv_next"})
    TextView mBtnNext;

    public WifiSettingLastFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifisetting_last;
    }

    @Override
    @OnClick({"btn_goback"})
    public void exit() {
        super.exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used only after the base onCreateView has returned the inflated
        // view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_CONNECT_LIBIANQI_WIFI);
        // Stays disabled until a validation in register succeeds, so the user cannot move on
        // before the check.
        this.mBtnNext.setEnabled(false);
        // The middle string is wrapped in a font tag and the whole text is rendered with
        // Html.fromHtml, so only that part is colored.
        String str = this.getString(panda.android.lib.R.string.text_5_1_hint) + " <font color='#f47920'>" + this.getString(panda.android.lib.R.string.I18N_COMMON_COMPLETE) + "</font>" + this.getString(panda.android.lib.R.string.I18N_COMMON_SET_LIB_CONNECT8);
        this.tv1.setText(Html.fromHtml(str));
        String str2 = this.getString(panda.android.lib.R.string.I18N_COMMON_SET_LIB_NOT) + "<font color='#f47920'>" + this.getString(panda.android.lib.R.string.I18N_COMMON_SET_LIB_GO) + "</font>";
        this.tv2.setText(Html.fromHtml(str2));
        return view;
    }

    @OnClick({"btn_testwifi"})
    public void register() {
        SimpleSafeTask<Void> task = new SimpleSafeTask<Void>(this.getContext(), DialogHelper.createLoadingDialog(this.getContext(), false, this.getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD))) {

            @Override
            protected Void doInBackgroundSafely() {
                return this.loadValidateBean();
            }

            @Override
            protected void onPostExecuteSafely(Void result, Exception e) {
                this.showLoadResult(result, e);
            }

            protected Void loadValidateBean() {
                // If validate throws before the assignment, the field keeps whatever value it held
                // before.
                WifiSettingLastFragment.this.validateBean = ApiRequests.validate(UrlConfig.getSgBaseUrl());
                return null;
            }

            protected void showLoadResult(Void result, Exception e) {
                super.onPostExecuteSafely(result, e);
                // Success is judged only by the bean being non-null; e is not examined here.
                if (WifiSettingLastFragment.this.validateBean != null) {
                    WifiSettingLastFragment.this.mBtnNext.setEnabled(true);
                    DevUtil.showInfo(this.getContext(), WifiSettingLastFragment.this.getString(panda.android.lib.R.string.I18N_COMMON_SET_LIB_CONNECT11));
                } else {
                    DevUtil.showInfo(this.getContext(), WifiSettingLastFragment.this.getString(panda.android.lib.R.string.I18N_COMMON_SET_LIB_CONNECT12));
                }

            }
        };
        task.execute();
    }

    @OnClick({"tv_next"})
    public void toNext() {
        Intent intent = new Intent(this.getContext(), LoginActivity.class);
        IntentUtil.startActivity(this.getContext(), intent);
        this.exit();
        // The event is posted after the login screen has been started and this fragment has
        // exited, so FinishModelEvent subscribers hear of it only after those steps.
        EventBus.getDefault().post(new FinishModelEvent());
    }

    @OnClick({"tv2"})
    public void toWifiSetting() {
        // Opens the system Wi‑Fi settings through the standard settings action string.
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        this.startActivity(intent);
    }
}
