/*
 * Hosts a PicModificationFragment and forwards every activity result to it, whatever the request
 * code.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * Hosts the plant picture, and hands it the results of the camera, the photos and the crop, which
 * come back to this activity.
 */
public class PicModificationActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return new PicModificationFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to the activity do not reach the fragment on their own, so each one is
        // passed on with its codes and data unchanged.
        getMainFragment().onActivityResult(requestCode, resultCode, data);
    }
}
