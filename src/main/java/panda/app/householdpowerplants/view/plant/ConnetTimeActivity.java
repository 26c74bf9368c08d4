package panda.app.householdpowerplants.view.plant;

import android.text.InputType;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the day the plant was connected to the grid (yyyy-MM-dd).
 */
public class ConnetTimeActivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        return plant.getPsBaseInfoModel().getExpect_install_date();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        plant.getPsBaseInfoModel().setExpect_install_date(value);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
    }
}
