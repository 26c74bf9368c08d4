// Plain stand-in of the MTA track service (a service that can't run here): keeps its debug mode, tracks nothing.
package com.tencent.mta.track;

import android.content.Context;

public class StatisticsDataAPI {
    private static StatisticsDataAPI instance;
    private final DebugMode debugMode;

    private StatisticsDataAPI(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    public static synchronized StatisticsDataAPI instance(Context context, DebugMode debugMode) {
        if (instance == null) {
            instance = new StatisticsDataAPI(debugMode);
        }
        return instance;
    }
}
