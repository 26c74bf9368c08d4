/*
 * Hosts AccountManageFragment as the main fragment through AbstractBaseActivity's
 * initMainFragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * The saved accounts: switch to one, delete one, add one.
 */
public class AccountManageActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return new AccountManageFragment();
    }
}
