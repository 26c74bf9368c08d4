/*
 * Lets the user pick the default server, the international one or a typed address. It shows the
 * current choice from UrlConfig when opened and writes the choice back there on save. Saving sets
 * both the SG base and the SG web base to the chosen address, empties the plain base and web base
 * URLs, and then closes the screen.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.base.BaseHPActivity;

/**
 * The server the app talks to: the default one, the international one, or an address typed in.
 */
public class AccessAddressActivity extends BaseHPActivity {
    private RadioGroup servers;
    private EditText customUrl;

    public static void start2(Context context) {
        IntentUtil.gotoActivity(context, AccessAddressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_address);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.need_change_url);
        findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        servers = (RadioGroup) findViewById(R.id.rg_server);
        customUrl = (EditText) findViewById(R.id.et_custom_url);
        // The typed address is shown even when another server is chosen, so switching back to
        // custom keeps it.
        customUrl.setText(UrlConfig.getInputUrl());
        // Custom wins when both flags hold, then international; otherwise the default server is
        // checked.
        if (UrlConfig.isUsedCustomUrl()) {
            servers.check(R.id.rb_custom);
        } else if (UrlConfig.isHkApiUrl()) {
            servers.check(R.id.rb_international);
        } else {
            servers.check(R.id.rb_china);
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** Points the app at the chosen server; a custom address that is empty is refused. */
    private void save() {
        String url;
        int checked = servers.getCheckedRadioButtonId();
        if (checked == R.id.rb_custom) {
            url = customUrl.getText().toString().trim();
            if (url.isEmpty()) {
                // Returns before any setting changes, so a refused save leaves UrlConfig as it was
                // and the screen open.
                showShortToast(R.string.I18N_COMMON_INPUT_URL_EMPTY);
                return;
            }
            // Only a custom address is stored as the input URL; picking a built-in server keeps
            // the last typed address.
            UrlConfig.setInputUrl(url);
        } else {
            url = checked == R.id.rb_international ? UrlConfig.HK_API_URL : UrlConfig.DEFAULT_API_URL;
        }
        UrlConfig.setUsedCustomUrl(checked == R.id.rb_custom);
        UrlConfig.setSgBaseUrl(url);
        UrlConfig.setSgBaseWebUrl(url);
        UrlConfig.setBaseUrl("");
        UrlConfig.setBaseWebUrl("");
        finish();
    }
}
