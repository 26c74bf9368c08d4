/*
 * Fills the all-time storage table. getData takes four series from getYRightData(5), builds one
 * TableBean per entry with a time label from xValue and four column values, and then redraws the
 * list. The fixed x-axis covers five years, 2013 to 2017.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import panda.app.householdpowerplants.modbus.beans.TableBean;

public class StorageAllFragment extends StorageBaseFragment{

    @Override
    protected String[] getXAxisValue() {
        return new String[]{"2013", "2014", "2015", "2016", "2017"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mDataType = "3";
        return view;
    }

    @Override
    public void getData() {
        // Clearing first keeps repeated refreshes from appending duplicate rows.
        if (listData != null) {
            listData.clear();
        }

        List<Float> firstBar = getYRightData(5);
        List<Float> firstLine = getYRightData(5);
        List<Float> secondBar = getYRightData(5);
        List<Float> secondLine = getYRightData(5);

        // Rows follow firstBar's size, so the other three lists and xValue need at least that many
        // entries.
        if (firstBar != null && firstBar.size() >= 1) {
            for (int i = 0; i < firstBar.size(); i++) {
                // 表格数据
                TableBean tableBean = new TableBean();
                tableBean.setTime(xValue[i]);
                tableBean.setChant1(firstBar.get(i));
                tableBean.setChant2(firstLine.get(i));
                tableBean.setChant3(secondBar.get(i));
                tableBean.setChant4(secondLine.get(i));
                listData.add(tableBean);
            }

            refreshList();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
