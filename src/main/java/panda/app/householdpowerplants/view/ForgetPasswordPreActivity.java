/*
 * Hosts the forgot-password entry screen; its main fragment is a new ForgetPasswordPreFragment
 * built by createPreFragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class ForgetPasswordPreActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createPreFragment();
    }

    public ForgetPasswordPreFragment createPreFragment() {
        ForgetPasswordPreFragment fragment = new ForgetPasswordPreFragment();
        return fragment;
    }
}
