/*
 * Shows each repair record as one line of text: its creation time, reformatted for display,
 * followed by a fixed order tip string.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.util.TimeUtil;
import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.adapter.BaseItemAdapter;
import panda.app.householdpowerplants.model.RepairModel;

public class RepairAdapter extends BaseItemAdapter<RepairModel> {
    private Context context;

    public RepairAdapter(Context context, int resLayoutId, List<RepairModel> mDatas) {
        super(context, resLayoutId, mDatas);
        this.context = context;
    }

    @Override
    public void bindView(int position, BaseItemAdapter.ViewHolder2 holder, RepairModel mData) {
        TextView textView = (TextView) holder.findView(com.sungrow.isolarhome.R.id.show_custom_tips);
        String date = mData.getCreate_time();
        // create_time is parsed with the pattern yyyy-MM-dd HH:mm:ss and rewritten in the
        // localized date format; the format and the tip text are both read through the application
        // context.
        textView.setText(TimeUtil.stringToString(date, "yyyy-MM-dd HH:mm:ss", MainApplication.getAppContext().getString(R.string.I18N_COMMON_DATE_FORMAT)) + MainApplication.getAppContext().getString(R.string.I18N_COMMON_ORDER_TIP));
    }
}
