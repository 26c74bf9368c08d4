/*
 * Binds one TableBean into each list row. The time text is always set, and each of five values is
 * either shown in its own block or hidden, following the bean's matching isShowChant flag. The
 * base adapter supplies the holder and calls bindView for each position.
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

public class DayTableAdapter extends BaseItemAdapter<TableBean> {

    public DayTableAdapter(Context context, int layoutId, List<TableBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void bindView(int position, BaseItemAdapter.ViewHolder2 holder, TableBean tableBean) {
        // Row views are looked up by id through the holder on every bind, so each of these ids
        // must exist in the row layout passed to the constructor.
        TextView tv_time_day_item = (TextView) holder.findView(R.id.tv_time_day_item);
        LinearLayout lLayout_home_use_item = (LinearLayout) holder.findView(R.id.lLayout_home_use_item);
        TextView tv_home_use_item = (TextView) holder.findView(R.id.tv_home_use_item);
        LinearLayout lLayout_sun_energy_item = (LinearLayout) holder.findView(R.id.lLayout_sun_energy_item);
        TextView tv_sun_energy_item = (TextView) holder.findView(R.id.tv_sun_energy_item);
        LinearLayout lLayout_recharge_item = (LinearLayout) holder.findView(R.id.lLayout_recharge_item);
        TextView tv_recharge_item = (TextView) holder.findView(R.id.tv_recharge_item);
        LinearLayout lLayout_release_item = (LinearLayout) holder.findView(R.id.lLayout_release_item);
        TextView tv_release_item = (TextView) holder.findView(R.id.tv_release_item);
        LinearLayout lLayout_self_use_item = (LinearLayout) holder.findView(R.id.lLayout_self_use_item);
        TextView tv_self_use_release_item = (TextView) holder.findView(R.id.tv_self_use_release_item);

        tv_time_day_item.setText(tableBean.getTime());
        // All five pairs follow the same rule. For example, a bean with isShowChant2 false and the
        // other flags true renders four value blocks and collapses the second.
        setChantVisible(tableBean.isShowChant1(), lLayout_home_use_item, tv_home_use_item,
                        tableBean.getChant1());
        setChantVisible(tableBean.isShowChant2(), lLayout_sun_energy_item, tv_sun_energy_item,
                        tableBean.getChant2());
        setChantVisible(tableBean.isShowChant3(), lLayout_recharge_item, tv_recharge_item,
                        tableBean.getChant3());
        setChantVisible(tableBean.isShowChant4(), lLayout_release_item, tv_release_item,
                        tableBean.getChant4());
        setChantVisible(tableBean.isShowChant5(), lLayout_self_use_item,
                        tv_self_use_release_item, tableBean.getChant5());

    }

    /**
     * GONE removes the block from the layout so the row closes up, and its text is left unchanged.
     * When shown, a null Float becomes the text "null" through String.valueOf, and 2.5f becomes
     * "2.5".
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
