/*
 * Hosts a ServiceDetailsFragment built from the RepairModel in the launching intent's extras,
 * which ServiceFragment.onItemClick supplies as text.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.fragment.BaseActivityWithExtrasData;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.model.RepairModel;

public class ServiceDetailsActivity extends BaseActivityWithExtrasData {
    @Override
    public BaseFragment initMainFragment() {
        return createDetailsFragment();
    }
    public ServiceDetailsFragment createDetailsFragment() {
        return ServiceDetailsFragment.newInstance((RepairModel) getExtrasData(RepairModel.class));
    }
}
