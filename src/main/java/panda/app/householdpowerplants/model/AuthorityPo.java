/*
 * A holder for one menu code from the user's privileges, with a getter and a setter. Any matching
 * of codes by prefix is left to the code that reads it.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * One menu privilege of the user; a code covers the codes that start with it.
 */
public class AuthorityPo extends BaseModel {
    private String menu_code;

    public String getMenu_code() {
        return menu_code;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }
}
