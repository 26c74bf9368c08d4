/*
 * Binds a TableBean into each list row. The time text is set, and four value blocks are each shown
 * with their value as text or collapsed, driven by the bean's isShowChant1 to isShowChant4 flags.
 * A fifth value on the bean is not read here.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.util.List;

import panda.app.householdpowerplants.adapter.BaseItemAdapter;
import panda.app.householdpowerplants.modbus.beans.TableBean;

public class SummaryTableAdapter extends BaseItemAdapter<TableBean> {

    public SummaryTableAdapter(Context context, int layoutId, List<TableBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void bindView(int position, BaseItemAdapter.ViewHolder2 holder, TableBean tableBean) {
        // Views are found by id through the base holder on each bind, so every id below must exist
        // in the row layout given to the constructor.
        TextView tv_time_item = (TextView) holder.findView(R.id.tv_time_item);
        LinearLayout lLayout_energy_item = (LinearLayout) holder.findView(R.id.lLayout_energy_item);
        TextView tv_energy_item = (TextView) holder.findView(R.id.tv_energy_item);
        LinearLayout lLayout_use_item = (LinearLayout) holder.findView(R.id.lLayout_use_item);
        TextView tv_use_item = (TextView) holder.findView(R.id.tv_use_item);
        LinearLayout lLayout_family_item = (LinearLayout) holder.findView(R.id.lLayout_family_item);
        TextView tv_family_item = (TextView) holder.findView(R.id.tv_family_item);
        LinearLayout lLayout_online_item = (LinearLayout) holder.findView(R.id.lLayout_online_item);
        TextView tv_online_item = (TextView) holder.findView(R.id.tv_online_item);

        tv_time_item.setText(tableBean.getTime());
        setChantVisible(tableBean.isShowChant1(), lLayout_energy_item, tv_energy_item, tableBean
                .getChant1());
        setChantVisible(tableBean.isShowChant2(), lLayout_use_item, tv_use_item, tableBean
                .getChant2());
        setChantVisible(tableBean.isShowChant3(), lLayout_family_item, tv_family_item, tableBean
                .getChant3());
        setChantVisible(tableBean.isShowChant4(), lLayout_online_item, tv_online_item, tableBean
                .getChant4());
    }

    /**
     * GONE removes the block so the row closes up. Text is written only when the block is shown,
     * and a null Float prints as "null" through String.valueOf.
     */
    private void setChantVisible(boolean isShow, LinearLayout lLayout, TextView textView,
                                 Float data) {
        if (isShow) {
            lLayout.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(data));
        } else {
            lLayout.setVisibility(View.GONE);
        }
    }

}
