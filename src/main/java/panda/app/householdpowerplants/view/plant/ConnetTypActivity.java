/*
 * Turns the one-field edit screen into a two-way choice. The text input is hidden but still holds
 * the value. Radio buttons with ids 1 and 2 are built from NAMES, and checking one writes its id
 * into the input. The base class's OK handler then passes that text to write, which stores the
 * code and its label.
 */
package panda.app.householdpowerplants.view.plant;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Chooses how the plant is connected to the grid: full feed-in (type 1) or self-consumption with the surplus fed in
 * (type 2).
 */
public class ConnetTypActivity extends PlantFieldActivity {
    /**
     * Index 0 is type 1's label and index 1 is type 2's. The buttons take index + 1 as their id
     * and write picks the label by index, so the order matters.
     */
    private static final int[] NAMES = {R.string.I18N_COMMON_FULL_AMOUNT_FEED, R.string.plant_connect_self_use};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden, not removed: the base class still reads this input's text on OK.
        input.setVisibility(View.GONE);
        RadioGroup choices = (RadioGroup) findViewById(R.id.rg_choices);
        choices.setVisibility(View.VISIBLE);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton choice = new RadioButton(this);
            // Ids start at 1 so the checked id is the connect type code itself.
            choice.setId(i + 1);
            choice.setText(NAMES[i]);
            choices.addView(choice);
        }
        // The input already holds the stored type, because the base onCreate filled it through
        // read. Anything other than "2", including empty text, preselects type 1.
        String type = input.getText().toString();
        choices.check("2".equals(type) ? 2 : 1);
        // The listener is set after check, so the preselection does not rewrite the input. An
        // untouched choice leaves the stored text as it is, even an empty one.
        choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                input.setText(String.valueOf(checkedId));
            }
        });
    }

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTION_TYPE;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        return plant.getPsBaseInfoModel().getConnect_type();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        // Empty means no type was stored or chosen. It falls back to 1, which matches the
        // preselected button.
        if (value.isEmpty()) {
            value = "1";
        }
        plant.getPsBaseInfoModel().setConnect_type(value);
        // Any value other than "2" gets the full feed-in label, e.g. "1" gives NAMES[0].
        plant.getPsBaseInfoModel().setConnect_type_desc(getString(NAMES["2".equals(value) ? 1 : 0]));
    }
}
