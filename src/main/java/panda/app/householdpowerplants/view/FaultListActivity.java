/*
 * Hosts the fault list screen by returning a new FaultListFragment as its main fragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class FaultListActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    public FaultListFragment createFragment() {
        return new FaultListFragment();
    }

}
