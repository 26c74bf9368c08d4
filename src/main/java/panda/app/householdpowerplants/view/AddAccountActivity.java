/*
 * The screen for adding a linked account. Its main fragment is a new AddAccountFragment returned
 * from initMainFragment, and both onCreate overrides only call through to the base class.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class AddAccountActivity extends AbstractBaseActivity {
    @Override
    public BaseFragment initMainFragment() {
        return createAddAccountFragment();
    }

    /**
     * Returns a new fragment on every call.
     */
    public AddAccountFragment createAddAccountFragment() {
        return new AddAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
