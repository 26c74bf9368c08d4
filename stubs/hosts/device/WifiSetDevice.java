// Plain stand-in of the device's WiFi setup (a device): it lists the networks around it and takes the one chosen.
package device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Serves on 127.0.0.1 the requests of the app's WiFiConfig, a line each: "LIST" answers a line "ssid TAB auth TAB
 * rssi" for each network around and an empty line; "SET TAB ssid TAB password" answers "OK" when the password fits
 * the network's security (none for OPEN, 5 or 13 characters for WEP, 8 to 63 for WPA), else "FAIL", and keeps the
 * network and password taken. A silent device reads requests and never answers.
 */
public class WifiSetDevice extends LoopbackHost {
    /** The networks around: name, security, signal (dBm). */
    private final String[][] networks = {{"HomeNet", "WPA2-PSK", "-45"}, {"Guest", "OPEN", "-70"}, {"Neighbour", "WEP", "-82"}};
    private volatile boolean silent;
    private volatile String takenSsid;
    private volatile String takenPassword;

    public WifiSetDevice() throws IOException {
    }

    /** Answers nothing from now on (true), or again (false). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** The network and password last taken, or null. */
    public String takenSsid() {
        return takenSsid;
    }

    public String takenPassword() {
        return takenPassword;
    }

    @Override
    void serve(Socket link) {
        try (Socket socket = link) {
            String request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (request == null || silent) {
                Thread.sleep(30000);
                return;
            }
            StringBuilder answer = new StringBuilder();
            String[] parts = request.split("\t", -1);
            if ("LIST".equals(parts[0])) {
                for (String[] network : networks) {
                    answer.append(String.join("\t", network)).append('\n');
                }
            } else if ("SET".equals(parts[0]) && parts.length == 3) {
                boolean fits = fits(parts[1], parts[2]);
                if (fits) {
                    takenSsid = parts[1];
                    takenPassword = parts[2];
                }
                answer.append(fits ? "OK" : "FAIL").append('\n');
            }
            OutputStream out = socket.getOutputStream();
            out.write(answer.append('\n').toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException | InterruptedException closed) {
            // the app closed the link
        }
    }

    private boolean fits(String ssid, String password) {
        for (String[] network : networks) {
            if (network[0].equals(ssid)) {
                int length = password.length();
                switch (network[1]) {
                    case "OPEN":
                        return length == 0;
                    case "WEP":
                        return length == 5 || length == 13;
                    default:
                        return length >= 8 && length <= 63;
                }
            }
        }
        return false;
    }
}
