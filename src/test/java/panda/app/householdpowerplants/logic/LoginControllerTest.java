/*
 * Tests LoginController against the local cloud server through CloudSession.Screen. A right
 * password must fill the session with the user, the current plant and its installer. A wrong one
 * must report the server's login state without signing in. A silent sign-in whose token the server
 * no longer knows must take the invalid-token path.
 */
package panda.app.householdpowerplants.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import panda.app.householdpowerplants.CloudSession;
import panda.app.householdpowerplants.control.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LoginControllerTest {
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        // Each test gets fresh server data and a signed-out session.
        server = CloudSession.start();
    }

    @Test
    public void rightPasswordLeavesTheUserAndThePlantInTheSession() throws Exception {
        CloudSession.Screen screen = new CloudSession.Screen().signIn("demo", "demo123", false);

        assertNotNull(screen.succeeded);
        assertTrue(SessionManager.isSessionValid());
        // The expected ids and names are what the server returns for this account after a reset.
        assertEquals("1001", SessionManager.getUserInfo().getUser_id());
        assertEquals("5001", SessionManager.getCurrentStation().getPs_id());
        assertEquals("Hillside Solar", SessionManager.getCurrentStation().getPs_name());
        assertEquals("Bright Roof Installers", SessionManager.getOperationModel().getInstaller_name());
        assertEquals("demo123", SessionManager.getLoginInfo().getUser_password());
    }

    @Test
    public void wrongPasswordReportsItsLoginState() throws Exception {
        CloudSession.Screen screen = new CloudSession.Screen().signIn("demo", "wrong", false);

        assertNull(screen.succeeded);
        // The failure passes on the server's login state for the screen to act on.
        assertEquals("-1", screen.failed.getLogin_state());
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aTokenTheServiceNoLongerKnowsGoesToTheTokenInvalidPath() throws Exception {
        new CloudSession.Screen().signIn("demo", "demo123", false);
        // The reset forgets the tokens issued so far, so the first sign-in's token is now unknown.
        server.reset();

        // autoLogin true takes the silent path, which uses the stored token.
        CloudSession.Screen silent = new CloudSession.Screen().signIn("demo", "demo123", true);

        assertTrue(silent.tokenInvalid);
        // The invalid-token path never reports success as well.
        assertNull(silent.succeeded);
    }
}
