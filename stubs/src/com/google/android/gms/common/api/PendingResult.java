// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** A result that is already there when asked for. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Returns at once and ignores the timeout, unlike Play services, which blocks up to it.
     */
    public R await(long time, TimeUnit unit) {
        return result;
    }
}
