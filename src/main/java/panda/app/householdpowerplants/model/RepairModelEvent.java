package panda.app.householdpowerplants.model;

import panda.android.lib.base.control.BaseEvent;

/**
 * 维修通知事件
 */
public class RepairModelEvent extends BaseEvent {

}
