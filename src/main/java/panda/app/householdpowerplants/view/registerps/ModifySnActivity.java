/*
 * Hosts the serial-number scan screen. The static start helpers put the old serial number, a
 * first-position flag and, optionally, a scan name into the launching Intent. createFragment
 * copies those same extras into the arguments of a new ModifySnScanFragment, and the base activity
 * receives that fragment through initMainFragment. onCreate asks for a translucent status bar and
 * turns off system-window fitting on the content root. finish plays a bottom-out exit animation.
 */
package panda.app.householdpowerplants.view.registerps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class ModifySnActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    /**
     * No SCAN_NAME extra is set here, so the fragment reads null for it and runs in change mode
     * rather than add mode.
     */
    public static void start(Context context, String oldSn, boolean isFirstPosition) {
        Intent intent = new Intent(context, ModifySnActivity.class);
        intent.putExtra(ModifySnScanFragment.OLD_SN, oldSn);
        intent.putExtra(ModifySnScanFragment.ISFIRSTPOSITION, isFirstPosition);
        context.startActivity(intent);
    }

    public static void startWithScanName(Context context, String oldSn, boolean isFirstPosition, String scan_name) {
        Intent intent = new Intent(context, ModifySnActivity.class);
        intent.putExtra(ModifySnScanFragment.OLD_SN, oldSn);
        intent.putExtra(ModifySnScanFragment.ISFIRSTPOSITION, isFirstPosition);
        intent.putExtra(ModifySnScanFragment.SCAN_NAME, scan_name);
        context.startActivity(intent);
    }

    public ModifySnScanFragment createFragment() {
        String oldSn = getIntent().getStringExtra(ModifySnScanFragment.OLD_SN);
        // If the launching Intent has no flag, the fragment gets false.
        boolean isFirstPosition = getIntent().getBooleanExtra(ModifySnScanFragment.ISFIRSTPOSITION,false);
        String scan_name = getIntent().getStringExtra(ModifySnScanFragment.SCAN_NAME);
        ModifySnScanFragment fragment = new ModifySnScanFragment();
        Bundle args = new Bundle();
        args.putString(ModifySnScanFragment.OLD_SN, oldSn);
        args.putBoolean(ModifySnScanFragment.ISFIRSTPOSITION, isFirstPosition);
        args.putString(ModifySnScanFragment.SCAN_NAME, scan_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The first child of the content frame is the root of the activity's layout. The null
        // check skips the call when the frame has no child yet.
        ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
        View root = rootView.getChildAt(0);
        if (root != null) {
            // With fitting turned off, the layout can extend under the translucent status bar
            // requested just above, instead of being padded below it.
            ViewCompat.setFitsSystemWindows(root, false);
        }
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so that it applies to this
        // activity's closing animation.
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_out);
    }

}
