/*
 * Hosts the station equipment information screen: the base activity takes its main fragment from
 * initMainFragment, which returns a fresh instance built by createEquipmentFragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class PowerStationEquipmentInformationActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createEquipmentFragment();
    }

    public PowerStationEquipmentInformationFragment createEquipmentFragment() {
        return new PowerStationEquipmentInformationFragment();
    }
}
