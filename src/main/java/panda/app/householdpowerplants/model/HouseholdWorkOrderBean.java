/*
 * Holds a work order's messages and details as two lists, filled through setters.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

/**
 * A work order with its messages.
 */
public class HouseholdWorkOrderBean {
    /**
     * The messages are kept in the order the answer lists them, and MessageModel's status tells
     * who wrote each one.
     */
    private List<MessageModel> leave_message_list;
    /**
     * The order's details come as a list of RepairModel, so readers take entries from the list and
     * must allow for it being empty.
     */
    private List<RepairModel> work_order_detail;

    public List<MessageModel> getLeave_message_list() {
        return leave_message_list;
    }

    public List<RepairModel> getWork_order_detail() {
        return work_order_detail;
    }

    public void setLeave_message_list(List<MessageModel> leave_message_list) {
        this.leave_message_list = leave_message_list;
    }

    public void setWork_order_detail(List<RepairModel> work_order_detail) {
        this.work_order_detail = work_order_detail;
    }
}
