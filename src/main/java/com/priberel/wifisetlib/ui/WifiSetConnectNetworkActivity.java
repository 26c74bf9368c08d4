/*
 * Final confirmation screen of the setup chain. It shows the network name passed in the wifiName
 * extra and a tip with a highlighted phrase. It is started for result with request code 100. The
 * done button reports RESULT_OK, which WifiSetSettingPasswordActivity passes back up, while the
 * back button closes it with no result set.
 */
package com.priberel.wifisetlib.ui;

import common.WifiUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priberel.wifisetlib.AppResources;

import java.util.HashMap;

public class WifiSetConnectNetworkActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView doneButton;
    /**
     * Callers get the result in onActivityResult under request code 100; the SSID travels in the
     * wifiName extra that initViews reads.
     */
    public static void start(Activity activity, String ssid) {
        Intent intent = new Intent(activity, WifiSetConnectNetworkActivity.class);
        intent.putExtra("wifiName", ssid);
        activity.startActivityForResult(intent, 100);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_wifi_set_connect_network);
        initViews();
        bindListeners();
    }
    private void initViews() {
        TextView tvTitle = findViewById(AppResources.Id.tv_title);
        tvTitle.setText(AppResources.StringRes.I18N_COMMON_SET_LIB_HOMECONNECT);
        backButton = findViewById(AppResources.Id.iv_back);
        doneButton = findViewById(AppResources.Id.btn_done);
        TextView tvName = findViewById(AppResources.Id.tv_sg_name);
        tvName.setText(getIntent().getStringExtra("wifiName"));
        TextView tvCanDisconnect = findViewById(AppResources.Id.tv_can_disconnect);
        HashMap<String, Integer> keywords = new HashMap<>();
        keywords.put(getString(AppResources.StringRes.I18N_COMMON_DISCONNECT), 0xFF000000);
        WifiUtils.highlightKeywords(tvCanDisconnect, tvCanDisconnect.getText().toString(), keywords);
    }
    private void bindListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Views are told apart by id. Finishing without setResult leaves the caller with the
        // default cancelled result.
        if (v.getId() == backButton.getId()) {
            finish();
        } else if (v.getId() == doneButton.getId()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
