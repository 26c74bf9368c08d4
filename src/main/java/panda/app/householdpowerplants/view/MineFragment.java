package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * The "mine" tab: my plant, my installer and the settings, each a row (layout mine_item_new).
 */
public class MineFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    private static final int[] TITLES = {R.string.I18N_COMMON_MY_PLANT, R.string.I18N_COMMON_MY_INSTALLER, R.string.I18N_COMMON_SET};
    private static final Class<?>[] SCREENS = {PowerStationEquipmentInformationActivity.class, MyInstallerActivity.class,
            SettingActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<Integer>(inflater.getContext(), R.layout.mine_item_new, new Integer[]{0, 1, 2}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.mine_item_new, parent, false);
                    convertView.setTag(new ViewHolder2(convertView));
                }
                ((ViewHolder2) convertView.getTag()).titleView.setText(TITLES[position]);
                return convertView;
            }
        });
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentUtil.gotoActivity(getActivity(), SCREENS[position]);
    }

    /** The views of a row: a blank above it, its icon, its title and its message. */
    public static class ViewHolder2 {
        public final View blankView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView msgView;

        public ViewHolder2(View row) {
            blankView = row.findViewById(R.id.blank_view);
            iconView = (ImageView) row.findViewById(R.id.icon);
            titleView = (TextView) row.findViewById(R.id.title);
            msgView = (TextView) row.findViewById(R.id.msg);
        }
    }
}
