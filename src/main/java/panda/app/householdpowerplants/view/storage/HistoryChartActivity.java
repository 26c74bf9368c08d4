/*
 * Hosts the storage history chart screen: the base activity asks initMainFragment for its main
 * fragment, which is a new HistoryChartFragment carrying the launching intent's extras, such as
 * the starting tab index, when there are any.
 */
package panda.app.householdpowerplants.view.storage;

import android.content.Intent;
import android.os.Bundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * 储能历史曲线图Activity
 */

public class HistoryChartActivity extends AbstractBaseActivity{
    @Override
    public BaseFragment initMainFragment() {
        return createHistoryChartFragment();
    }

    /**
     * 将intent参数带入fragment中
     */
    public HistoryChartFragment createHistoryChartFragment() {
        final Intent intent = getIntent();
        final HistoryChartFragment fragment = new HistoryChartFragment();
        final Bundle args = intent.getExtras();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
