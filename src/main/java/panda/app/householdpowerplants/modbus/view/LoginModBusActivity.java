/*
 * Hosts the Modbus login screen, initialising NetworkUtil with this activity before it creates the
 * LoginModBusFragment that runs the connection and password check.
 */
package panda.app.householdpowerplants.modbus.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.utils.NetworkUtil;

public class LoginModBusActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        // The SG network check reads the WiFi through this activity.
        NetworkUtil.init(this);
        BaseFragment fragment = new LoginModBusFragment();
        return fragment;
    }
}
