/*
 * Hosts the login fragment and feeds accounts into it in two ways. The account and pwd extras
 * present at creation become the fragment's arguments. A later intent delivered to the running
 * activity replaces its intent, and onResume then hands intent_account, intent_password and
 * refresh to refreshLoginData once.
 */
package panda.app.householdpowerplants.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * Hosts LoginFragment. start() signs in with the account just registered; the extras intent_account, intent_password
 * and refresh fill in (and with refresh, sign in with) another account.
 */
public class LoginActivity extends AbstractBaseActivity {

    public static void start(Activity activity, String sn, String pwd, String account, String from) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("pwd", pwd);
        // CLEAR_TOP closes any screens stacked above an existing login screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment initMainFragment() {
        LoginFragment fragment = new LoginFragment();
        if (getIntent().hasExtra("account")) {
            Bundle arguments = new Bundle();
            arguments.putString("account", getIntent().getStringExtra("account"));
            arguments.putString("pwd", getIntent().getStringExtra("pwd"));
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onResume would still read the first intent and miss the extras of the new
        // one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent.hasExtra("intent_account")) {
            ((LoginFragment) getMainFragment()).refreshLoginData(intent.getStringExtra("intent_account"),
                    intent.getStringExtra("intent_password"), intent.getBooleanExtra("refresh", false));
            // Removing the extra makes the refresh run once rather than on every later resume.
            intent.removeExtra("intent_account");
        }
    }
}
