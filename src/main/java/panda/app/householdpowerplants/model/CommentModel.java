/*
 * A holder for one rating's text and its level. Both are kept as strings, so whoever reads the
 * level must parse a star count from it.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * A rating given to the installer: its stars and its words.
 */
public class CommentModel extends BaseModel {
    private String content;
    private String level;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
