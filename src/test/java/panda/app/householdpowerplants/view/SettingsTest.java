/*
 * Robolectric tests of the settings screen and of the screens its rows and buttons open. Before
 * each test, a cloud session starts, the demo account signs in, and a SettingActivity is built
 * through setup(). Each test then taps through Tap and reads the intent that the shadow activity
 * recorded. Some tests instead build a target screen from such an intent and check what that
 * screen loads. After each test, the main looper is drained.
 */
package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sungrow.isolarhome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.Tap;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.UserInfoModel;
import panda.app.householdpowerplants.modbus.view.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt by openSettings for every test, because JUnit creates a new instance of the class
     * for each test.
     */
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        // The session and the sign-in come first, so the screen is built with a signed-in user
        // already in place.
        CloudSession.start();
        new CloudSession.Screen().signIn("demo", "demo123", false);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void finishClicks() {
        // Runs the tasks still queued on the main looper, so work posted by a tap finishes inside
        // the test that caused it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With every privilege, each row opens its screen; the version row shows the version. */
    @Test
    public void eachRowOpensItsScreen() {
        ListView rows = (ListView) settings.findViewById(R.id.list_view);
        // The version row shows the app's version, the pom's.
        assertEquals("V2.1.3", ((TextView) Tap.rowView(rows, 4).findViewById(R.id.msg)).getText().toString());
        List<String> opened = new ArrayList<>();
        // getNextStartedActivity removes the oldest recorded intent, so tapping the rows in order
        // gives one class name per row. A row that started nothing would yield null and throw. The
        // expected list has six names, so the adapter must hold six rows, and the first two rows
        // both lead to AuthenticationActivity.
        for (int row = 0; row < rows.getAdapter().getCount(); row++) {
            Tap.row(rows, row);
            opened.add(shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(AuthenticationActivity.class.getName(), AuthenticationActivity.class.getName(),
                AccountManageActivity.class.getName(), WebActivity.class.getName(), SoftwareVersionActivity.class.getName(),
                SGWebViewActivity.class.getName()), opened);
    }

    /** A user with a phone and no e-mail changes the password through the phone. */
    @Test
    public void aUserWithOnlyAPhoneMayChangeThePassword() {
        // A round trip through a Gson tree blanks only the email and keeps every other field of
        // the saved user. The edited user is saved before row 0 is tapped.
        JsonObject user = new Gson().toJsonTree(SessionManager.getUserInfo()).getAsJsonObject();
        user.addProperty("email", "");
        SessionManager.saveUserInfo(new Gson().fromJson(user, UserInfoModel.class));
        Tap.row((ListView) settings.findViewById(R.id.list_view), 0);

        assertEquals(AuthenticationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The protocol page opens in the web screen, the website its address. */
    @Test
    public void protocolAndWebsitePages() {
        // WebActivity receives the page through its title and url extras. The assertion checks
        // that its web view loaded exactly the url extra.
        Intent protocol = new Intent(settings, WebActivity.class).putExtra("title", "Protocol").putExtra("url", "http://static.example/en.html");
        WebView page = (WebView) Robolectric.buildActivity(WebActivity.class, protocol).setup().get().findViewById(R.id.web);
        assertEquals("http://static.example/en.html", shadowOf(page).getLastLoadedUrl());

        // Built with no intent at all, so the address it loads comes from the screen itself.
        WebView site = (WebView) Robolectric.buildActivity(SGWebViewActivity.class).setup().get().findViewById(R.id.web_view);
        assertEquals("http://en.solarvendor.example/", shadowOf(site).getLastLoadedUrl());
    }

    /** The library's web screen and the nearby plant screen show the model they are started with. */
    @Test
    public void screensStartedWithAModel() {
        // gotoActivity takes the model as a JSON string. The intent it records is handed to a
        // fresh build, so the title and url shown must have travelled inside that intent.
        IntentUtil.gotoActivity(settings, panda.android.lib.commonapp.webview.WebViewActivity.class, "{\"title\":\"Help\",\"url\":\"http://static.example/help.html\"}");
        Activity web = Robolectric.buildActivity(panda.android.lib.commonapp.webview.WebViewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Help", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://static.example/help.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        IntentUtil.gotoActivity(settings, NearbyDetailActivity.class, "{\"ps_name\":\"Riverside Solar\",\"location\":\"3 Mill Road\"}");
        Activity nearby = Robolectric.buildActivity(NearbyDetailActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Riverside Solar", ((TextView) nearby.findViewById(R.id.show_ps_name)).getText().toString());
        assertEquals("3 Mill Road", ((TextView) nearby.findViewById(R.id.show_location)).getText().toString());
    }

    /** Signing out asks first, then opens the login screen with the account. */
    @Test
    public void signOutAsksThenOpensTheLogin() {
        // The exit button only opens a confirmation dialog; nothing starts until the dialog's
        // confirm button is tapped.
        Tap.on(settings.findViewById(R.id.tv_exit));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        Intent toLogin = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login intent carries the signed-in account name under intent_account, and the
        // settings screen finishes itself.
        assertEquals("demo", toLogin.getStringExtra("intent_account"));
        assertTrue(settings.isFinishing());
    }
}
