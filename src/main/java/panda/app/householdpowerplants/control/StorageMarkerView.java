/*
 * Builds the marker's text lines from the table row at the touched index: the row's time first,
 * then the value of each series flagged as shown, in series order.
 */
package panda.app.householdpowerplants.control;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.modbus.beans.TableBean;

/**
 * The device's storage charts' marker: the time of the index and each shown series' value
 * (five on the day chart, four on the others).
 */
public class StorageMarkerView extends ValueMarkerView {
    private final List<TableBean> rows;
    private final boolean day;

    public StorageMarkerView(Context context, List<TableBean> rows, boolean day) {
        super(context);
        this.rows = rows;
        this.day = day;
    }

    @Override
    protected List<String> lines(int index) {
        List<String> lines = new ArrayList<>();
        // An index outside the rows, or no rows at all, gives an empty list instead of an
        // exception.
        if (rows == null || index < 0 || index >= rows.size()) {
            return lines;
        }
        TableBean row = rows.get(index);
        lines.add(row.getTime());
        boolean[] shown = {row.isShowChant1(), row.isShowChant2(), row.isShowChant3(), row.isShowChant4(), row.isShowChant5()};
        Float[] values = {row.getChant1(), row.getChant2(), row.getChant3(), row.getChant4(), row.getChant5()};
        // With series 1 and 3 shown, the marker has three lines: the time, value 1 and value 3.
        for (int i = 0; i < (day ? 5 : 4); i++) {
            if (shown[i]) {
                lines.add(String.valueOf(values[i]));
            }
        }
        return lines;
    }
}
