/*
 * Holds one page of ratings as a list of CommentModel, read and set through its accessors. No
 * paging state is kept here.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

import panda.android.lib.base.model.BaseModel;

/**
 * One page of ratings.
 */
public class EvaluationModel extends BaseModel {
    private List<CommentModel> pageList;

    public List<CommentModel> getPageList() {
        return pageList;
    }

    public void setPageList(List<CommentModel> pageList) {
        this.pageList = pageList;
    }
}
