/*
 * Wraps an array of PsListModel as a list model whose getState always reports ASK_ED_AVAILABILITY,
 * whether or not the array is set.
 */
package panda.app.householdpowerplants.view;

import panda.android.lib.base.model.BaseModel;
import panda.android.lib.net.IListModel;
import panda.app.householdpowerplants.model.PsListModel;

public class PsModelArray extends BaseModel implements IListModel {
    PsListModel[] psModelArray;

    public PsListModel[] getPsModelArray() {
        return psModelArray;
    }

    public void setPsModelArray(PsListModel[] psModelArray) {
        this.psModelArray = psModelArray;
    }
    @Override
    public STATE getState() {
        return STATE.ASK_ED_AVAILABILITY;
    }

}
