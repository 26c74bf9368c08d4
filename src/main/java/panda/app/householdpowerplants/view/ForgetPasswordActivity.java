/*
 * Hosts a ForgetPasswordFragment as the main fragment, built fresh by createFragment whenever
 * initMainFragment is called.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    public ForgetPasswordFragment createFragment() {
        return new ForgetPasswordFragment();
    }
}
