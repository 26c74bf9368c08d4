/*
 * Shows a station detail screen: the extras data, read by getExtrasData as a StationDetailModel,
 * is passed to NearbyDetailFragment.newInstance, and the fragment this returns becomes the
 * activity's main fragment.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.ui.fragment.BaseActivityWithExtrasData;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.model.StationDetailModel;

public class NearbyDetailActivity extends BaseActivityWithExtrasData {

    @Override
    public BaseFragment initMainFragment() {
        return this.createDetailFragment();
    }

    public NearbyDetailFragment createDetailFragment() {
        return NearbyDetailFragment.newInstance((StationDetailModel) getExtrasData(StationDetailModel.class));
    }
}
