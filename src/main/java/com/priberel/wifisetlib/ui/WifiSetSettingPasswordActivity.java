/*
 * Screen that lists the networks reported by WiFiConfig and passes the chosen network's name and
 * password to it, while the phone is joined to a Wi-Fi network whose SSID starts with SG. A scan
 * is started after creation, on the refresh button, and after a connect attempt once the SG
 * network comes back. Results arrive through the WiFiCallback methods, which replace the list,
 * close the loading dialog and re-enable buttons. The pendingConnect flag links those callbacks to
 * the connectivity receiver: success or timeout sets it, and the next SG Wi-Fi connection then
 * triggers one rescan. The next button opens WifiSetConnectNetworkActivity, and its OK result is
 * passed back up.
 */
package com.priberel.wifisetlib.ui;

import common.DialogFactory;
import common.WifiUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priberel.wifisetlib.AppResources;
import panda.app.householdpowerplants.view.DividerItemDecoration;
import com.priberel.wifisetlib.config.WiFiConfig;

import java.util.List;

public class WifiSetSettingPasswordActivity extends BaseActivity implements View.OnClickListener, WiFiConfig.WiFiCallback {
    private String className = getClass().getSimpleName();
    private ImageView backButton;
    private TextView titleView;
    private View refreshButton;
    private RecyclerView wifiListView;
    private TextView nextButton;
    private List<WiFiConfig.SsidItemBean> ssidList;
    private SsidAdapter wifiAdapter;
    private WiFiConfig wifiConfig;
    private boolean openNetwork;

    /**
     * Started for result with request code 100, the same code the caller checks in its
     * onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WifiSetSettingPasswordActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Request code 100 here belongs to WifiSetConnectNetworkActivity; its done button returns
     * RESULT_OK, which this screen forwards before closing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_wifi_set_setting_password);
        initViews();
        initRecycler();
        bindListeners();
        registerNetworkReceiver();
    }

    private void initViews() {
        backButton = findViewById(AppResources.Id.iv_back);
        titleView = findViewById(AppResources.Id.tv_title);
        refreshButton = findViewById(AppResources.Id.refresh_wifi);
        wifiListView = findViewById(AppResources.Id.rv_wifi_list);
        nextButton = findViewById(AppResources.Id.btn_next);
        // Tints every image under the content root with the theme's primary color, leaving the
        // back button untinted.
        tintImages((ViewGroup) findViewById(android.R.id.content), backButton);
    }

    private void initRecycler() {
        titleView.setText(AppResources.StringRes.I18N_COMMON_SET_LIB_HOMECONNECT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        wifiListView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getResources().getDrawable(AppResources.DrawableRes.shape_divider_line),
                false, true);
        wifiListView.addItemDecoration(dividerItemDecoration);
        wifiAdapter = new SsidAdapter();
        wifiListView.setAdapter(wifiAdapter);
        // WiFiConfig receives this activity as its WiFiCallback, so scan and connect outcomes come
        // back through the onScan and onConnect methods below.
        wifiConfig = new WiFiConfig(this);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }
    /**
     * The first scan waits until creation is complete and runs only on an SG network; otherwise
     * isSgWifiConnected shows the connect hint.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isSgWifiConnected()) {
            refreshWifiList();
        }
    }

    private NetworkChangeReceiver networkReceiver;
    private void registerNetworkReceiver() {
        // The receiver is created once and reused; onDestroy unregisters this same instance.
        if (networkReceiver == null) networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only an active, connected Wi-Fi network counts. isSgWifiConnected is evaluated first
            // and may show its hint toast. When it passes and a connect is pending, the flag is
            // cleared before rescanning, so the rescan happens once.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && networkInfo.isConnected()) {
                if (isSgWifiConnected() && pendingConnect) {
                    pendingConnect = false;
                    refreshWifiList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            finish();
        } else if (v.getId() == nextButton.getId()) {
            String nextSsid = "";
            // Keeps the SSID of the last selected item in the list; if no item is selected, an
            // empty name is passed on.
            for (WiFiConfig.SsidItemBean bean : ssidList) {
                nextSsid = bean.isSelected() ? bean.getSsid() : nextSsid;
            }
            WifiSetConnectNetworkActivity.start(this, nextSsid);
        } else if (v.getId() == refreshButton.getId()) {
            if (isSgWifiConnected()) {
                refreshWifiList();
            }
        }
    }

    /**
     * Set after a connect attempt reports success or timeout. It stays set until the receiver
     * rescans, or a new attempt, scan result or failure clears it.
     */
    private boolean pendingConnect;
    /**
     * Used for rows whose auth marks them as open. It sends an empty password and shows a
     * non-cancelable loading dialog that a connect callback later closes.
     */
    private void connectOpenWifi(String ssid) {
        dismissLoading();
        showLoading(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_SETTING_SETTING), false);
        pendingConnect = false;
        wifiConfig.connect(openNetwork, ssid, "");
    }

    class SsidAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((SsidViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        public SsidViewHolder inflateItem(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getBaseContext())
                    .inflate(AppResources.Layout.adapter_ssid_list_item, parent, false);
            return new SsidViewHolder(view);
        }

        public void bindItem(SsidViewHolder holder, int position) {
            WiFiConfig.SsidItemBean item = ssidList.get(position);
            holder.nameView.setText(item.getSsid());
            holder.selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            // A missing auth string, or one containing OPEN, hides authIcon.
            if (TextUtils.isEmpty(item.getAuth()) || item.getAuth().contains("OPEN")) {
                holder.authIcon.setVisibility(View.GONE);
            } else {
                holder.authIcon.setVisibility(View.VISIBLE);
            }
            int rssi;
            // Signal is bucketed by the parsed RSSI: -35 gives wifi1, -50 gives wifi2 and -70
            // gives wifi3. A value that does not parse as an integer, including null, falls back
            // to -10 and so shows wifi1.
            try {
                rssi = Integer.parseInt(item.getRssi());
            } catch (NumberFormatException e) {
                rssi = -10;
            }
            if (rssi >= -40) {
                holder.wifiIconView.setImageResource(AppResources.DrawableRes.wifi1);
            } else if (rssi >= -60) {
                holder.wifiIconView.setImageResource(AppResources.DrawableRes.wifi2);
            } else {
                holder.wifiIconView.setImageResource(AppResources.DrawableRes.wifi3);
            }
            // The bound item is stored as the row's tag, so the shared click listener can read it
            // back.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(item);
        }

        @Override
        public int getItemCount() {
            // Before the first scan result the list is null, and the adapter shows no rows.
            return ssidList == null ? 0 : ssidList.size();
        }

        @Override
        public void onClick(View view) {
            try {
                WiFiConfig.SsidItemBean item = (WiFiConfig.SsidItemBean) view.getTag();
                if (isSgWifiConnected()) {
                    // A row is acted on only while on an SG network. It connects directly only
                    // when the last scan's openNetwork flag is set and the item's auth contains
                    // OPEN; every other row asks for a password.
                    if (openNetwork && !TextUtils.isEmpty(item.getAuth()) && item.getAuth().contains("OPEN")) {
                        connectOpenWifi(item.getSsid());
                    } else {
                        showPasswordDialog(WifiSetSettingPasswordActivity.this, item.getSsid());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class SsidViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedIcon;
        TextView nameView;
        ImageView wifiIconView;
        ImageView authIcon;

        public SsidViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.Id.tv_name);
            wifiIconView = itemView.findViewById(AppResources.Id.iv_wifi_img);
            selectedIcon = itemView.findViewById(AppResources.Id.iv_selected);
            authIcon = itemView.findViewById(AppResources.Id.iv_auth);
        }
    }

    public void showPasswordDialog(Context context, final String ssid) {
        DialogFactory.showInputDialog(context, context.getString(AppResources.StringRes.I18N_COMMON_PLEASE_ENTER_PASSWORD), ssid, new DialogFactory.DialogButtonListener() {
            @Override
            public void onButtonClick(AlertDialog dialog, int button) {
                // The entered text is trimmed first, so surrounding spaces do not count toward the
                // length.
                String clean = ((EditText) dialog.findViewById(AppResources.Id.edit_text)).getText().toString().trim();
                // an empty password is accepted, otherwise it must be 8 to 32 characters
                if (TextUtils.isEmpty(clean) || (clean.length() >= 8 && clean.length() <= 32)) {
                    // Example: "  abcdefg  " trims to seven characters and is rejected with a
                    // toast, while "abcdefgh" (eight) starts the connect. The input dialog is
                    // closed before the loading dialog opens.
                    dialog.dismiss();
                    dismissLoading();
                    showLoading(getString(
                            AppResources.StringRes.I18N_COMMON_SET_LIB_SETTING_SETTING), false);
                        pendingConnect = false;
                        wifiConfig.connect(openNetwork, ssid, clean);
                } else {
                    showToast(getString(
                            AppResources.StringRes.I18N_COMMON_SET_LIB_SETTING_PWD));
                }
            }
        });
    }

    private void refreshWifiList() {
        // Refresh stays disabled until onScanResult or onScanFailed re-enables it, so this button
        // can request only one scan at a time.
        showLoading(getString(AppResources.StringRes.I18N_COMMON_REFRESH_WIFI_LIST), false);
        refreshButton.setEnabled(false);
        wifiConfig.refreshStatus();
    }

    /**
     * Unlike the static check in WifiSetConnectDeviceActivity, a false result also shows the
     * connect hint toast, so callers need no message of their own.
     */
    private boolean isSgWifiConnected() {
        if (WifiUtils.isWifiConnected(this)) {
            if (WifiUtils.ssidStartsWith(this, "SG")) {
                return true;
            } else {
                showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_CONNECT));
                return false;
            }
        } else {
            showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_CONNECT));
            return false;
        }
    }

    /**
     * Success sets pendingConnect, so the next SG Wi-Fi connection triggers a rescan; failure
     * clears it.
     */
    @Override
    public void onConnectSuccess() {
        dismissLoading();
        showToast(getString(AppResources.StringRes.wifi_set_lib_set_pwd_success));
        pendingConnect = true;
    }

    @Override
    public void onConnectFailed() {
        dismissLoading();
        showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_SET));
        pendingConnect = false;
    }

    /**
     * A timeout is treated like success for rescanning: the flag is set, though the toast differs.
     */
    @Override
    public void onConnectTimeout() {
        dismissLoading();
        showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_SET_PWD));
        pendingConnect = true;
    }

    /**
     * Stores the scan's openNetwork flag, which row clicks read later. It then replaces the whole
     * list and re-enables both next and refresh.
     */
    @Override
    public void onScanResult(List<WiFiConfig.SsidItemBean> list, boolean openNetwork) {
        pendingConnect = false;
        nextButton.setEnabled(true);
        this.openNetwork = openNetwork;
        dismissLoading();
        refreshButton.setEnabled(true);
        this.ssidList = list;
        wifiAdapter.notifyDataSetChanged();
        showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_REFRESH_SUCCESSFUL));
    }

    /**
     * The previous list stays in place; only the loading dialog and the refresh button are reset.
     */
    @Override
    public void onScanFailed() {
        dismissLoading();
        refreshButton.setEnabled(true);
        showToast(getString(AppResources.StringRes.I18N_COMMON_SET_LIB_REFRESH_FAILED));
    }
}
