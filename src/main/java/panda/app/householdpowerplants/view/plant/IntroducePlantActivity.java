/*
 * Binds the plant description to the one-field edit screen, reading and writing the base info's
 * description text.
 */
package panda.app.householdpowerplants.view.plant;

import android.text.InputType;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the plant's introduction.
 */
public class IntroducePlantActivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_POWERSTATION_INTRODUCE_NAME;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        return plant.getPsBaseInfoModel().getDescription();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        plant.getPsBaseInfoModel().setDescription(value);
    }

    @Override
    protected int getInputType() {
        // The multi-line flag lets the introduction span several lines. The base class trims only
        // leading and trailing whitespace before write stores it.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    }
}
