/*
 * Wraps the time zone list held in result, returned by reference.
 */
package panda.app.householdpowerplants.model.registerps;

import java.util.List;

/**
 * The time zone list.
 */
public class TimeZoneVo {
    private List<TimeZonePo> result;

    public List<TimeZonePo> getResult() {
        return result;
    }
}
