package panda.app.householdpowerplants.view.plant;

import android.text.InputType;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the plant's default power price.
 */
public class PriceActivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_POWER_PRICE;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        PowerStationForHouseholdModel.PowerChargeModel charge = plant.getPowerChargeMap();
        return charge == null || charge.getPowerChargeDataMap() == null ? "" : charge.getPowerChargeDataMap().getDefault_charge();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        if (plant.getPowerChargeMap() == null) {
            plant.setPowerChargeMap(new PowerStationForHouseholdModel.PowerChargeModel());
        }
        if (plant.getPowerChargeMap().getPowerChargeDataMap() == null) {
            plant.getPowerChargeMap().setPowerChargeDataMap(new PowerStationForHouseholdModel.PowerChargeModel.PowerChargeDataMap());
        }
        plant.getPowerChargeMap().getPowerChargeDataMap().setDefault_charge(value);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
