/*
 * Binds the plant name to the one-field edit screen. It reads ps_name into the input and, on OK,
 * stores the trimmed text back, even when empty, using the default plain-text keyboard.
 */
package panda.app.householdpowerplants.view.plant;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the plant's name.
 */
public class EditPlantNameAcitivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_POWER_PLANT_NAME;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        return plant.getPsBaseInfoModel().getPs_name();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        plant.getPsBaseInfoModel().setPs_name(value);
    }
}
