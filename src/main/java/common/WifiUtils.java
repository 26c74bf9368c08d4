/*
 * Reads the phone's WiFi connection through the system WifiManager and ConnectivityManager, and
 * styles views by tinting images and colouring keywords in text. ssidStartsWith builds on
 * getCurrentSsid, removing the quotes that surround a plain network name before it compares. The
 * methods keep no state, so each call asks the system afresh.
 */
package common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's WiFi state, and the text and image styling of the WiFi setting screens.
 */
public class WifiUtils {

    public static void tintImage(ImageView imageView, int color) {
        // SRC_IN keeps the image's shape and replaces all its colours with color, so a
        // single-colour icon takes on the new colour completely.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Shows text with each occurrence of each keyword in that keyword's colour. */
    public static void highlightKeywords(TextView textView, String text, HashMap<String, Integer> keywords) {
        SpannableString spannable = new SpannableString(text);
        for (Map.Entry<String, Integer> keyword : keywords.entrySet()) {
            // An empty keyword is skipped because indexOf would find it at every position, and the
            // loop below would never end.
            if (keyword.getKey().isEmpty()) {
                continue;
            }
            // Searching again from start + 1 also finds overlapping matches: the keyword "aa" in
            // "aaa" is coloured from 0 and again from 1.
            for (int start = text.indexOf(keyword.getKey()); start >= 0; start = text.indexOf(keyword.getKey(), start + 1)) {
                spannable.setSpan(new ForegroundColorSpan(keyword.getValue()), start, start + keyword.getKey().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    /** The SSID as WifiManager reports it: in quotes when it is a plain name. */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getSSID();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This is true only when an active network exists, is of WiFi type and is connected; with
        // no active network the answer is false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected();
    }

    public static boolean ssidStartsWith(Context context, String prefix) {
        String ssid = getCurrentSsid(context);
        if (ssid == null) {
            return false;
        }
        // Quotes are removed only when there are at least two characters with a quote at each end,
        // so a quoted name loses both quotes while a lone quote character stays as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid.startsWith(prefix);
    }
}
