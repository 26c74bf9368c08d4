/*
 * Activity whose main fragment is a new BindPhoneFragment, created through a public factory method
 * that subclasses can override.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class BindPhoneActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return createBindPhoneFragment();
    }

    public BindPhoneFragment createBindPhoneFragment() {
        return new BindPhoneFragment();
    }
}
