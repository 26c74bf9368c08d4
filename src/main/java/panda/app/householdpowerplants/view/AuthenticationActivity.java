/*
 * Passes the target page as an int ordinal in the intent and then in the fragment's arguments, and
 * hosts AuthenticationFragment with that page and a delivery TYPE.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.SessionManager;

/**
 * Proves the user owns the account with an SMS code, then goes on to the page asked for.
 */
public class AuthenticationActivity extends AbstractBaseActivity {
    /** What follows the code: a forgotten password, a password change, a phone number change. */
    public enum TargetPage {
        FIND_PWD, MODIFY_PWD, CHANGE_PHONE
    }

    public static void start(Context context, TargetPage targetPage) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        // Stored by ordinal, so reordering TargetPage changes what every stored or read
        // TARGET_PAGE int means.
        intent.putExtra("TARGET_PAGE", targetPage.ordinal());
        IntentUtil.startActivity(context, intent);
    }

    /** The code goes to the phone number (TYPE 0), or to the e-mail address (TYPE 1) of a signed-in user without one. */
    @Override
    public BaseFragment initMainFragment() {
        // Without the extra, the page defaults to FIND_PWD.
        int targetPage = getIntent().getIntExtra("TARGET_PAGE", TargetPage.FIND_PWD.ordinal());
        // E-mail is chosen only for MODIFY_PWD with a signed-in user whose mobile number is null
        // or empty; FIND_PWD and CHANGE_PHONE always get TYPE 0.
        boolean byEmail = targetPage == TargetPage.MODIFY_PWD.ordinal() && SessionManager.getUserInfo() != null
                && TextUtils.isEmpty(SessionManager.getUserInfo().getMobile_tel());
        Bundle bundle = new Bundle();
        bundle.putInt("TARGET_PAGE", targetPage);
        bundle.putInt("TYPE", byEmail ? 1 : 0);
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
