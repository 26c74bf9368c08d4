/*
 * Template for a one-value edit screen. onCreate lays out a title and a text input, then asks the
 * subclass for the title, the keyboard type and the current value. The right title button hands
 * the trimmed input to the subclass's write and closes; the back button closes without writing.
 * Every subclass reads and writes the shared PowerStationForHouseholdModel instance, so a write
 * changes the model other screens see.
 */
package panda.app.householdpowerplants.view.plant;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.base.BaseHPActivity;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits one value of the plant that MyPlantActivity shows and saves; "OK" writes it into the shared plant model.
 */
public abstract class PlantFieldActivity extends BaseHPActivity {

    /**
     * Protected so subclasses can hide it or fill it. Whatever it holds at OK time is what gets
     * written.
     */
    protected EditText input;

    protected abstract int getTitleId();

    /**
     * Called once in onCreate with the shared model; its result becomes the input's initial text.
     */
    protected abstract String read(PowerStationForHouseholdModel plant);

    /**
     * Receives the trimmed text, which may be empty. Each subclass handles its own defaults and
     * checks.
     */
    protected abstract void write(PowerStationForHouseholdModel plant, String value);

    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_field);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleId());
        input = (EditText) findViewById(R.id.et_input);
        input.setInputType(getInputType());
        final PowerStationForHouseholdModel plant = PowerStationForHouseholdModel.getInstance();
        // Subclass onCreate code runs after super returns, so subclasses find the input already
        // filled.
        input.setText(read(plant));
        findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns text of only spaces into an empty string, which write must
                // accept.
                write(plant, input.getText().toString().trim());
                finish();
            }
        });
    }
}
