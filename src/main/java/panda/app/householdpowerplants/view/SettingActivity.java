/*
 * Hosts SettingFragment as its main screen and closes itself when a FinishModelEvent is posted. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy, so events reach it
 * only between those two calls.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.control.FinishModelEvent;

/**
 * 设置页面
 */
public class SettingActivity extends AbstractBaseActivity {

    public SettingFragment createSettingFragment() {
        return new SettingFragment();
    }

    /**
     * EventBus delivers this handler on the main thread because of its onEventMainThread name.
     */
    public void onEventMainThread(FinishModelEvent event) {//关闭当前Activity
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseFragment initMainFragment() {
        return createSettingFragment();
    }
}
