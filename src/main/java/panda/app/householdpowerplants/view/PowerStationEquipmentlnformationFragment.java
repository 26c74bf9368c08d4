/*
 * Fragment whose only behavior is naming its layout, the same one the full equipment-information
 * fragment uses.
 */
package panda.app.householdpowerplants.view;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class PowerStationEquipmentlnformationFragment extends AppBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_powerstationequipmentlnformation;
    }
}
