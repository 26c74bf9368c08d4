package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * A work order: what is wrong, its state (1 in progress, 2 to rate, 3 finished) and the answer.
 */
public class RepairModel extends BaseModel {
    private String create_time;
    private String order_desc;
    private String order_id;
    private int status;
    private String suggestion;

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
