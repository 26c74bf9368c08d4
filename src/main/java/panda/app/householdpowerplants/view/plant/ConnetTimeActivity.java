/*
 * Edits the plant's expected install date through PlantFieldActivity's read and write hooks and
 * its input field. The field is not focusable, so the keyboard never opens. A tap opens a
 * year-month-day picker set to the field's current value, and the chosen date is written back in
 * FORMAT.
 */
package panda.app.householdpowerplants.view.plant;

import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import panda.android.lib.base.util.TimeUtil;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;

/**
 * Edits the day the plant was connected to the grid, picked on the date picker and handed on as the app reads it
 * back (yyyy-MM-dd HH:mm:ss).
 */
public class ConnetTimeActivity extends PlantFieldActivity {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input.setFocusable(false);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar shown = Calendar.getInstance();
                // When stringToLong returns null, the picker starts at the current time instead.
                Long time = TimeUtil.stringToLong(input.getText().toString(), FORMAT);
                if (time != null) {
                    shown.setTimeInMillis(time);
                }
                // Only year, month and day can be picked; the time part of FORMAT comes from the
                // Date the picker returns.
                new TimePickerView.Builder(ConnetTimeActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        input.setText(TimeUtil.dateToString(date, FORMAT));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setDate(shown).build().show(v);
            }
        });
    }

    @Override
    protected int getTitleId() {
        return panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME;
    }

    @Override
    protected String read(PowerStationForHouseholdModel plant) {
        // read and write both use expect_install_date on the plant's base info model, so the value
        // edited is the value shown.
        return plant.getPsBaseInfoModel().getExpect_install_date();
    }

    @Override
    protected void write(PowerStationForHouseholdModel plant, String value) {
        plant.getPsBaseInfoModel().setExpect_install_date(value);
    }
}
