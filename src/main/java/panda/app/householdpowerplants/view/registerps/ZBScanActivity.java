/*
 * Thin host screen: start launches it from any activity, and the base class shows the fragment
 * that initMainFragment returns.
 */
package panda.app.householdpowerplants.view.registerps;

import android.app.Activity;
import android.content.Intent;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * Hosts a single ZBScanFragment: scanning a device's code to register its plant.
 */
public class ZBScanActivity extends AbstractBaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ZBScanActivity.class));
    }

    @Override
    public BaseFragment initMainFragment() {
        return new ZBScanFragment();
    }
}
