/*
 * Hosts HistoryFragment and passes the launching intent's extras to it as arguments when there are
 * any. The activity saves the current user info into its instance state. When it is recreated with
 * that info present, it opens the login screen and finishes instead. On destroy it resets the
 * session's login state and token.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.app.householdpowerplants.control.SessionManager;

public class HistoryActivity extends AbstractBaseActivity {

    @Override
    public BaseFragment initMainFragment() {
        return createHistoryFragment();
    }

    public HistoryFragment createHistoryFragment() {
        Intent intent = getIntent();
        HistoryFragment fragment = new HistoryFragment();
        if (intent.getExtras() != null) {
            fragment.setArguments(intent.getExtras());
        }
        return fragment;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved "data" entry is non-null only if a user was logged in when the state was
        // saved, so only that case redirects to login.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("data");
            if (serializable != null) {
                //shift to login
                Intent intent = new Intent(HistoryActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        outstate.putSerializable("data", SessionManager.getUserInfo());
        super.onSaveInstanceState(outstate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so the session fields are reset even when the activity is only
        // being recreated.
        SessionManager.loginState = "-1";
        SessionManager.loginToken = "";
    }

}
