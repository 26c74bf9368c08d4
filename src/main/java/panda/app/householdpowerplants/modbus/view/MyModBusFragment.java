/*
 * Shows the device page: a title, the model and serial number, and a menu list built from two
 * parallel resource arrays. Tapping a row opens Wi-Fi setup, the protocol page, the FAQ page or
 * the version screen. Each time setUserVisibleHint is called, the model and serial text are filled
 * in while the page is visible, and a StopEvent is posted with one code for shown and another for
 * hidden. Exit asks for confirmation first, then closes the Modbus connection, resets the unit id
 * and returns to the login screen with the current account.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.priberel.wifisetlib.ui.WifiSetConnectDeviceActivity;
import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.control.StopEvent;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.modbus.ModbusClient;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * Describe:设备
 */
public class MyModBusFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    @Bind("tv_title")                  TextView mTvTitle;
    @Bind("tv_model_my")               TextView tv_model_my;
    @Bind("tv_sn_my")                  TextView tv_sn_my;
    @Bind("list")                      ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mod_bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This call must come first because mTvTitle and listView are read right after it, and
        // initData below fills the list through listView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_DEVICE);
        initData();
        return v;
    }

    private void initData() {
        // 2、获取资源数组
        String[] iconArray = getResources().getStringArray(R.array.iconMy);
        // The two arrays are parallel: entry i of iconArray names the drawable for title i. The
        // length of titlesArray alone sets how many rows are built, so iconArray needs at least
        // that many entries or the lookup below throws.
        String[] titlesArray = getResources().getStringArray(R.array.titlesMy);

        // 3、迭代并装配
        int l = titlesArray.length;
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < l; i++) {
            // getIdentifier resolves the icon name to a drawable id at run time and gives 0 when
            // no drawable of that name exists.
            int img = getResources().getIdentifier(iconArray[i], "drawable", getContext().getPackageName());
            Map<String, Object> map = new HashMap<>();
            map.put("imgIcon", img);
            map.put("titles", titlesArray[i]);
            data.add(map);
        }
        // 4、定义和设置适配器
        SimpleAdapter adapter = new SimpleAdapter(getContext(), data,
                R.layout.fragment_my_mod_bus_item,
                new String[]{"imgIcon", "titles"}, new int[]{R.id.img_icon, R.id.tv_title});
        // The row order built here is what the position cases 0 to 3 in onItemClick rely on, so
        // reordering titlesMy changes which screen each row opens.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 如果可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so getUserVisibleHint below reads the new value.
        super.setUserVisibleHint(isVisibleToUser);
        StopEvent event = new StopEvent();
        // Model and serial are read again on every show: the model from the saved modbus_name
        // preference (empty text when unset) and the serial from SessionManager.
        if (getUserVisibleHint()) {
            tv_model_my.setText(getString(panda.android.lib.R.string.I18N_COMMON_MODEL) + ": " + PrefsUtil.getString("modbus_name", ""));
            tv_sn_my.setText(getString(panda.android.lib.R.string.I18N_COMMON_S_N) + ": " + SessionManager.deviceSn);
            event.setWHAT(1012);
        } else {
            event.setWHAT(1011);
        }
        // Posted on every visibility change, so subscribers get 1012 when the page is shown and
        // 1011 when it is hidden.
        EventBus.getDefault().post(event);
    }

    @Override
    @OnClick("btn_exit")
    public void exit() {
        // All teardown sits inside onConfirmClick, so the connection and unit id change only after
        // the user confirms.
        DialogUtil.showConfirmDialog(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_LOGOUT_ACCOUNT), new DialogUtil.ConfirmClickListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                // The connection is closed and unitId set back to 0 before login starts, so the
                // next session begins from unit id 0.
                ModbusClient.getInstance().disconnect();
                ModbusClient.unitId = 0;
                dialog.dismiss();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // 当前账号 (empty when nobody has signed in yet)
                intent.putExtra("intent_account", SessionManager.getUserInfo() == null ? "" : SessionManager.getUserInfo().getUser_account());
                IntentUtil.startActivity(getContext(), intent);
                // Finishing the hosting activity takes it off the back stack, so pressing back on
                // the login screen does not return here.
                getActivity().finish();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows map by position: 0 starts Wi-Fi setup with the stored base URL, 1 the protocol
        // page, 2 the FAQ page, 3 the version screen. Any other position does nothing.
        switch (position) {
            case 0:
                WifiSetConnectDeviceActivity.start(getActivity(), UrlConfig.getStoredSgBaseUrl());
                break;
            case 1:
                Intent intent_protocol = new Intent(getActivity(), WebActivity.class);
                Bundle bundle_protocol = new Bundle();
                bundle_protocol.putString("title", getString(panda.android.lib.R.string.mine_protocol));
                // The locale picks the bundled asset: a Chinese locale gets zh.html, every other
                // locale gets en.html.
                if (CommonUtils.isChineseLocale(getContext())){
                    bundle_protocol.putString("url", "file:///android_asset/protocol/zh.html");
                }else{
                    bundle_protocol.putString("url", "file:///android_asset/protocol/en.html");
                }
                intent_protocol.putExtras(bundle_protocol);
                getActivity().startActivity(intent_protocol);
                break;
            case 2:
                Intent intent_faq = new Intent(getActivity(), WebActivity.class);
                Bundle bundle_faq = new Bundle();
                bundle_faq.putString("title", getString(panda.android.lib.R.string.I18N_COMMON_MINE_FAQ));
                // modbus_type defaults to 1 when nothing is stored, so by default the photovoltaic
                // FAQ is chosen by locale. Any other stored value gets the single faq.html with no
                // locale split.
                if (1 == PrefsUtil.getInt("modbus_type", 1)) {
                    if (CommonUtils.isChineseLocale(getContext())) {
                        bundle_faq.putString("url", "file:///android_asset/FAQ/photovoltaic_zh.html");
                    } else {
                        bundle_faq.putString("url", "file:///android_asset/FAQ/photovoltaic_en.html");
                    }
                } else {
                    bundle_faq.putString("url", "file:///android_asset/FAQ/faq.html");
                }
                intent_faq.putExtras(bundle_faq);
                getActivity().startActivity(intent_faq);
                break;
            case 3:
                IntentUtil.gotoActivity(getActivity(), VersionActivity.class);
                break;
        }
    }
}
