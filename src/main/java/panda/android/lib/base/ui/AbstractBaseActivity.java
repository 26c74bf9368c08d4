/*
 * Hosts a single BaseFragment in a FrameLayout built in code, so subclasses only need to supply
 * initMainFragment. The fragment is added under a tag, and back presses are passed to its exit().
 */
package panda.android.lib.base.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import panda.android.lib.R;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * An activity that shows one fragment, the one initMainFragment() gives, in a container of its
 * own. Back is handed to that fragment's exit().
 */
public abstract class AbstractBaseActivity extends AppCompatActivity {
    private static final String MAIN_FRAGMENT = "main_fragment";
    private BaseFragment mainFragment;

    public abstract BaseFragment initMainFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After a configuration change or a restore, the fragment manager has already recreated
        // the fragment, so it is looked up by tag first. Creating a new one here would stack a
        // second copy in the container.
        mainFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT);
        if (mainFragment == null) {
            mainFragment = initMainFragment();
            if (mainFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(container.getId(), mainFragment, MAIN_FRAGMENT).commit();
            }
        }
    }

    public BaseFragment getMainFragment() {
        return mainFragment;
    }

    @Override
    public void onBackPressed() {
        if (mainFragment != null && mainFragment.isAdded()) {
            // While the fragment is attached, it handles the back key entirely; the default back
            // handling runs only when no fragment is attached.
            mainFragment.exit();
        } else {
            super.onBackPressed();
        }
    }

    /** Closes this screen and ends the process's work. */
    public void killApp() {
        finish();
    }
}
