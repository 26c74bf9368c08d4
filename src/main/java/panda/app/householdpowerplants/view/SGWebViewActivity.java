/*
 * Activity that shows SGWebViewFragment as its main fragment, created through a public factory
 * that a subclass may override.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class SGWebViewActivity extends AbstractBaseActivity {

	@Override
	public BaseFragment initMainFragment() {

		return createSGWebViewFragment();
	}

	public SGWebViewFragment createSGWebViewFragment() {
		return new SGWebViewFragment();
	}
}
