/*
 * Binds rows for the monthly, yearly and total statistics tables through one generic adapter. The
 * element's runtime type is checked, and each of the three record kinds maps its own four getters
 * onto the same four panels (energy, use, family, online) plus the time label. Whether each panel
 * is shown comes from the record's own check flags. For the year list, YearChartFragment.showCheck
 * sets these flags and then calls replaceItems. An element of any other type leaves every view in
 * the row as it was.
 */
package panda.app.householdpowerplants.view.storage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.util.List;

import panda.app.householdpowerplants.adapter.BaseItemAdapter;
import panda.app.householdpowerplants.model.StorageModel;

//储能
public class StorageItemAdapter<T> extends BaseItemAdapter<T> {

    public StorageItemAdapter(Context context, int layout, List<T> objs) {
        super(context, layout, objs);
    }

    @Override
    public void bindView(int position, ViewHolder2 holder, T o) {
        // These lookups are shared by all three branches because every row layout uses the same
        // ids.
        TextView timeItem = (TextView) holder.findView(R.id.tv_time_item);
        LinearLayout llayout_energy_item = (LinearLayout) holder.findView(R.id.lLayout_energy_item);
        TextView energyItem = (TextView) holder.findView(R.id.tv_energy_item);
        LinearLayout llayout_use_item = (LinearLayout) holder.findView(R.id.lLayout_use_item);
        TextView useItem = (TextView) holder.findView(R.id.tv_use_item);
        LinearLayout llayout_family_item = (LinearLayout) holder.findView(R.id.lLayout_family_item);
        TextView familyItem = (TextView) holder.findView(R.id.tv_family_item);
        LinearLayout llayout_online_item = (LinearLayout) holder.findView(R.id.lLayout_online_item);
        TextView onlineItem = (TextView) holder.findView(R.id.tv_online_item);

        // In the month branch, getJthd is used for the family panel, as in the other branches,
        // while the energy, use and online getters are specific to this record type.
        if (o instanceof StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean){
            //月模式
            StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean currentObj = (StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean) o;
            timeItem.setText(currentObj.getdTime());
            bindItemValue(currentObj.isCheckEnergy(), llayout_energy_item, energyItem, currentObj.getP83077());
            bindItemValue(currentObj.isCheckUse(), llayout_use_item, useItem, currentObj.getP83072());
            bindItemValue(currentObj.isCheckFamily(), llayout_family_item, familyItem, currentObj.getJthd());
            bindItemValue(currentObj.isCheckOnline(), llayout_online_item, onlineItem, currentObj.getP83102());

        } else if (o instanceof StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean){
            //年模式
            StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean currentObj = (StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean) o;
            timeItem.setText(currentObj.getdTime());
            bindItemValue(currentObj.isCheckEnergy(), llayout_energy_item, energyItem, currentObj.getP83078());
            bindItemValue(currentObj.isCheckUse(), llayout_use_item, useItem, currentObj.getP83073());
            bindItemValue(currentObj.isCheckFamily(), llayout_family_item, familyItem, currentObj.getJthd());
            bindItemValue(currentObj.isCheckOnline(), llayout_online_item, onlineItem, currentObj.getP83091());

        } else if (o instanceof StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean){
            //总模式
            StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean currentObj = (StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean) o;
            timeItem.setText(currentObj.getdTime());
            bindItemValue(currentObj.isCheckEnergy(), llayout_energy_item, energyItem, currentObj.getP83079());
            bindItemValue(currentObj.isCheckUse(), llayout_use_item, useItem, currentObj.getP83074());
            bindItemValue(currentObj.isCheckFamily(), llayout_family_item, familyItem, currentObj.getJthd());
            bindItemValue(currentObj.isCheckOnline(), llayout_online_item, onlineItem, currentObj.getP83104());
        }
    }

    //设置item 条目的值
    private void bindItemValue(boolean check, LinearLayout lLayout, TextView tvItem, String currentObj ) {
        // A checked panel becomes VISIBLE and shows the given string; an unchecked panel is only
        // set to GONE.
        if (check){
            lLayout.setVisibility(View.VISIBLE);
            tvItem.setText(currentObj);
        }else
            lLayout.setVisibility(View.GONE);
    }
}
