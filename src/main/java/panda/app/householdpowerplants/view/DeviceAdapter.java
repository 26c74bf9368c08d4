/*
 * Binds each DeviceModel row to a single text cell that shows the device name, styled as chosen or
 * not from the model's select flag. Taps are passed on by row position to the OnSelectListener
 * given at construction. The adapter never changes the flag itself, so the listener has to update
 * the models and have the list redrawn before the styling can change.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import java.util.List;

import panda.app.householdpowerplants.adapter.BaseItemAdapter;
import panda.app.householdpowerplants.model.DeviceModel;

public class DeviceAdapter extends BaseItemAdapter<DeviceModel> {
    private final Context context;
    private DeviceAdapter.OnSelectListener listener;

    public DeviceAdapter(Context context, int resLayoutId, List<DeviceModel> mDatas, DeviceAdapter.OnSelectListener listener) {
        super(context, resLayoutId, mDatas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(final int position, BaseItemAdapter.ViewHolder2 holder, DeviceModel mData) {
        TextView tv = (TextView) holder.findView(R.id.tv_modbus);
        // Both branches set the background and the text color together, so a reused row view never
        // keeps the other state's look.
        if (mData.isSelect()) {
            tv.setBackgroundResource(R.drawable.open_shape_yes);
            tv.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        } else {
            tv.setBackgroundResource(R.drawable.open_shape_no);
            tv.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_normal));
        }

        tv.setText(mData.getDevice_name());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceAdapter.this.listener.onSelect(position);
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
