/*
 * Main screen after login: it shows NewMainFragment, checks for upgrades, initializes NetworkUtil,
 * and sends the user back to LoginActivity whenever the session is no longer valid. It saves the
 * session in the instance state, so when the process is recreated, finding that saved data routes
 * the user to login instead. An EventBus subscription lets a FinishModelEvent close the activity;
 * it is registered in onCreate and removed in onDestroy. Every resource lookup resets the
 * configuration to defaults unless a subclass overrides shouldKeepConfiguration.
 */
package panda.app.householdpowerplants;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.utils.UpgradeHelper;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.NewMainFragment;

/**
 * 主活动
 */
public class MainActivity extends AbstractBaseActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public BaseFragment initMainFragment() {
        return new NewMainFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpgradeHelper.checkUpgrade();
        NetworkUtil.init(this);

        if (savedInstanceState != null) {//app has been killed by Android System
            // Only a non-null saved session triggers the redirect; if getSavedSession had returned
            // null, the activity keeps running.
            if (savedInstanceState.getSerializable("data") != null) {//saved state present: restart from login
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
        // Paired with the unregister in onDestroy, so the bus drops its reference to this activity
        // once it is destroyed.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key "data" must match the one onCreate reads to detect a restored process.
        outState.putSerializable("data", SessionManager.getSavedSession());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        //如果会话无效,退出应用
        if (!SessionManager.isSessionValid()) {
            // Calling finish first takes this activity off the back stack, so pressing Back from
            // login does not return here.
            finish();
            IntentUtil.gotoActivity(this, LoginActivity.class);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted FinishModelEvent.
     */
    public void onEventMainThread(FinishModelEvent event) {
        finish();
    }

    @Override
    public void killApp() {
        // Logs the session out before the base class tears the app down.
        SessionManager.logout();
        super.killApp();
    }

    @Override
    public Resources getResources() {
        Resources resources;
        // With the default false, every call overwrites the resources' configuration with
        // defaults, discarding system locale or font scale changes.
        if (shouldKeepConfiguration()) {
            resources = super.getResources();
        } else {
            //reset the configuration to the defaults
            resources = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected boolean shouldKeepConfiguration() {
        return false;
    }
}
