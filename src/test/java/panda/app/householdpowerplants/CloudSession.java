/*
 * Helpers around the local cloud server. start launches it once per JVM, then on every call resets
 * its data and the app's session and points the app's URLs at it. phone makes the shadowed package
 * manager refuse undeclared activities and registers a few system screens. await and settle pump
 * the main looper while background replies arrive. Screen drives LoginController directly and
 * records its callbacks.
 */
package panda.app.householdpowerplants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import cloud.CloudServer;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.call.HttpCall;
import panda.app.householdpowerplants.logic.LoginController;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.base.BaseView;

/**
 * Starts the cloud stand-in (once a run, fresh data each time) on a phone that starts only declared screens,
 * points the app at it, and signs in through LoginController as the login screen does.
 */
public final class CloudSession {
    /**
     * Static, so the server and its port survive across tests in the same JVM; only its data is
     * reset.
     */
    private static CloudServer server;

    private CloudSession() {
    }

    public static CloudServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port; baseUrl is read afterwards.
            server = new CloudServer(0);
            server.start();
        }
        // Reset on every call, the first included, so data never carries over between tests.
        server.reset();
        phone();
        // As on a new start: nobody is signed in; the last user and plant stay in the prefs.
        SessionManager.logout();
        SessionManager.saveUserInfo(null);
        PrefsUtil.putBoolean("first_come", false);
        // The service URL and the web URL both point at the same local server.
        UrlConfig.setSgBaseUrl(server.baseUrl());
        UrlConfig.setSgBaseWebUrl(server.baseUrl());
        return server;
    }

    /** As on a phone: a screen that no app declares can't be started; the system's own screens are there. */
    public static void phone() {
        // With checking on, starting an activity that no manifest declares fails, as it does on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        systemScreen("org.robolectric.permissioncontroller", PackageManager.ACTION_REQUEST_PERMISSIONS, null);
        systemScreen("android", Intent.ACTION_CHOOSER, null);
        systemScreen("com.android.gallery", Intent.ACTION_PICK, "content");
        systemScreen("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        systemScreen("com.android.dialer", Intent.ACTION_DIAL, "tel");
        systemScreen("com.android.settings", Settings.ACTION_WIFI_SETTINGS, null);
        systemScreen("com.android.settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package");
    }

    private static void systemScreen(String packageName, String action, String scheme) {
        // The component name only needs to be unique, e.g. com.android.dialer with ACTION_DIAL
        // gives com.android.dialer.android.intent.action.DIAL.
        ComponentName screen = new ComponentName(packageName, packageName + "." + action);
        IntentFilter filter = new IntentFilter(action);
        // Activities started by implicit intents receive CATEGORY_DEFAULT, so the filter needs it
        // to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            // A scheme limits matches to intents whose data uses it, e.g. tel: for the dialer.
            filter.addDataScheme(scheme);
        }
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // IfNotPresent lets phone run before every test without adding the screen twice.
        packageManager.addActivityIfNotPresent(screen);
        packageManager.addIntentFilterForActivity(screen, filter);
    }

    /** Runs the main thread's work at least once, then until done answers true, for 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        // The deadline is 10 s. The condition is checked after each pass, so even a condition
        // already true costs one idle and a 10 ms sleep.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post their replies to the main looper.
            Thread.sleep(10);
        } while (!done.call() && System.currentTimeMillis() < end);
    }

    /**
     * Runs the main thread until the cloud stand-in has answered what the screens asked and heard nothing for half a second (10 s at
     * most), so that no answer is still coming when a test taps or closes its screens.
     */
    public static void settle() throws Exception {
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (Math.min(server.quietMillis(), System.currentTimeMillis() - start) < 500 && System.currentTimeMillis() < start + 10000);
        // A final idle delivers anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What LoginController reported to its screen. */
    public static class Screen implements BaseView, LoginController.LoginCallback {
        /**
         * A plain activity built for each Screen gives LoginController a real context.
         */
        public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        /**
         * Resource ids of the toasts shown, in order.
         */
        public final List<Integer> toasts = new ArrayList<>();
        public LoginResultBean succeeded;
        public LoginResultBean failed;
        public boolean tokenInvalid;
        /**
         * Set by signIn and cleared by cancelLoadingDialog, which marks the controller's end of
         * work.
         */
        public boolean loading;

        @Override
        public Activity getBaseActivity() {
            return activity;
        }

        @Override
        public void cancelLoadingDialog() {
            loading = false;
        }

        @Override
        public void showShortToast(int resId) {
            toasts.add(resId);
        }

        @Override
        public void handleTokenInvalid() {
            tokenInvalid = true;
        }

        /**
         * Calls are not tracked, so nothing here cancels them.
         */
        @Override
        public void addToHttpCallList(HttpCall call) {
        }

        @Override
        public void onSuccess(LoginResultBean loginResult) {
            succeeded = loginResult;
        }

        @Override
        public void onFailed(LoginResultBean loginResult) {
            failed = loginResult;
        }

        /** Signs in as the login screen's button does, and waits for the outcome. */
        public Screen signIn(String account, String password, boolean autoLogin) throws Exception {
            loading = true;
            // This Screen serves as the controller's view now and as its callback from just after
            // login is called. The reply is delivered on the main looper during await, which
            // starts after the callback is set.
            LoginController controller = new LoginController(this);
            // The third flag is always false here; autoLogin true selects the silent path that the
            // unknown-token test uses.
            controller.login(account, password, false, autoLogin);
            controller.setCallback(this);
            // Ends when loading is cleared, a failure is reported or the token is reported
            // invalid, or after 10 s.
            await(() -> !loading || failed != null || tokenInvalid);
            return this;
        }
    }
}
