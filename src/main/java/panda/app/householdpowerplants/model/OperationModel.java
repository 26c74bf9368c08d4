/*
 * Holds the installer's name and the rating given to them, the rating as a nested CommentModel.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * The installer that looks after the plant, read from the login answer.
 */
public class OperationModel extends BaseModel {
    private String installer_name;
    /**
     * The rating is a whole CommentModel, so its text and level are read through that object.
     */
    private CommentModel comment;

    public String getInstaller_name() {
        return installer_name;
    }

    public void setInstaller_name(String installer_name) {
        this.installer_name = installer_name;
    }

    public CommentModel getComment() {
        return comment;
    }

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }
}
