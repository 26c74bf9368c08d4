/*
 * Answers connectivity questions through Android's ConnectivityManager and WifiManager. init must
 * be called with an Activity first; it stores that Activity and its application context in static
 * fields. The checks that use those fields return false, or an empty Bundle, until init has run.
 * isNetworkAvailable instead takes its own Context. isSgNetwork and getWifiInfoBundle read the
 * Wi-Fi SSID two ways, from WifiManager's connection info and from the Wi-Fi NetworkInfo's extra
 * info, each normalized or defaulted to empty.
 */
package panda.app.householdpowerplants.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.tencent.bugly.crashreport.BuglyLog;

public class NetworkUtil
{
    private static Context appContext = null;
    private static Activity activity;
    public static void init(Activity aAct){
        activity = aAct;
        appContext = aAct.getApplicationContext();
    }

    /**
     * Indicates whether network connectivity exists and it is possible to establish
     * connections and pass data.
     *
     * @return a boolean indicating the availability of the default network.
     */
    public static boolean isNetworkConnected() {
        boolean bNetworkConnected = false;

        if(appContext == null) {
            return false;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            BuglyLog.e("NetworkUtil", "couldn't get connectivity manager");
        } else {
            // Scans every network the system reports, not only the default one, and returns true
            // at the first one in CONNECTED state.
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for(NetworkInfo networkInfo : networkInfoArray) {
                    if ((networkInfo.getState() == NetworkInfo.State.CONNECTED)){
                        bNetworkConnected = true;
                        break;
                    }
                }
            }
        }

        return bNetworkConnected;
    }

    /**
     *  返回当前网络的连接状态
     *
     * @return 表示当前网络是否可用
     */
    public  static  boolean isNetworkActive(){
        boolean bNetworkError = false;

        // Looks only at the active default network and reports isConnected() on it.
        if(appContext != null){
            ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService((Context.CONNECTIVITY_SERVICE));
            NetworkInfo ni = cm.getActiveNetworkInfo();

            bNetworkError = (ni != null) && (ni.isConnected());
        }

        return  bNetworkError;
    }



    /**
     * 判断网络是否正常连接.
     *
     * @param context 应用的上下文
     * @return boolean值, true: 已连接, false: 未连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Unlike the two checks above, this one needs no init. It tests isAvailable() rather than
        // isConnected(), so a network where connecting is possible counts even before it is
        // connected.
        boolean netstatus = false;
        ConnectivityManager cwjManager = null;
        if (context != null) {
            cwjManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cwjManager.getActiveNetworkInfo();
            if (info != null) {
                netstatus = info.isAvailable();
            }
        }

        return netstatus;
    }

    public static boolean isInitialized() {
        // Also true only while the stored Activity still returns an application context.
        boolean initialized = activity != null && activity.getApplicationContext() != null;
        return initialized;
    }

    public static boolean isSgNetwork() {
        if (!isInitialized()) {
            return false;
        }

        boolean isSg = false;

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiManager usually returns the SSID wrapped in double quotes; the substring test below
        // still matches inside them.
        String myssid = normalizeSsid(wifiInfo.getSSID());

        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String extraSSid = mWifi.getExtraInfo();
        if (extraSSid == null) {
            extraSSid = "";
        }

        if (myssid == null) {
            myssid = "";
        }

        // A case-sensitive substring test on either source, so an SSID such as "MySG-Home" counts.
        if (myssid.contains("SG") || extraSSid.contains("SG")) {
            isSg = true;
        }

        return isSg;
    }

    /**
     * Keys are "myssid" and "extraSSid". Both values are non-null strings and may be empty.
     */
    public static Bundle getWifiInfoBundle() {
        Bundle infoBundle = new Bundle();

        if(!isInitialized()) {
            return infoBundle;
        }

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String myssid = normalizeSsid(wifiInfo.getSSID());

        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String extraSSid = mWifi.getExtraInfo();
        if (extraSSid == null) {
            extraSSid = "";
        }
        if (myssid == null) {
            myssid = "";
        }

        infoBundle.putString("myssid", myssid);
        infoBundle.putString("extraSSid", extraSSid);

        return infoBundle;
    }

    /**
     * Trims the SSID and maps null and the placeholder texts "anyType{}" and "null" to an empty
     * string.
     */
    private static String normalizeSsid(String ssid){
        String result  = "";
        if (ssid != null){
            result = ssid.trim();
            if (ssid == "anyType{}" || ssid.equals("anyType{}") || ssid.equals("null")){
                result = "";
            }
        }
        return result;
    }

}
