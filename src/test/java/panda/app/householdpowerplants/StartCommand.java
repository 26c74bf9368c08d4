/*
 * A single Robolectric test that runs the whole app start once. It takes the account and password
 * from system properties, stops at the login screen if either is missing, and prints to standard
 * output.
 */
package panda.app.householdpowerplants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): mvn -B -q test -Dtest=StartCommand [-Daccount=A -Dpassword=P]. Not one of the
 * tests; StartTest runs the same start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        AppStart.run(System.getProperty("account"), System.getProperty("password"), System.out);
    }
}
