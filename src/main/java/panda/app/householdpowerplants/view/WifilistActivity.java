/*
 * Hosts the Wi‑Fi list screen: before the base activity gets its main fragment, NetworkUtil is
 * initialized with this activity and a fresh WifilistFragment is returned.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.utils.NetworkUtil;

public class WifilistActivity extends AbstractBaseActivity {
    public WifilistActivity() {
    }


    @Override
    public BaseFragment initMainFragment() {
        return this.createFragment();
    }

    public WifilistFragment createFragment() {
        NetworkUtil.init(this);
        return new WifilistFragment();
    }
}
