/*
 * Opens a screen for one fault. start() stores the fault code in the fault_code extra, and
 * initMainFragment reads it back to build the fragment.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.content.Intent;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * Hosts FaultDetailFragment for one fault code.
 */
public class FaultDetailActivity extends AbstractBaseActivity {

    public static void start(Context context, String faultCode) {
        Intent intent = new Intent(context, FaultDetailActivity.class);
        intent.putExtra("fault_code", faultCode);
        context.startActivity(intent);
    }

    @Override
    public BaseFragment initMainFragment() {
        // The key must match the one start() writes. If the extra is absent, the fragment gets
        // null.
        return FaultDetailFragment.newInstance(getIntent().getStringExtra("fault_code"));
    }
}
