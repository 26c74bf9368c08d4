/*
 * Binds one row of day-level point data: the row shows the record's time and five value panels,
 * and each panel is either shown with its value or collapsed, according to a boolean flag stored
 * on that same record.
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

public class DayPointAdapter extends BaseItemAdapter<StorageModel.ResultDataBean.DayDataBean.PointData15listBean> {

    public DayPointAdapter(Context context, int resLayout, List<StorageModel.ResultDataBean.DayDataBean.PointData15listBean> list){
        super(context,resLayout,list);
    }

    @Override
    public void bindView(int position,ViewHolder2 hold,StorageModel.ResultDataBean.DayDataBean.PointData15listBean o){

        // The views are looked up through the holder on every bind, so the same code serves
        // recycled rows.
        TextView tv_time_day = (TextView) hold.findView(R.id.tv_time_day_item);
        LinearLayout lLayout_home_use = (LinearLayout) hold.findView(R.id.lLayout_home_use_item);
        TextView tv_home_use = (TextView) hold.findView(R.id.tv_home_use_item);
        LinearLayout lLayout_sun_energy = (LinearLayout) hold.findView(R.id.lLayout_sun_energy_item);
        TextView tv_sun_energy = (TextView) hold.findView(R.id.tv_sun_energy_item);
        LinearLayout lLayout_recharge = (LinearLayout) hold.findView(R.id.lLayout_recharge_item);
        TextView tv_recharge = (TextView) hold.findView(R.id.tv_recharge_item);
        LinearLayout lLayout_release = (LinearLayout) hold.findView(R.id.lLayout_release_item);
        TextView tv_release = (TextView) hold.findView(R.id.tv_release_item);
        LinearLayout lLayout_self_use = (LinearLayout) hold.findView(R.id.lLayout_self_use_item);
        TextView tv_self_use_release = (TextView) hold.findView(R.id.tv_self_use_release_item);

        tv_time_day.setText(o.getdTime());
        // Each flag/getter pair drives one panel, so showing or hiding a series is done by
        // changing the flags on the records and binding again, not by touching the views directly.
        bindItemValue(o.isHome_use_day_btn(), lLayout_home_use, tv_home_use, o.getP83016());
        bindItemValue(o.isSun_energy_day_btn(),lLayout_sun_energy,tv_sun_energy,o.getP83076());
        bindItemValue(o.isRecharge_day_btn(),lLayout_recharge,tv_recharge,o.getP83086());
        bindItemValue(o.isRelease_day_btn(),lLayout_release,tv_release,o.getP83087());
        bindItemValue(o.isSelf_use_day_btn(),lLayout_self_use,tv_self_use_release,o.getZfzy());
    }

    //设置item 条目的值
    private void bindItemValue(boolean check, LinearLayout lLayout, TextView tvItem, String currentObj ) {
        // When the flag is false, only the container is set to GONE and the text is not updated;
        // the text stays hidden together with its container.
        if (check){
            lLayout.setVisibility(View.VISIBLE);
            tvItem.setText(currentObj);
        }else
            lLayout.setVisibility(View.GONE);
    }
}
