/*
 * Month view built on StorageBaseFragment. Its axis labels come from AxisBuilder's month axis.
 * getData fills listData with one TableBean per label, joining four series of values, and then
 * refreshes the list. onRefresh rebuilds the rows the same way.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import panda.app.householdpowerplants.modbus.beans.TableBean;
import panda.app.householdpowerplants.modbus.parser.AxisBuilder;

/**
 * Month view: one table row for each day of the month.
 */
public class StorageMonthFragment extends StorageBaseFragment {

    @Override
    protected String[] getXAxisValue() {
        // Supplies the row labels, taken from the first array of the month axis.
        return AxisBuilder.buildMonthAxis().getFirstArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView returns, so any code in the base class that runs during
        // that call still sees the earlier value.
        mDataType = "2";
        return view;
    }

    @Override
    public void getData() {
        if (listData != null) {listData.clear();}
        // Each series is asked for one value per label. With 30 labels, for example, 30 rows are
        // made, and each row holds the i-th value of all four series.
        List<Float> yRightData1 = getYRightData(xValue.length);
        List<Float> yRightData2 = getYRightData(xValue.length);
        List<Float> yRightData3 = getYRightData(xValue.length);
        List<Float> yRightData4 = getYRightData(xValue.length);
        // The loop is bounded by the first series' size, so the other three series and xValue must
        // be at least that long.
        for (int i = 0; i < yRightData1.size(); i++) {
            TableBean bean = new TableBean();
            bean.setTime(xValue[i]);
            bean.setChant1(yRightData1.get(i));
            bean.setChant2(yRightData2.get(i));
            bean.setChant3(yRightData3.get(i));
            bean.setChant4(yRightData4.get(i));
            listData.add(bean);
        }
        refreshList();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
