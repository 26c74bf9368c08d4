/*
 * Opens the service history screen by hosting a new ServiceHistoryFragment as its main fragment,
 * reading no extras.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class ServiceHistoryActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return createHistoryFragment();
    }
    public ServiceHistoryFragment createHistoryFragment() {
        return new ServiceHistoryFragment();
    }
}
