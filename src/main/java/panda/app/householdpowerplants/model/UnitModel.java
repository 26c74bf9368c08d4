/*
 * Pairs a display value with its unit, both as strings, and fills a value TextView and a label
 * TextView from such a pair.
 */
package panda.app.householdpowerplants.model;

import android.text.TextUtils;
import android.widget.TextView;

import panda.android.lib.base.model.BaseModel;
import panda.android.lib.base.util.TextUtil;

public class UnitModel extends BaseModel {
    /**
     * 单位
     */
    private String unit = "";
    /**
     * 值
     */
    private String value = "--";

    public String getUnit() {
        // Replaces a null or empty unit with "--" in the field itself, so later getInfo calls see
        // it.
        if (TextUtils.isEmpty(unit)) {
            unit = "--";
        }
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return TextUtil.getString(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInfo() {
        // Joins the raw fields; for example, "12.5" and "kW" give "12.5kW".
        return value + unit;
    }

    public static void configUnitView(UnitModel unit, TextView value, TextView label, String val) {
        // A null model shows "--" and clears the label; otherwise the label reads val(unit), for
        // example Power(kW).
        if (unit != null && !TextUtils.isEmpty(unit.getValue())
                && !TextUtils.isEmpty(unit.getUnit())) {
            value.setText(unit.getValue());
            label.setText(val + "(" + unit.getUnit() + ")");

        } else {
            value.setText("--");
            label.setText("");
        }
    }
}
