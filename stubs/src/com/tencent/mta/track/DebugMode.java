// Plain stand-in of the MTA track service (a service that can't run here): its debug modes.
package com.tencent.mta.track;

public enum DebugMode {
    DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
}
