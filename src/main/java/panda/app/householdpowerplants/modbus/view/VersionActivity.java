/*
 * Opens a single screen whose main fragment is a new VersionFragment, created for the base
 * activity.
 */
package panda.app.householdpowerplants.modbus.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class VersionActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return new VersionFragment();
    }

}
