/*
 * Activity whose main fragment is a new RegisterFragment, created in a public method that
 * subclasses can override.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class RegisterActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return createRegisterFragment();
    }

    public RegisterFragment createRegisterFragment(){
        return new RegisterFragment();
    }
}
