/*
 * Fills the year view's table with one row per month, labelled 1 to 12, from four series of
 * values, and rebuilds it on refresh. mDataType is set to "3" once the base view has been created.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import panda.app.householdpowerplants.modbus.beans.TableBean;

public class StorageYearFragment extends StorageBaseFragment {

    @Override
    protected String[] getXAxisValue() {
        return new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mDataType = "3";
        return view;
    }

    @Override
    public void getData() {
        if (listData != null) {listData.clear();}
        // Each series is fetched by the same call with a length of 12.
        List<Float> yRightData1 = getYRightData(12);
        List<Float> yRightData2 = getYRightData(12);
        List<Float> yRightData3 = getYRightData(12);
        List<Float> yRightData4 = getYRightData(12);
        if (yRightData1 != null && yRightData1.size() >= 1) {
            // The row count follows the first series, while the other three series and xValue are
            // read at the same index, so each must have at least as many entries. A null or empty
            // first series leaves the list cleared without calling refreshList.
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
    }

    @Override
    public void onRefresh() {
        getData();
    }

}
