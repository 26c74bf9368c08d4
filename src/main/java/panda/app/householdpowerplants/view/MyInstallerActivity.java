/*
 * Hosts MyInstallerFragment as its main fragment, and createInstallerFragment returns a new
 * instance on each call.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class MyInstallerActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createInstallerFragment();
    }

    public MyInstallerFragment createInstallerFragment() {
        return new MyInstallerFragment();
    }
}
