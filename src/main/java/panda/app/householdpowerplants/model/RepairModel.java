/*
 * Holds one work order: its id, description, creation time, status and suggestion, read and
 * written through plain accessors.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * A work order: what is wrong, its state (1 in progress, 2 to rate, 3 finished) and the answer.
 */
public class RepairModel extends BaseModel {
    /**
     * create_time is text as the answer gives it, and nothing here parses or sorts by it.
     */
    private String create_time;
    private String order_desc;
    private String order_id;
    /**
     * An int status. Values other than the three in the class note have no meaning given here.
     */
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
