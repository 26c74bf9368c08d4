/*
 * Hosts the last Wi‑Fi setup step: when the base activity asks for its main fragment, NetworkUtil
 * is initialized with this activity and a new WifiSettingLastFragment is returned.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.utils.NetworkUtil;

public class WifiSettingLastActivity extends AbstractBaseActivity {
    public WifiSettingLastActivity() {
    }


    @Override
    public BaseFragment initMainFragment() {
        return this.createFragment();
    }

    public WifiSettingLastFragment createFragment() {
        NetworkUtil.init(this);
        return new WifiSettingLastFragment();
    }
}
