package panda.app.householdpowerplants.control;

import panda.android.lib.base.control.BaseEvent;

/**
 * Posted to close the screens of a session.
 */
public class FinishModelEvent extends BaseEvent {
}
