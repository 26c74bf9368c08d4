/*
 * Hosts PhotovoltaicTableFragment and resets SessionManager.jumpTableFlag to 0 on destroy, undoing
 * the 1 set by PhotovoltaicFragment.gotoTable.
 */
package panda.app.householdpowerplants.modbus.view;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.control.SessionManager;

public class PhotovoltaicJumpTableActivity extends WifiListenerActivity {
    @Override
    public BaseFragment initMainFragment() {
        return new PhotovoltaicTableFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionManager.jumpTableFlag = 0;
    }
}
