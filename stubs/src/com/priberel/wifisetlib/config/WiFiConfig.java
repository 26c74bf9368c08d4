// Plain stand-in of the device's WiFi module link (a device): the device here sees a small list of home networks, each with its password, and is set to the one it is given.
package com.priberel.wifisetlib.config;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Asks the device for the networks it sees and sets the one it joins; answers come on the main thread. */
public class WiFiConfig {
    private static final String[][] NETWORKS = {
            {"HomeNet", "WPA2-PSK", "-45", "home12345"},
            {"HomeNet-Garage", "WPA2-PSK", "-58", "garage2024"},
            {"Guest", "OPEN", "-70", ""},
    };
    private static String joined = "";

    private final WiFiCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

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

        public boolean isSelected() {
            return ssid.equals(joined);
        }
    }

    public WiFiConfig(WiFiCallback callback) {
        this.callback = callback;
    }

    /** Scans: the device reports the networks it sees, and that it may join open ones. */
    public void refreshStatus() {
        final List<SsidItemBean> list = new ArrayList<>();
        for (String[] network : NETWORKS) {
            list.add(new SsidItemBean(network[0], network[1], network[2]));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanResult(list, true);
            }
        });
    }

    /** Joins ssid when it is one the device sees and the password is that network's (empty for an open one). */
    public void connect(boolean open, String ssid, String password) {
        boolean joinedNow = false;
        for (String[] network : NETWORKS) {
            if (network[0].equals(ssid) && network[3].equals(password)) {
                joined = ssid;
                joinedNow = true;
            }
        }
        final boolean success = joinedNow;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onConnectSuccess();
                } else {
                    callback.onConnectFailed();
                }
            }
        });
    }
}
