/*
 * Runs the two exchanges with the device, a network scan and a credential set, each on its own
 * short-lived thread. Each thread opens a fresh socket through ask, reads the reply lines and then
 * posts one callback to the main thread. refreshStatus parses the scan lines into SsidItemBean
 * objects. connect sends a SET and, on an OK reply, records the network in a static field. Every
 * bean's isSelected reads that field on each call, so beans already on screen follow the latest
 * successful connect.
 */
package com.priberel.wifisetlib.config;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.utils.PrefsUtil;

/**
 * Asks the device, over the phone's WiFi on its "SG" network, for the home networks it sees and hands the one
 * chosen, with its password, on to it. One line of text a request on a connection of its own: "LIST" is answered
 * by a line "ssid TAB auth TAB rssi" a network and an empty line; "SET TAB ssid TAB password" by "OK" or "FAIL".
 * The device's address is the prefs modbus_host (the device's own by default), its port wifi_set_port. The work
 * runs on a background thread; answers come to the callback, the screen, on the main thread.
 */
public class WiFiConfig {
    /**
     * Shared by all instances and all beans; written only when the device answers OK, so a failed
     * or timed-out attempt leaves the earlier choice marked.
     */
    private static String chosen = "";

    /** How long the device has to answer, in ms. */
    private static final int TIMEOUT = 5000;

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

        /** The network last handed on to the device. */
        public boolean isSelected() {
            return ssid.equals(chosen);
        }
    }

    /** callback is the screen. */
    public WiFiConfig(WiFiCallback callback) {
        this.callback = callback;
    }

    /** Lists the networks the device sees, with their security and signal; no answer or none seen fails. */
    public void refreshStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SsidItemBean> list = new ArrayList<>();
                boolean open = false;
                try {
                    for (String line : ask("LIST")) {
                        // The -1 limit keeps trailing empty fields, so a line ending in a tab
                        // still has three parts with an empty rssi. A line with fewer than two
                        // tabs throws ArrayIndexOutOfBoundsException, which the RuntimeException
                        // catch turns into a failed scan.
                        String[] network = line.split("\t", -1);
                        list.add(new SsidItemBean(network[0], network[1], network[2]));
                        open |= "OPEN".equals(network[1]);
                    }
                } catch (IOException | RuntimeException e) {
                    // Drops what was parsed before the error, so a half-read answer reaches the
                    // screen as onScanFailed, never as a partial list.
                    list.clear();
                }
                final boolean openNetwork = open;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer listing no networks and an error both land here.
                        if (list.isEmpty()) {
                            callback.onScanFailed();
                        } else {
                            callback.onScanResult(list, openNetwork);
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands ssid and password on to the device; it answers whether the password fits the network. */
    public void connect(boolean open, final String ssid, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean taken = false;
                boolean timedOut = false;
                try {
                    List<String> reply = ask("SET\t" + ssid + "\t" + password);
                    // Only the first line counts: an empty reply, FAIL or any other text is a
                    // refusal.
                    taken = !reply.isEmpty() && "OK".equals(reply.get(0));
                } catch (SocketTimeoutException e) {
                    timedOut = true;
                } catch (IOException e) {
                    // no answer: failed
                }
                if (taken) {
                    // Set on the worker thread before the post, so the new choice is in place when
                    // onConnectSuccess runs.
                    chosen = ssid;
                }
                final boolean handedOn = taken;
                final boolean noAnswer = timedOut;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handedOn) {
                            callback.onConnectSuccess();
                        } else if (noAnswer) {
                            callback.onConnectTimeout();
                        } else {
                            callback.onConnectFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** The device's answer to request: its lines up to an empty one or the end. */
    private static List<String> ask(String request) throws IOException {
        try (Socket socket = new Socket()) {
            // Host and port are read from prefs on every request, so a change applies to the next
            // call; the connect gives up after TIMEOUT ms.
            socket.connect(new InetSocketAddress(PrefsUtil.getString("modbus_host", "11.11.11.1"),
                    PrefsUtil.getInt("wifi_set_port", 8899)), TIMEOUT);
            // The read timeout applies to each read, not to the whole answer, so a long LIST that
            // keeps arriving can take more than 5 s in total.
            socket.setSoTimeout(TIMEOUT);
            OutputStream out = socket.getOutputStream();
            out.write((request + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            // Stops at the first empty line or when the peer closes the connection; the lines read
            // so far are returned either way.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                lines.add(line);
            }
            return lines;
        }
    }
}
