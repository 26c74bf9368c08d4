/*
 * Activity that shows ResetPasswordFragment as its main fragment, handed to the base class through
 * initMainFragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * 通过邮箱重置密码界面
 */
public class ResetPasswordActivity extends AbstractBaseActivity {

	@Override
	public BaseFragment initMainFragment() {

		return createResetPasswordFragment();
	}

	/**
	 * Public factory, so a subclass can supply a different fragment.
	 */
	public ResetPasswordFragment createResetPasswordFragment() {
		return new ResetPasswordFragment();
	}
}
