/*
 * Opens the Modbus main screen by supplying a ModBusMainFragment as the root fragment of a
 * WifiListenerActivity.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;

import panda.android.lib.base.ui.fragment.BaseFragment;

public class ModBusMainActivity extends WifiListenerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public BaseFragment initMainFragment() {
		return new ModBusMainFragment();
	}

}
