/*
 * Builds the fault detail screen by passing the intent's "fault" bundle unchanged as the arguments
 * of a new FaultFragment, which reads the code and name from it.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class FaultActivity extends AbstractBaseActivity {

	@Override
	public BaseFragment initMainFragment() {
		FaultFragment productFragment = new FaultFragment();
		Bundle bundle = getIntent().getBundleExtra("fault");
		productFragment.setArguments(bundle);
		return productFragment;
	}

}
