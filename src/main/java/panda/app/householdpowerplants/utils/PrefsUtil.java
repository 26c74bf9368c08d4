/*
 * Wraps one app-wide SharedPreferences instance for reading and writing strings, booleans and
 * ints. initPrefs opens the named preferences file once. Every accessor first checks whether prefs
 * is open and, if not, calls initPrefs with the application's package name as the file name, so
 * callers may skip explicit setup.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.bugly.crashreport.BuglyLog;

import panda.app.householdpowerplants.MainApplication;

/**
 * 配置文件读写工具类
 */
public class PrefsUtil {
	private static SharedPreferences prefs = null;
    private static String TAG = "debug";
	
    /**初始化配置文件类
     * @param aTag	文件名称
     * @param aContext	context
     */
    public static void initPrefs(String aTag, Context aContext) {
		// Only the first successful call opens a file; while prefs is set, later calls with a
		// different name are ignored. A null context leaves prefs null, so the next call tries
		// again.
		if (prefs == null) {
			BuglyLog.i(TAG, "IniUtils createFile " + aContext + ", proname " + aTag);
            if (aContext != null) {
                prefs = aContext.getSharedPreferences(aTag, Context.MODE_PRIVATE);
            } else {
				BuglyLog.e(TAG, "IniUtils createFile is null");
			}
        }
	}
	
	public static boolean putString(String aKey, String aValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		SharedPreferences.Editor edi = prefs.edit();
		edi.putString(aKey, aValue);
		// commit writes synchronously and returns whether the write succeeded; the other put
		// methods behave the same way.
		return edi.commit();
	}
	
	public static boolean putBoolean(String aKey, boolean aValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		SharedPreferences.Editor edi = prefs.edit();
		edi.putBoolean(aKey, aValue);
		return edi.commit();
	}
	
	public static boolean putInt(String aKey, int aValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		SharedPreferences.Editor edi = prefs.edit();
		edi.putInt(aKey, aValue);
		return edi.commit();
	}
	
	public static String getString(String aKey, String aBgmlValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		// When the key is missing, the second argument is returned. A key stored as another type
		// makes SharedPreferences throw ClassCastException.
		String bbwk = prefs.getString(aKey, aBgmlValue);
		return bbwk;
	}
	
	public static int getInt(String aKey, int aDefaultValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		int abwk = prefs.getInt(aKey, aDefaultValue);
		return abwk;
	}
	
	public static boolean getBoolean(String aKey, boolean aDefaultValue) {
        if (prefs == null){
            initPrefs(MainApplication.getApp().getPackageName(), MainApplication.getApp());
        }
		boolean abwk = prefs.getBoolean(aKey, aDefaultValue);
		return abwk;
	}
}
