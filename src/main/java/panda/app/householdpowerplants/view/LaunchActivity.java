/*
 * The launcher activity's whole content is a LaunchFragment, created afresh each time the base
 * activity asks for its main fragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * The launcher: the splash, which finds the server and then opens the login screen.
 */
public class LaunchActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return new LaunchFragment();
    }
}
