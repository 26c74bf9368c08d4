/*
 * Base activity that, while in the foreground, checks the active Wi-Fi network every 2 seconds.
 * When the network changes to a different one whose name contains ssidKeyword, it sets
 * ModbusClient.unitId to 0 and relaunches the login screen. A Timer thread posts to wifiHandler,
 * which runs handleWifiChange on the main thread. onResume starts the timer and onPause stops it.
 * An EventBus Message with what 7788 also stops scanning until the next onResume.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import panda.android.lib.R;
import panda.android.lib.base.ui.AbstractBaseActivity;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.modbus.ModbusClient;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.view.LoginActivity;

/**
 * 监听wifi切换的Activity
 */
public abstract class WifiListenerActivity extends AbstractBaseActivity {

    private TimerTask scanTask;
    private Handler wifiHandler;
    /**
     * Starts empty, so the first network this instance sees is only recorded and is never treated
     * as a switch.
     */
    private String lastSsid = "";
    private String ssidKeyword = "SG";
    private Timer scanTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

            //wifi状态切换处理
            wifiHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    handleWifiChange();
                }
            };

    }

    private void startScan() {
        scanTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a message; the network check itself runs on the
                // thread that created wifiHandler.
                wifiHandler.sendEmptyMessage(1);
            }
        };
        scanTimer = new Timer();
        // The first check runs at once, then every 2000 ms until stopScan cancels it.
        scanTimer.schedule(scanTask, 0, 2000);
    }

    public void onEventMainThread(Message message) {
        // Only the 7788 code stops scanning; any other Message event is ignored.
        if (message.what == 7788) {
            stopScan();
        }
    }

    private void handleWifiChange() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conn.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetInfo
                .isConnected()) {
            Bundle bundle = NetworkUtil.getWifiInfoBundle();
            if (bundle == null) {
                return;
            }
            String ssid = bundle.getString("myssid");
            String extraSSid = bundle.getString("extraSSid");
            // When myssid is empty, extraSSid is used instead, or an empty string if that is empty
            // too.
            if (TextUtil.isEmpty(ssid)) {
                ssid = TextUtil.isEmpty(extraSSid) ? "" : extraSSid;
            }
            // Example: with lastSsid SG-A, joining SG-B triggers the relaunch, while joining Home
            // only records Home. A later move from Home to SG-A then triggers it too, since only
            // the new name is checked for the keyword.
            if (ssid.contains(ssidKeyword)) {
                if (!TextUtil.isEmpty(lastSsid)) {
                    if (!ssid.equals(lastSsid)) {
                        DevUtil.showInfo(this, getString(R.string.I18N_COMMON_SWITCH_EXIT));
                        lastSsid = ssid;
                        ModbusClient.getInstance();
                        ModbusClient.unitId = 0;
                        // The login screen opens one second later with isChangeWifi set, and this
                        // activity then finishes.
                        wifiHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Intent intent = new Intent(WifiListenerActivity.this, LoginActivity.class);
                                intent.putExtra("isChangeWifi", true);
                                IntentUtil.startActivity(WifiListenerActivity.this, intent);
                                finish();

                            }
                        }, 1000);
                    }
                } else {
                    lastSsid = ssid;
                }
            } else {
                lastSsid = ssid;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
            stopScan();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void stopScan() {
        // A null timer means no scan is running, so a second call, as onPause can make after a
        // 7788 event, does nothing.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTask.cancel();
            scanTask = null;
            scanTimer = null;
        }
    }
}
