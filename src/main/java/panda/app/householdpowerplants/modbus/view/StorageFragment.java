/*
 * Shows the storage screen layout and sets its title text to the common plant string from the
 * library resources.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class StorageFragment extends AppBaseFragment {

    @Bind("tv_title") TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title is set only after the base call has returned the inflated layout that holds
        // tv_title.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_MY_PLANT);
        return view;
    }

}
