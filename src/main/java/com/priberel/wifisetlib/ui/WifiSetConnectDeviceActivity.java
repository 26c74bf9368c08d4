/*
 * Screen that tells the user whether the phone is on a Wi-Fi network whose SSID starts with SG,
 * and guides them there. It chooses between a fail layout and a success layout that is inflated on
 * first use. This choice is made on each resume and on each recheck click, so returning from the
 * system Wi-Fi settings refreshes the view. A receiver registered in onCreate and unregistered in
 * onDestroy watches Wi-Fi changes and asks for confirmation when Wi-Fi is turned off while the
 * fail layout is hidden. From the success view the user moves on to
 * WifiSetSettingPasswordActivity, and its OK result closes this screen with OK as well.
 */
package com.priberel.wifisetlib.ui;

import common.DialogFactory;
import common.SsidHolder;
import common.WifiUtils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priberel.wifisetlib.AppResources;

import java.util.HashMap;

public class WifiSetConnectDeviceActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView wifiSettingButton;
    private LinearLayout failLayout;
    private LinearLayout successLayout;
    private ViewStub successStub;
    private TextView recheckView;
    private TextView toConnectView;
    /**
     * The SSID is handed over through SsidHolder instead of an intent extra, and the activity is
     * started without a request code.
     */
    public static void start(Context context, String ssid){
        SsidHolder.setSsid(ssid);
        Intent intent = new Intent(context, WifiSetConnectDeviceActivity.class);
        context.startActivity(intent);
    }
    /**
     * Request code 100 matches WifiSetSettingPasswordActivity.start. When that screen finishes
     * with RESULT_OK after the whole chain succeeded, this screen passes RESULT_OK on and closes,
     * so the flow unwinds in one go.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_wifi_set_connect_device);
        handler = new Handler();
        initViews();
        bindListeners();
        registerWifiReceiver();
    }
    /**
     * Checked on every resume, so coming back from the system Wi-Fi settings updates which layout
     * is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateStatus();
    }
    private void initViews() {
        backButton = findViewById(AppResources.Id.iv_back);
        TextView tvTitle = findViewById(AppResources.Id.tv_title);
        ImageView ivWifiOsSet = findViewById(AppResources.Id.iv_wifi_os_set);
        tvTitle.setText(AppResources.StringRes.I18N_COMMON_PHONE_DEVICE_WIFI);
        // Picks the localized settings illustration: the plain drawable for a zh language, the _en
        // one otherwise.
        if (isChinese(this)) {
            ivWifiOsSet.setImageResource(AppResources.DrawableRes.wifi_os_set);
        } else {
            ivWifiOsSet.setImageResource(AppResources.DrawableRes.wifi_os_set_en);
        }
        wifiSettingButton = findViewById(AppResources.Id.tv_wifi_setting);
        failLayout = (LinearLayout) findViewById(AppResources.Id.ll_wifi_connect_fail);
        successStub = findViewById(AppResources.Id.vs_connect_suc);
        TextView tvTip1 = findViewById(AppResources.Id.tv_tip1);
        HashMap<String, Integer> keywords = new HashMap<>();
        // Both phrases inside the first tip are drawn in opaque black (ARGB 0xFF000000).
        keywords.put(getString(AppResources.StringRes.I18N_COMMON_PHONE_WIFI_FUNCTION), 0xFF000000);
        keywords.put(getString(AppResources.StringRes.I18N_COMMON_BEGINNING_SG), 0xFF000000);
        WifiUtils.highlightKeywords(tvTip1, tvTip1.getText().toString(), keywords);
    }
    private void bindListeners() {
        backButton.setOnClickListener(this);
        wifiSettingButton.setOnClickListener(this);
    }
    /**
     * Connected means Wi-Fi is connected and the SSID starts with SG; anything else shows the fail
     * layout.
     */
    private void updateStatus() {
        if (isSgWifiConnected(this)) {
            showSuccessView();
        } else {
            showFailView();
        }
    }

    WifiConnectChangedReceiver connectReceiver;

    protected Handler handler;

    /**
     * Listens for Wi-Fi network state, Wi-Fi on/off and general connectivity changes. onDestroy
     * unregisters the receiver through this same field.
     */
    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectReceiver = new WifiConnectChangedReceiver();
        registerReceiver(connectReceiver, filter);
    }

    public class WifiConnectChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Only the disabled state triggers the prompt; a missing extra reads as 0 and matches
            // no handled case.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (extraWifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        showDisconnectDialog();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:

                        break;
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    String extraInfo = networkInfo.getExtraInfo();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (isConnected && extraInfo != null && extraInfo.startsWith("SG")) {
                    }
                }
            }
        }
    }
    private void showSuccessView() {
        failLayout.setVisibility(View.GONE);
        // A ViewStub can inflate only once, so successLayout also marks that inflation and the
        // one-time text setup already happened; later calls just make it visible.
        if (successLayout == null) {
            successStub.inflate();
            successLayout = findViewById(AppResources.Id.ll_wifi_connect_success);
            recheckView = findViewById(AppResources.Id.tv_recheck);
            toConnectView = findViewById(AppResources.Id.tv_wifi_to_connect);

            TextView tvNetworkName = findViewById(AppResources.Id.tv_sg_wifi_name);
            TextView tvName = findViewById(AppResources.Id.tv_sg_name);
            String ssid = WifiUtils.getCurrentSsid(this);
            // strip the surrounding quotes of the reported SSID
            if (!TextUtils.isEmpty(ssid) && ssid.length() > 2) {
                // For a reported value "SG-01" in quotes (7 characters) this keeps indices 1 to 5,
                // giving SG-01; empty values, or values of two characters or fewer, are shown
                // unchanged.
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            tvNetworkName.setText(ssid);
            tvName.setText(ssid);

            TextView tvTip2 = findViewById(AppResources.Id.tv_tip2);
            HashMap<String, Integer> keywords = new HashMap<>();
            keywords.put(getString(AppResources.StringRes.I18N_COMMON_INVERTER_WIFI), 0xFF000000);
            WifiUtils.highlightKeywords(tvTip2, tvTip2.getText().toString(), keywords);
        }
        successLayout.setVisibility(View.VISIBLE);
        // Listeners are set again on every call; the recheck and connect views exist only after
        // the stub has been inflated.
        recheckView.setOnClickListener(this);
        toConnectView.setOnClickListener(this);
    }
    private void showFailView() {
        failLayout.setVisibility(View.VISIBLE);
        // Null until the success view has been shown once, so before that there is nothing to
        // hide.
        if (successLayout != null) {
            successLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectReceiver);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            finish();
        }
        // If no activity handles the system Wi-Fi settings intent, the exception is caught and the
        // click does nothing.
        if (v.equals(wifiSettingButton)) {
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (ActivityNotFoundException e) {
            }
        }
        else if (v.equals(recheckView)) {
            // recheckView and toConnectView stay null until the success view is inflated, so these
            // branches cannot match before then.
            onRecheck();
        }
        else if (v.equals(toConnectView)) {
            gotoSetPassword();
        }
    }
    private void onRecheck() {
        updateStatus();
    }
    private void gotoSetPassword() {
        WifiSetSettingPasswordActivity.start(this);
    }
    /**
     * Requires both an active Wi-Fi connection and an SSID that starts with SG. Unlike the method
     * of the same name in WifiSetSettingPasswordActivity, it shows no toast.
     */
    private static boolean isSgWifiConnected(Context context) {
        if (WifiUtils.isWifiConnected(context)) {
            if (WifiUtils.ssidStartsWith(context, "SG")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    private void showDisconnectDialog() {
        // Warns only while the fail layout is not visible, since otherwise the user already sees
        // the disconnected state.
        if (failLayout.getVisibility() != View.VISIBLE) {
            DialogFactory.showConfirmDialog(this, false,
                    getString(AppResources.StringRes.I18N_COMMON_PROMPT), getString(AppResources.StringRes.I18N_COMMON_WIFI_DISCONNECTED),
                    getString(AppResources.StringRes.I18N_COMMON_CANCLE), getString(AppResources.StringRes.I18N_COMMON_DETERMINE),
                    new DialogFactory.DialogButtonListener() {
                        @Override
                        public void onButtonClick(AlertDialog dialog, int button) {
                            // Button 0 only closes the dialog; any other button also switches the
                            // screen to the fail layout.
                            if (button == 0) {
                                dialog.dismiss();
                            } else {
                                showFailView();
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }
}
