/*
 * Edits the default power price, which lives in a nested charge map on the shared plant model.
 * read walks that map with null checks. write creates any missing level, stores the value locally,
 * then sends it to the service with the plant id. The base class finishes the screen right after
 * write, so a failed upload only shows a toast and the local value stays changed.
 */
package panda.app.householdpowerplants.view.plant;

import android.text.InputType;
import android.widget.Toast;

import java.util.HashMap;

import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the plant's default power price and saves it to the service.
 */
public class PriceActivity extends PlantFieldActivity {

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_POWER_PRICE;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        PowerStationForHouseholdModel.PowerChargeModel charge = plant.getPowerChargeMap();
        // If either level is missing, the input starts empty instead of throwing.
        return charge == null || charge.getPowerChargeDataMap() == null ? "" : charge.getPowerChargeDataMap().getDefault_charge();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        // Both levels are created on demand, so the setter below always has a target.
        if (plant.getPowerChargeMap() == null) {
            plant.setPowerChargeMap(new PowerStationForHouseholdModel.PowerChargeModel());
        }
        if (plant.getPowerChargeMap().getPowerChargeDataMap() == null) {
            plant.getPowerChargeMap().setPowerChargeDataMap(new PowerStationForHouseholdModel.PowerChargeModel.PowerChargeDataMap());
        }
        plant.getPowerChargeMap().getPowerChargeDataMap().setDefault_charge(value);
        // Sent asynchronously after the local update. A failed reply does not undo the local
        // value.
        WorkOrderApi.updatePowerCharge(plant.getPsBaseInfoModel().getPs_id(), value, new JsonResultCallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(JsonResults<HashMap<String, String>> jsonResults) {
                // A reply counts as success only if it has a result map whose flag is exactly "1".
                // A missing map or any other flag takes the error path.
                if (jsonResults.getResult_data() == null || !"1".equals(jsonResults.getResult_data().get("flag"))) {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable err) {
                // Uses the application context because the activity may already have finished by
                // the time the reply arrives.
                Toast.makeText(getApplicationContext(), panda.android.lib.R.string.I18N_COMMON_UPLOADED_FAILED, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
