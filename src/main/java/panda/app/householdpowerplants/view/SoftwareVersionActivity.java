package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class SoftwareVersionActivity extends AbstractBaseActivity {

	/**
	 * The screen is just SoftwareVersionFragment, built through the factory method below.
	 */
	@Override
	public BaseFragment initMainFragment() {
		return createSoftwareVersionFragment();
	}

	public SoftwareVersionFragment createSoftwareVersionFragment() {
		return new SoftwareVersionFragment();
	}
}
