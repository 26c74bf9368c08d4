/*
 * Holds one value in a static field shared across the process; each call to setSsid replaces the
 * value held before.
 */
package common;

/**
 * Keeps the value handed to the WiFi setting screens when they start.
 */
public class SsidHolder {

    private static String ssid;

    public static void setSsid(String ssid) {
        SsidHolder.ssid = ssid;
    }
}
