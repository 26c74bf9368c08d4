package panda.app.householdpowerplants.modbus.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class LoginModBusActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        BaseFragment fragment = new LoginModBusFragment();
        return fragment;
    }
}
