/*
 * Shows one plant in the plant-header layout. newInstance stores the StationDetailModel as the
 * fragment's arguments, and onCreateView reads it back, hides the edit view and fills four text
 * fields from it.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.model.StationDetailModel;

/**
 * A nearby plant's name, capacity, place and install date, as the plant header shows them, without
 * the edit button.
 */
public class NearbyDetailFragment extends BaseFragment {

    public static NearbyDetailFragment newInstance(StationDetailModel station) {
        NearbyDetailFragment fragment = new NearbyDetailFragment();
        // This overload takes the model object itself; getArguments(StationDetailModel.class) in
        // onCreateView reads it back.
        fragment.setArguments(station);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_powerstation_header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        StationDetailModel station = getArguments(StationDetailModel.class);
        // The header's edit view is hidden, so this screen only displays the plant.
        view.findViewById(R.id.tv_edit).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.show_ps_name)).setText(station.getPs_name());
        ((TextView) view.findViewById(R.id.show_design_power)).setText(station.getDesign_power().getInfo());
        ((TextView) view.findViewById(R.id.show_location)).setText(station.getLocation());
        ((TextView) view.findViewById(R.id.show_install_date)).setText(station.getInstall_date());
        return view;
    }
}
