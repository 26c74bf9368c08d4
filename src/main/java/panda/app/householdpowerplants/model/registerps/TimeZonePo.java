/*
 * One time zone entry: an int id, which is 0 if never assigned, plus the timezone_id and
 * timezone_name strings.
 */
package panda.app.householdpowerplants.model.registerps;

/**
 * A time zone of the list in res/raw/sys_time_zone_list.
 */
public class TimeZonePo {
    private int id;
    private String timezone_id;
    private String timezone_name;

    public int getId() {
        return id;
    }

    public String getTimezone_id() {
        return timezone_id;
    }

    public String getTimezone_name() {
        return timezone_name;
    }
}
