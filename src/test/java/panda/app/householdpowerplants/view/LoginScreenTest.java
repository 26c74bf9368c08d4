/*
 * Drives the login screen as the app's start leaves it: the error tips for a wrong password and a
 * locked account, the message when the service cannot be reached, the visitor sign-in, and the
 * screens its buttons and menu open. Screens are reached through AppStart, whose printed output
 * goes to a discarded stream. tipAfterSigningIn and opens wrap the tap-then-read steps that each
 * check repeats.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panda.app.householdpowerplants.AppStart;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.modbus.view.LoginModBusActivity;
import panda.app.householdpowerplants.view.registerps.ZBScanActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private static Activity loginScreen() throws Exception {
        // AppStart.run returns the login screen, and its printed output is thrown away.
        return AppStart.run(null, null, new PrintStream(OutputStream.nullOutputStream()));
    }

    private static String tipAfterSigningIn(Activity login, String account, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        Tap.on(login.findViewById(R.id.btn_login));
        // Both the dialog and its message view must exist, because the tip is filled in only after
        // the reply.
        CloudSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        String text = ((TextView) tip.findViewById(R.id.msg)).getText().toString();
        tip.dismiss();
        // Resetting the dialog record keeps the next call from finding this tip again.
        ShadowDialog.reset();
        return text;
    }

    @Test
    public void wrongPasswordAndLockedAccountGetTheirTips() throws Exception {
        Activity login = loginScreen();
        // With its fields empty, the login button starts disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        assertEquals(login.getString(panda.android.lib.R.string.login_error), tipAfterSigningIn(login, "demo", "wrong"));
        assertEquals(login.getString(panda.android.lib.R.string.pw_lock_tip), tipAfterSigningIn(login, "locked", "lock123"));
    }

    @Test
    public void withTheServiceUnreachableTheSplashStillLeadsToLoginWhereSigningInSaysSo() throws Exception {
        CloudSession.start();
        int closedPort;
        // Binding port 0 gets a free port, and closing it at once leaves a port nothing listens
        // on, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        UrlConfig.setSgBaseUrl("http://127.0.0.1:" + closedPort);
        UrlConfig.setBaseUrl("");
        // Even without the service, the start still ends on the login screen, which launch
        // returns.
        Activity login = AppStart.launch(null, null, null, new PrintStream(OutputStream.nullOutputStream()));
        ((EditText) login.findViewById(R.id.et_phone)).setText("demo");
        ((EditText) login.findViewById(R.id.et_pass)).setText("demo123");
        Tap.on(login.findViewById(R.id.btn_login));
        CloudSession.await(() -> ShadowToast.getLatestToast() != null);

        // Signing in then fails with the cannot-access message.
        assertEquals(login.getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorSignsInWithTheAccountTheServiceOffers() throws Exception {
        Activity login = loginScreen();
        // The visitor entry waits on the service, so the started main screen is awaited.
        Tap.on(login.findViewById(R.id.login_lly));
        CloudSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static String opens(Activity login, View button) {
        Tap.on(button);
        // Idling runs any posted work so that the started screen is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsAreasScreen() throws Exception {
        Activity login = loginScreen();

        assertEquals(AuthenticationActivity.class.getName(), opens(login, login.findViewById(R.id.btn_forget_pass)));
        assertEquals(LoginModBusActivity.class.getName(), opens(login, login.findViewById(R.id.btn_modbus)));
        Tap.on(login.findViewById(R.id.img_modBus));
        // The menu's content view is kept and used again after the menu closes.
        View more = shadowOf(login.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(AccessAddressActivity.class.getName(), opens(login, more.findViewById(R.id.server_setting)));
        // The menu closes on a choice; the next one opens it again.
        Tap.on(login.findViewById(R.id.img_modBus));
        assertEquals(WifiSetConnectDeviceActivity.class.getName(), opens(login, more.findViewById(R.id.wifi_setting)));

        // Registering a plant is offered with the HK service chosen.
        assertEquals(View.GONE, login.findViewById(R.id.btn_register).getVisibility());
        // With the HK service address set, a freshly built login screen shows the register button.
        UrlConfig.setSgBaseUrl("http://api-hk.powerplant.example");
        Activity hk = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ZBScanActivity.class.getName(), opens(hk, hk.findViewById(R.id.btn_register)));
    }
}
