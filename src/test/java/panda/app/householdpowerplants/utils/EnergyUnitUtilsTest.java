/*
 * Checks energy formatting with a Robolectric context in its default English setting, where a
 * value of at most one unit comes back unchanged.
 */
package panda.app.householdpowerplants.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panda.app.householdpowerplants.model.UnitModel;

@RunWith(RobolectricTestRunner.class)
public class EnergyUnitUtilsTest {

    /** Outside Chinese, an energy of at most one unit keeps its value and its unit. */
    @Test
    public void anEnergyOfAtMostOneUnitIsShown() {
        Context english = RuntimeEnvironment.getApplication();
        UnitModel kWh = EnergyUnitUtils.formatEnergyFloat(0.5f, english);
        assertEquals("0.5 kWh", kWh.getValue() + " " + kWh.getUnit());
        // For the same 0.5, the float overload reports kWh and the double overload Wh, so the two
        // take their input in different units.
        UnitModel wh = EnergyUnitUtils.formatEnergyDouble(0.5, english);
        assertEquals("0.5 Wh", wh.getValue() + " " + wh.getUnit());
    }
}
