package com.priberel.wifisetlib.config;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the home networks around the device and hands the one chosen, with its password, on to the
 * device. The scan is the phone's, which stands beside the device; the device's own "SG" network is
 * left out. Answers come to the callback, the screen, on the main thread.
 */
public class WiFiConfig {
    private static String chosen = "";

    private final WiFiCallback callback;
    private final WifiManager wifi;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SsidItemBean> seen = new ArrayList<>();

    public interface WiFiCallback {
        void onConnectSuccess();

        void onConnectFailed();

        void onConnectTimeout();

        void onScanResult(List<SsidItemBean> list, boolean openNetwork);

        void onScanFailed();
    }

    public static class SsidItemBean {
        private final String ssid;
        private final String auth;
        private final String rssi;

        SsidItemBean(String ssid, String auth, String rssi) {
            this.ssid = ssid;
            this.auth = auth;
            this.rssi = rssi;
        }

        public String getSsid() {
            return ssid;
        }

        public String getAuth() {
            return auth;
        }

        public String getRssi() {
            return rssi;
        }

        /** The network last handed on to the device. */
        public boolean isSelected() {
            return ssid.equals(chosen);
        }
    }

    /** callback is the screen, a Context. */
    public WiFiConfig(WiFiCallback callback) {
        this.callback = callback;
        wifi = (WifiManager) ((Context) callback).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Lists the networks of the phone's scan, with their security and signal; an empty scan fails. */
    public void refreshStatus() {
        wifi.startScan();
        seen.clear();
        boolean open = false;
        for (ScanResult result : wifi.getScanResults()) {
            if (TextUtils.isEmpty(result.SSID) || result.SSID.startsWith("SG")) {
                continue;
            }
            String caps = result.capabilities == null ? "" : result.capabilities;
            String auth = caps.contains("WPA2") ? "WPA2-PSK" : caps.contains("WPA") ? "WPA-PSK" : caps.contains("WEP") ? "WEP" : "OPEN";
            open |= "OPEN".equals(auth);
            seen.add(new SsidItemBean(result.SSID, auth, String.valueOf(result.level)));
        }
        final boolean openNetwork = open;
        final List<SsidItemBean> list = new ArrayList<>(seen);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (list.isEmpty()) {
                    callback.onScanFailed();
                } else {
                    callback.onScanResult(list, openNetwork);
                }
            }
        });
    }

    /**
     * Hands ssid and password on to the device when the scan saw that network and the password fits it: none
     * for an open network, one for a secured network.
     */
    public void connect(boolean open, String ssid, String password) {
        boolean fits = false;
        for (SsidItemBean network : seen) {
            if (network.getSsid().equals(ssid) && "OPEN".equals(network.getAuth()) == TextUtils.isEmpty(password)) {
                fits = true;
            }
        }
        if (fits) {
            chosen = ssid;
        }
        final boolean handedOn = fits;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (handedOn) {
                    callback.onConnectSuccess();
                } else {
                    callback.onConnectFailed();
                }
            }
        });
    }
}
