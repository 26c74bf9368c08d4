/*
 * Keeps the session in static fields shared by the whole process. The user and plant are held in
 * memory and mirrored into prefs through PrefsUtil, so getUserInfo and getCurrentStation can fall
 * back to the saved copies. A sign-in calls saveUserInfo, then saveCurrentStation once a plant is
 * chosen, and isSessionValid needs both. The public static fields are plain hand-off values that
 * screens set and read without any locking.
 */
package panda.app.householdpowerplants.control;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.model.OperationModel;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.model.UserInfoModel;
import panda.app.householdpowerplants.utils.PrefsUtil;

/**
 * The signed-in session: the user, the installer's operation, the current plant, and the saved
 * login; plus the values the screens hand on to each other. The last user and plant stay in the
 * prefs until a new sign-in replaces them, so they are read after a sign-out or a new start.
 */
public class SessionManager {
    /**
     * These are the pref keys; the guest check below uses the separate "tem" and "tem_username"
     * keys.
     */
    private static final String KEY_ACCOUNT = "login_account";
    private static final String KEY_PASSWORD = "login_password";
    private static final String KEY_REMEMBER_ME = "remember_me";
    private static final String KEY_LAST_USER = "last_user";
    private static final String KEY_LAST_STATION = "last_station";

    public static String countryId;
    public static String accountType;
    /** The chosen device's ps_key in the statistics, "-1" for the whole plant. */
    public static String psKey = "-1";
    public static String deviceUuid;
    public static String stationId;
    public static String loginState;
    public static String loginToken;

    /** The local device's values: rated output and installed power (-1 while unknown). */
    public static float ratedOutput = -1;
    public static float installedPower = -1;
    public static long currentPower;
    public static int jumpTableFlag;
    public static int userRole;
    public static String stationName;
    public static String deviceSn;

    private static UserInfoModel userInfo;
    private static OperationModel operation;
    private static StationModel currentStation;
    private static String minDate;
    /**
     * Set by saveUserInfo and cleared by logout, while userInfo stays, so isLoggedIn needs both.
     */
    private static boolean loggedIn;

    public static void saveCredentials(String account, String password) {
        PrefsUtil.putString(KEY_ACCOUNT, account);
        PrefsUtil.putString(KEY_PASSWORD, password);
    }

    /** The saved account and password, or null when none is saved. */
    public static LoginResultBean.Request getLoginInfo() {
        // An empty saved account counts as none, so a saved password is never returned without an
        // account.
        String account = PrefsUtil.getString(KEY_ACCOUNT, "");
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        LoginResultBean.Request request = new LoginResultBean.Request();
        request.setUser_account(account);
        request.setUser_password(PrefsUtil.getString(KEY_PASSWORD, ""));
        return request;
    }

    public static void saveRememberMe(boolean rememberMe) {
        PrefsUtil.putBoolean(KEY_REMEMBER_ME, rememberMe);
    }

    /** Starts the session of user, who is kept as the last user. */
    public static void saveUserInfo(UserInfoModel user) {
        userInfo = user;
        // A null user ends the session without touching the last user saved in prefs.
        loggedIn = user != null;
        if (user != null) {
            // getUserInfo later parses this toString() output with Gson, so UserInfoModel's
            // toString must produce its JSON for the fallback to work.
            PrefsUtil.putString(KEY_LAST_USER, user.toString());
        }
    }

    /** The session's user, else the last one (null when nobody has signed in yet). */
    public static UserInfoModel getUserInfo() {
        return userInfo != null ? userInfo : new Gson().fromJson(PrefsUtil.getString(KEY_LAST_USER, ""), UserInfoModel.class);
    }

    public static void saveOperation(OperationModel operationModel) {
        operation = operationModel;
    }

    public static OperationModel getOperationModel() {
        return operation;
    }

    /** The plant of the session, kept as the last plant. */
    public static void saveCurrentStation(StationModel station) {
        currentStation = station;
        // station must not be null, because both toString() and keepForLocalDevice dereference it.
        PrefsUtil.putString(KEY_LAST_STATION, station.toString());
        keepForLocalDevice(station);
    }

    /** On a new start, the last plant kept (if any) goes to the local device's screens as after a sign-in. */
    public static void restoreLastStation() {
        // On a new start currentStation is still null, so this reads the plant saved in prefs.
        StationModel last = getCurrentStation();
        if (last != null) {
            keepForLocalDevice(last);
        }
    }

    /** The plant's name and design capacity, for the local device's screens. */
    private static void keepForLocalDevice(StationModel station) {
        stationName = station.getPs_name();
        try {
            // For example a value of "5.5" gives 5.5, while a missing capacity or a non-numeric
            // text leaves -1.
            installedPower = Float.parseFloat(station.getDesign_capacity().getValue());
        } catch (NullPointerException | NumberFormatException e) {
            installedPower = -1;
        }
    }

    /** The session's plant, else the last one (null when none was saved yet). */
    public static StationModel getCurrentStation() {
        return currentStation != null ? currentStation : new Gson().fromJson(PrefsUtil.getString(KEY_LAST_STATION, ""), StationModel.class);
    }

    /** The first day the plant has data for. */
    public static void saveMinDate(String date) {
        minDate = date;
    }

    public static String getCreateDate() {
        return minDate;
    }

    public static String getEmail() {
        return userInfo == null ? null : userInfo.getEmail();
    }

    public static boolean isEmailBound() {
        // An empty or a null e-mail both count as unbound; with no session user, getEmail gives
        // null.
        return !TextUtils.isEmpty(getEmail());
    }

    /** Signed in with the visitor account that the service offers. */
    public static boolean isGuest() {
        // True only when the prefs flag "tem" is "1" and the session user's account equals the
        // saved "tem_username". With no session user it is false and prefs are not read.
        return userInfo != null && "1".equals(PrefsUtil.getString("tem", ""))
                && TextUtils.equals(userInfo.getUser_account(), PrefsUtil.getString("tem_username", ""));
    }

    public static boolean isLoggedIn() {
        return loggedIn && userInfo != null;
    }

    /** Signed in, with a plant. */
    public static boolean isSessionValid() {
        // Unlike getCurrentStation, only the in-memory plant counts here, so a plant saved only in
        // prefs does not make the session valid.
        return isLoggedIn() && currentStation != null;
    }

    /** What a screen keeps across its restart. */
    public static Serializable getSavedSession() {
        // Only the user is returned; the plant and the hand-off fields are not part of it.
        return userInfo;
    }

    /**
     * Ends the session: the saved password is dropped, so nothing signs in by itself; the last
     * user and plant stay readable, for the login screen's account field among others.
     */
    public static void logout() {
        loggedIn = false;
        // userInfo is kept, so getUserInfo and getSavedSession still return it; psKey goes back to
        // the whole plant.
        currentStation = null;
        psKey = "-1";
        PrefsUtil.putString(KEY_PASSWORD, "");
        saveRememberMe(false);
    }
}
