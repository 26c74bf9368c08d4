package panda.app.householdpowerplants.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.sungrow.isolarhome.R;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import panda.app.householdpowerplants.AppStart;
import panda.app.householdpowerplants.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher -> the server's addresses -> login screen -> signed in -> main screen on the plant's home tab. */
    @Test
    public void launcherLeadsThroughSignInToThePlantsHomeTab() throws Exception {
        Activity main = AppStart.run("demo", "demo123", new PrintStream(OutputStream.nullOutputStream()));

        assertTrue(main instanceof MainActivity);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(((MainActivity) main).getMainFragment().getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
