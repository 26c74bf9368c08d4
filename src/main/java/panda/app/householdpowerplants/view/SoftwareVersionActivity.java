package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.modbus.view.VersionFragment;

public class SoftwareVersionActivity extends AbstractBaseActivity {

	/**
	 * The screen is just VersionFragment, built through the factory method below.
	 */
	@Override
	public BaseFragment initMainFragment() {
		return createSoftwareVersionFragment();
	}

	public VersionFragment createSoftwareVersionFragment() {
		return new VersionFragment();
	}
}
