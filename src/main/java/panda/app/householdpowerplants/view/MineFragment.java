/*
 * Builds the "mine" tab as a plain ListView over the fixed FUNCTIONS table. The adapter draws each
 * row from the entry at its position, and onItemClick reads that same entry's type to choose the
 * screen to open. A row's look and its action therefore always come from one array element. Rows
 * are reused through a ViewHolder2 kept in each row's tag.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.model.FunctionBean;
import panda.app.householdpowerplants.model.FunctionBean.FunctionTyp;
import panda.app.householdpowerplants.modbus.view.WebActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * The "mine" tab: my plant, my installer, the device's WiFi, the FAQ, feedback and the settings, each a row with
 * its icon (layout mine_item_new).
 */
public class MineFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * The order here is the order on screen. getView and onItemClick both index this array by
     * position, so a new row needs an entry here and, for a new type, a case in onItemClick.
     */
    private static final FunctionBean[] FUNCTIONS = {
            new FunctionBean(FunctionTyp.MYPLANT, R.drawable.my_plant, R.string.I18N_COMMON_MY_PLANT),
            new FunctionBean(FunctionTyp.INSTALLER, R.drawable.my_installer, R.string.I18N_COMMON_MY_INSTALLER),
            new FunctionBean(FunctionTyp.WIFISETTING, R.drawable.my_wifi, R.string.I18N_COMMON_MINE_WIFI_SETTING),
            new FunctionBean(FunctionTyp.FAQ, R.drawable.my_faq, R.string.I18N_COMMON_MINE_FAQ),
            new FunctionBean(FunctionTyp.FEEDBACK, R.drawable.my_feedback, R.string.I18N_COMMON_FEEDBACK),
            new FunctionBean(FunctionTyp.SETTING, R.drawable.my_setting, R.string.I18N_COMMON_SET)};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // The layout given to ArrayAdapter serves only ArrayAdapter's own getView, which is
        // overridden here.
        list.setAdapter(new ArrayAdapter<FunctionBean>(inflater.getContext(), R.layout.mine_item_new, FUNCTIONS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated and its views are looked up once; a recycled row brings
                // its holder in its tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.mine_item_new, parent, false);
                    convertView.setTag(new ViewHolder2(convertView));
                }
                ViewHolder2 holder = (ViewHolder2) convertView.getTag();
                // Every row is set in full, because a recycled view may still carry another row's
                // state. The blank spacer is always hidden, and msgView is left as the layout has
                // it.
                holder.blankView.setVisibility(View.GONE);
                holder.iconView.setImageResource(FUNCTIONS[position].getImgRes());
                holder.titleView.setText(FUNCTIONS[position].getTextRes());
                return convertView;
            }
        });
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the entry's type, not its position, so reordering FUNCTIONS keeps each
        // row's action.
        switch (FUNCTIONS[position].getFunctionTyp()) {
            case MYPLANT:
                IntentUtil.gotoActivity(getActivity(), PowerStationEquipmentInformationActivity.class);
                break;
            case INSTALLER:
                IntentUtil.gotoActivity(getActivity(), MyInstallerActivity.class);
                break;
            case WIFISETTING:
                // The WiFi setup screen receives the base URL stored in UrlConfig.
                WifiSetConnectDeviceActivity.start(getActivity(), UrlConfig.getStoredSgBaseUrl());
                break;
            case FAQ:
                Intent faq = new Intent(getActivity(), WebActivity.class);
                faq.putExtra("title", getString(R.string.I18N_COMMON_MINE_FAQ));
                // The FAQ is a local HTML page in the app's assets, shown by WebActivity with the
                // title and url extras.
                faq.putExtra("url", "file:///android_asset/FAQ/faq.html");
                startActivity(faq);
                break;
            case FEEDBACK:
                IntentUtil.gotoActivity(getActivity(), FeedbackActivity.class);
                break;
            case SETTING:
                IntentUtil.gotoActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    /** The views of a row: a blank above it, its icon, its title and its message. */
    public static class ViewHolder2 {
        public final View blankView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView msgView;

        /**
         * Looks each view up by id once per inflated row; the casts assume the layout's views have
         * these types.
         */
        public ViewHolder2(View row) {
            blankView = row.findViewById(R.id.blank_view);
            iconView = (ImageView) row.findViewById(R.id.icon);
            titleView = (TextView) row.findViewById(R.id.title);
            msgView = (TextView) row.findViewById(R.id.msg);
        }
    }
}
