package panda.app.householdpowerplants.control;

import panda.android.lib.base.control.BaseEvent;

/**
 * Posted to start (1011) or stop (1012) the device's live reading.
 */
public class StopEvent extends BaseEvent {
}
