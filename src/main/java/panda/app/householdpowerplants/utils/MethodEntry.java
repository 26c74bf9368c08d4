/*
 * Remembers, under a key, when an action was last let through, so that repeats within one second
 * can be ignored.
 */
package panda.app.householdpowerplants.utils;

import java.util.Calendar;

public class MethodEntry {

    private String key;
    private long lastTime = 0;


    public MethodEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * 防抖节流（防止快速点击）
     * 防止重复点击
     */
    public boolean isWithinThrottle() {
        boolean result = false;
        long curTime = Calendar.getInstance().getTimeInMillis();
        if (curTime - lastTime > 1000) {
            lastTime = curTime;
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
