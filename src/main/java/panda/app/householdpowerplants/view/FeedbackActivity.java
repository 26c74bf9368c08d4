/*
 * Hosts a FeedbackFragment as the activity's main fragment; initMainFragment delegates to
 * createFragment, which returns a new instance on each call.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * 意见建议
 */
public class FeedbackActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    public FeedbackFragment createFragment() {
        return new FeedbackFragment();
    }


    /**
     * Both onCreate overloads only pass through to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
