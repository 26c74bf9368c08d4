/*
 * Drives the account screens in Robolectric against a local cloud service started for each test:
 * the server address, SMS code checks, password changes and resets, phone changes and binding,
 * stored accounts, registration and a length-limited input. Replies arrive asynchronously, so
 * every step that depends on the service polls through CloudSession.await before asserting.
 * Sign-ins through CloudSession.Screen put a session in place before screens that need one. Later
 * sign-ins with new credentials show that a change reached the service, and a null succeeded means
 * the service refused them.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sungrow.isolarhome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import lib.AnalyticsHelper;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The phone the code screen and the SMS reset use; the service records the code it sends for
     * each number, read back through smsCode.
     */
    private static final String PHONE = "13800000001";
    /**
     * A fresh service for each test, read through smsCode and baseUrl.
     */
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = CloudSession.start();
    }

    private static Intent nextStarted(Activity from) throws Exception {
        // Peeking leaves the intent in place while polling; getNextStartedActivity consumes it
        // only once it is there.
        CloudSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the code screen for the given target, asks for a code for PHONE and submits one: a
     * null code means the code the service actually sent, and any other value is typed as it is.
     */
    private Activity codeScreen(AuthenticationActivity.TargetPage page, String code) throws Exception {
        AuthenticationActivity.start(RuntimeEnvironment.getApplication(), page);
        // AuthenticationActivity.start starts the screen on the application, so the intent is
        // taken from there and built into a live activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        type(screen, R.id.et_account, PHONE);
        Tap.on(screen.findViewById(R.id.tv_get_code));
        // The code exists only once the request has reached the service, so it is read after this
        // wait.
        CloudSession.await(() -> server.smsCode(PHONE) != null);
        type(screen, R.id.et_ver_code, code == null ? server.smsCode(PHONE) : code);
        Tap.on(screen.findViewById(R.id.btn_next));
        return screen;
    }

    @Test
    public void serverAddressScreenPointsTheAppAtATypedServer() {
        Activity screen = Robolectric.buildActivity(AccessAddressActivity.class).setup().get();
        Tap.on(screen.findViewById(R.id.rb_custom));
        // An empty address is refused with a toast, and the screen stays open.
        type(screen, R.id.et_custom_url, "");
        Tap.on(screen.findViewById(R.id.btn_save));
        assertEquals(screen.getString(R.string.I18N_COMMON_INPUT_URL_EMPTY), ShadowToast.getTextOfLatestToast());

        // Pointing the app at the running local service lets its later requests reach it.
        type(screen, R.id.et_custom_url, server.baseUrl());
        Tap.on(screen.findViewById(R.id.btn_save));

        assertTrue(screen.isFinishing());
        assertTrue(UrlConfig.isUsedCustomUrl());
        assertEquals(server.baseUrl(), UrlConfig.getStoredSgBaseUrl());
    }

    @Test
    public void smsCodeThenNewPasswordIsTheOneThatSignsIn() throws Exception {
        Activity screen = codeScreen(AuthenticationActivity.TargetPage.FIND_PWD, null);
        Intent toModify = nextStarted(screen);
        // A correct code for a password reset leads to the screen that sets the new password.
        assertEquals(ModifyPwdActivity.class.getName(), toModify.getComponent().getClassName());

        Activity modify = Robolectric.buildActivity(ModifyPwdActivity.class, toModify).setup().get();
        type(modify, R.id.et_pass, "fresh456");
        Tap.on(modify.findViewById(R.id.btn_confirm));
        // The login screen opening next confirms that the new password was accepted.
        assertEquals(LoginActivity.class.getName(), nextStarted(modify).getComponent().getClassName());

        // Only the new password signs in afterwards; the old one is refused.
        assertNotNull(new CloudSession.Screen().signIn("demo", "fresh456", false).succeeded);
        assertNull(new CloudSession.Screen().signIn("demo", "demo123", false).succeeded);
    }

    @Test
    public void aWrongCodeGoesNoFurther() throws Exception {
        Activity screen = codeScreen(AuthenticationActivity.TargetPage.FIND_PWD, "000000");
        // The refusal comes back asynchronously, so its toast is awaited before checking that no
        // screen was started.
        CloudSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(panda.android.lib.R.string.validate_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the phone into the given field, asks for a code and returns the one the service sent.
     * Idling the main looper after the wait runs the app's handling of the reply before the caller
     * types the code.
     */
    private String codeFor(Activity screen, int phoneId, int getCodeId, String phone) throws Exception {
        type(screen, phoneId, phone);
        Tap.on(screen.findViewById(getCodeId));
        CloudSession.await(() -> server.smsCode(phone) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return server.smsCode(phone);
    }

    @Test
    public void changedPhoneSignsOutAndThenSignsIn() throws Exception {
        // The phone-change screen needs a signed-in session before it opens.
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Activity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(screen, R.id.et_ver_code, codeFor(screen, R.id.et_account, R.id.tv_get_code, "13800000009"));
        Tap.on(screen.findViewById(R.id.btn_next));

        // After the change the app sends the user to sign in again with the new number filled in.
        Intent toLogin = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("13800000009", toLogin.getStringExtra("intent_account"));
        // The new number signs in with the unchanged password, so the service moved the account to
        // it.
        assertNotNull(new CloudSession.Screen().signIn("13800000009", "demo123", false).succeeded);
    }

    @Test
    public void boundPhoneBecomesTheUsersNumber() throws Exception {
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(screen, R.id.et_validate, codeFor(screen, R.id.et_phone, R.id.btn_get_ver_code, "13800000008"));
        // The switch submits the binding; the session's user info changes only after the reply,
        // hence the wait.
        Tap.on(screen.findViewById(R.id.switch_btn));
        CloudSession.await(() -> "13800000008".equals(SessionManager.getUserInfo().getMobile_tel()));

        assertEquals("13800000008", SessionManager.getUserInfo().getMobile_tel());
        assertNotNull(new CloudSession.Screen().signIn("13800000008", "demo123", false).succeeded);
    }

    /** On a later start, nobody signed in: the reset leads to the login screen with the last user's account. */
    @Test
    public void forgotPasswordBySmsSetsTheNewPassword() throws Exception {
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // Clearing the stored user after a sign-in gives a signed-out start in which the earlier
        // account is still known.
        SessionManager.saveUserInfo(null);
        Activity choice = Robolectric.buildActivity(ForgetPasswordPreActivity.class).setup().get();
        Tap.on(choice.findViewById(R.id.phone_btn));
        Intent bySms = nextStarted(choice);
        assertEquals(ForgetPasswordActivity.class.getName(), bySms.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, bySms).setup().get();
        type(screen, R.id.et_ver_code, codeFor(screen, R.id.et_phone, R.id.btn_get_ver_code, PHONE));
        type(screen, R.id.et_pass, "sms789ok");
        Tap.on(screen.findViewById(R.id.btn_reset_password));
        Intent toLogin = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The account handed to the login screen is the earlier user's name, not the phone the
        // code went to.
        assertEquals("demo", toLogin.getStringExtra("intent_account"));

        assertNotNull(new CloudSession.Screen().signIn("demo", "sms789ok", false).succeeded);
    }

    @Test
    public void forgotPasswordByMailAndSerialNumberShowsANewPassword() throws Exception {
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // Signed out, the reset goes by e-mail address and serial number alone.
        SessionManager.logout();
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(screen, R.id.et_account, "demo@example.com");
        type(screen, R.id.et_sn, "B2101234567");
        Tap.on(screen.findViewById(R.id.btn_reset_password));
        // The mismatch message comes from the service, so it is awaited as a toast.
        CloudSession.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The e-mail address and the serial number do not belong together", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_sn, "A2001234567");
        Tap.on(screen.findViewById(R.id.btn_reset_password));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        String shown = ShadowToast.getTextOfLatestToast();
        // The toast carries the new password, taken as everything from its leading Pw to the end
        // of the text and then used to sign in.
        String password = shown.substring(shown.indexOf("Pw"));

        assertNotNull(new CloudSession.Screen().signIn("demo", password, false).succeeded);
    }

    @Test
    public void aSecondAccountIsStoredSwitchedToAndDeleted() throws Exception {
        new CloudSession.Screen().signIn("demo", "demo123", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        type(add, R.id.et_phone, "storage");
        type(add, R.id.et_pass, "store123");
        Tap.on(add.findViewById(R.id.add_btn));
        // The add screen closes once the service has accepted the account.
        CloudSession.await(add::isFinishing);
        // The added account is kept locally and read back under the key 1001.
        assertEquals("storage", AnalyticsHelper.queryAccounts("1001").get(0).getAccount());

        Activity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        SwipeMenuListView list = (SwipeMenuListView) manage.findViewById(R.id.listview);
        // Selecting the first row makes switch_btn act on that stored account.
        Tap.row(list, 0);
        Tap.on(manage.findViewById(R.id.switch_btn));
        // Switching opens the login screen with the stored account and its password filled in.
        Intent toLogin = nextStarted(manage);
        assertEquals("storage", toLogin.getStringExtra("intent_account"));
        assertEquals("store123", toLogin.getStringExtra("intent_password"));

        // With the row's swipe menu opened, its last child is tapped, which deletes the entry and
        // leaves no stored accounts.
        list.smoothOpenMenu(0);
        ViewGroup row = (ViewGroup) Tap.rowView(list, 0);
        Tap.on(row.getChildAt(row.getChildCount() - 1));
        assertTrue(AnalyticsHelper.queryAccounts("1001").isEmpty());
    }

    @Test
    public void registerScreenOpensTheMainScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Registering needs no input here and goes straight to the main screen.
        Tap.on(screen.findViewById(R.id.btn_register));

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void commonInputHandsBackAtMostItsLengthOfText() {
        // The extras give the title, the starting text and a limit of five characters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonInputActivity.class)
                .putExtra("name", "Plant name").putExtra("inputStr", "").putExtra("maxSize", 5);
        Activity screen = Robolectric.buildActivity(CommonInputActivity.class, intent).setup().get();
        type(screen, R.id.et_input, "Roof top");
        // With eight characters typed against a limit of five, the size counter reads 0.
        assertEquals("0", ((android.widget.TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        Tap.on(screen.findViewById(R.id.btn_goback));

        // Going back returns the text as the result: Roof, within the five allowed.
        assertEquals("Roof", shadowOf(screen).getResultIntent().getStringExtra("inputStr"));
    }
}
