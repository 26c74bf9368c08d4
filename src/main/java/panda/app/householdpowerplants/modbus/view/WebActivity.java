/*
 * Hosts a WebFragment whose arguments are the extras of the intent that started this activity.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Intent;
import android.os.Bundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class WebActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    public WebFragment createFragment() {
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and WebFragment then has no
        // arguments to read.
        Bundle extras = intent.getExtras();
        return WebFragment.newInstance(extras);
    }

}
