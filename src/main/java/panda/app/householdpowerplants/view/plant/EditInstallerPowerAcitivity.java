/*
 * Binds the installed power to the one-field edit screen. The base info's design capacity text is
 * read into the input and written back unchanged, with a decimal number keyboard.
 */
package panda.app.householdpowerplants.view.plant;

import android.text.InputType;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the plant's installed power, in W.
 */
public class EditInstallerPowerAcitivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        return plant.getPsBaseInfoModel().getDesign_capacity();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        plant.getPsBaseInfoModel().setDesign_capacity(value);
    }

    @Override
    protected int getInputType() {
        // The decimal flag allows values such as 5.5. The trimmed text is stored as typed, with no
        // parsing or range check here.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
