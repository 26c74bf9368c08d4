/*
 * Wraps one page of RepairModel entries; the list can be replaced through setPageList and is
 * returned by reference.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

/**
 * One page of work orders.
 */
public class WorkOrderModel {
    private List<RepairModel> pageList;

    public List<RepairModel> getPageList() {
        return pageList;
    }

    public void setPageList(List<RepairModel> pageList) {
        this.pageList = pageList;
    }
}
