/*
 * Opens a RegisterPsFragment screen with a serial number and a password taken from Intent extras.
 * createFragment copies both into public fields, keeping the default password when the password
 * extra is empty or missing, and keeps the fragment it creates. onActivityResult hands results
 * that are OK and carry extras to that fragment's refreshMapData.
 */
package panda.app.householdpowerplants.view.registerps;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.ui.fragment.BaseFragment;

public class RegisterPsActivity extends AbstractBaseActivity {
    public String sn;
    public String password = "12345678";

    @Override
    public BaseFragment initMainFragment() {
        return createFragment();
    }

    public static void start(Context context, String sn, String password) {
        Intent intent = new Intent(context, RegisterPsActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    public RegisterPsFragment createFragment() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        // TextUtils.isEmpty is true for both null and "", so in either case the default password
        // stays.
        if (!TextUtils.isEmpty(intent.getStringExtra("password"))) {
            password = intent.getStringExtra("password");
        }
        // The fragment is stored so that onActivityResult can reach it later. This is the only
        // place it is assigned.
        fragment = new RegisterPsFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results with non-null extras are forwarded. Any exception from
        // refreshMapData is caught and dropped.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            try {
                fragment.refreshMapData(data);
            } catch (Exception e) {
            }
        }
    }

    private RegisterPsFragment fragment;
}
