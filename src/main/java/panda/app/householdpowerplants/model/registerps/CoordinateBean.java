/*
 * Holds the converted points as a list of Point, each with lon and lat as plain strings that
 * callers split and parse themselves.
 */
package panda.app.householdpowerplants.model.registerps;

import java.util.List;

/**
 * Converted coordinates; each point's longitude and latitude as "d|m|s|".
 */
public class CoordinateBean {
    private List<Point> list;

    public List<Point> getList() {
        return list;
    }

    public static class Point {
        private String lon;
        private String lat;

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }
    }
}
