/*
 * Resolves the server addresses the app talks to, keeping each in a static field backed by
 * preferences so the values survive restarts. The API and the web service each have two layers: an
 * explicitly set base URL wins, and when none is stored the sg base URL is used. initDefaultUrl
 * picks the sg server from the device language. A separate pair of preferences records whether the
 * user entered a custom URL and what it was.
 */
package panda.app.householdpowerplants;

import android.text.TextUtils;

import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.PrefsUtil;

public class UrlConfig {
    /** The listed servers: the default one and the international one. */
    public static final String DEFAULT_API_URL = "http://api.powerplant.example";
    public static final String HK_API_URL = "http://api-hk.powerplant.example";

    public static boolean isUsedCustomUrl() {
        return PrefsUtil.getBoolean("usedCustomUrl", false);
    }

    public static void setUsedCustomUrl(boolean isUsed) {
        PrefsUtil.putBoolean("usedCustomUrl", isUsed);
    }

    public static void setInputUrl(String inputUrl) {
        PrefsUtil.putString("input_url", inputUrl);
    }

    public static String getInputUrl() {
        return PrefsUtil.getString("input_url", "");
    }

    private static String baseUrl;
    private static String sgBaseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        PrefsUtil.putString("base_url", url);
    }

    /** The service address that setBaseUrl stored; before any, the sg base service. */
    public static String getBaseUrl() {
        // The field is cached only once it is non-empty, so an empty preference is read again on
        // each call.
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = PrefsUtil.getString("base_url", "");

        return TextUtils.isEmpty(baseUrl) ? getSgBaseUrl() : baseUrl;
    }

    public static void setSgBaseUrl(String url) {
        sgBaseUrl = (url);
        PrefsUtil.putString("sg_base_url", url);
    }

    public static String getSgBaseUrl() {
        if (TextUtils.isEmpty(sgBaseUrl))
            sgBaseUrl = PrefsUtil.getString("sg_base_url", "http://api.powerplant.example");

        // The stored sg value is a host root, and the service path is appended on every read,
        // unlike the web variant, which stores the full path.
        return sgBaseUrl + "/plantws/AppService";
    }

    public static void initDefaultUrl() {
        // This class never sets first_come, so the language-based choice applies whenever that
        // flag is still true.
        if (PrefsUtil.getBoolean("first_come", true)) {//如果是第一次进入app,默认的url由当前语言决定
            if (CommonUtils.isChineseLocale(MainApplication.getAppContext())) {
                setSgBaseUrl("http://api.powerplant.example");
            } else {
                setSgBaseUrl("http://api-hk.powerplant.example");
            }
        }
    }

    public static String getStoredSgBaseUrl() {
        return PrefsUtil.getString("sg_base_url",
                "http://api.powerplant.example");
    }

    public static boolean isDefaultApiUrl() {
        // Compares the stored preference, not the cached field, against the default host root.
        return "http://api.powerplant.example".equals(getStoredSgBaseUrl());
    }

    public static boolean isHkApiUrl() {
        return "http://api-hk.powerplant.example".equals(getStoredSgBaseUrl());
    }

    private static String baseWebUrl;
    private static String sgBaseWebUrl;

    public static void setBaseWebUrl(String url) {
        baseWebUrl = url;
        PrefsUtil.putString("base_web_url", baseWebUrl);
    }

    /** The web service address that setBaseWebUrl stored; before any, the sg base web service. */
    public static String getBaseWebUrl() {
        if (TextUtils.isEmpty(baseWebUrl))
            baseWebUrl = PrefsUtil.getString("base_web_url", "");

        return TextUtils.isEmpty(baseWebUrl) ? getSgBaseWebUrl() : baseWebUrl;
    }

    public static void setSgBaseWebUrl(String url) {
        // Stores the full service address, so getSgBaseWebUrl returns it unchanged.
        sgBaseWebUrl = (url + "/plantws/WebAppService");
        PrefsUtil.putString("sg_base_web_url", sgBaseWebUrl);
    }

    public static String getSgBaseWebUrl() {
        if (TextUtils.isEmpty(sgBaseWebUrl))
            sgBaseWebUrl = PrefsUtil.getString("sg_base_web_url",
                    "http://api.powerplant.example/plantws/WebAppService");

        return sgBaseWebUrl;
    }
}
