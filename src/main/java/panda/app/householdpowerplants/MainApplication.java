/*
 * Application entry that sets up process-wide services: multidex in attachBaseContext, then in
 * onCreate, Bugly crash reporting and upgrades, MTA statistics, the image loader, the HTTP client,
 * the logger, a single LiteOrm database and xUtils. It keeps the application context in a static
 * field for code that has no Context of its own, and exposes itself through getApp. A Bugly or MTA
 * setup failure is logged and does not stop startup. It also overrides processNetResultInfo to log
 * each network result.
 */
package panda.app.householdpowerplants;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import butterfork.ButterFork;

import com.litesuits.orm.LiteOrm;
import com.sungrow.isolarhome.R;
import com.tencent.bugly.Bugly;
import com.tencent.mta.track.DebugMode;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import org.xutils.x;

import panda.android.lib.base.BaseApp;
import panda.android.lib.base.configuration.UniversalImageLoaderConfiguration;
import panda.android.lib.base.model.NetResultInfo;
import panda.android.lib.base.util.Log;
import panda.app.householdpowerplants.utils.UpgradeHelper;

public class MainApplication extends BaseApp {
    /**
     * Set in onCreate; callers such as PlantTypes and UrlConfig get null if they run before it.
     */
    private static Context appContext;
    public static LiteOrm liteOrm;

    public static Context getAppContext() {
        return appContext;
    }

    public static MainApplication getApp() {
        return (MainApplication) getInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        initBugly();

        initMta();

        UniversalImageLoaderConfiguration.configure(getApplicationContext(), R.drawable.station_default);
        LiteHttpSetup.init(getApplicationContext());
        com.orhanobut.logger.Logger.init("solarinfohome_2.1.3");

        //orm 实例的初始化，注意应该放到Application确保全局只有一个实例
        if (liteOrm == null) {
            // The null check keeps a single instance even if this code runs again in the same
            // process.
            liteOrm = LiteOrm.newSingleInstance(this, "powerplant.db");
        }
        liteOrm.setDebugged(true); //  开启调试模式

        x.Ext.init(this);

    }


    private void initBugly() {
        try {
            // Runs inside the try before Bugly.init, so a failure here also skips the Bugly setup.
            UpgradeHelper.initUpgradeDialog();

            Context context = getApplicationContext();
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // Appending an empty string turns the metadata value into text whatever its stored
            // type; a missing key gives "null".
            String channel = appInfo.metaData.get("BUGLY_APPID") + "";
            boolean debug = appInfo.metaData.getBoolean("BUGLY_ENABLE_DEBUG");//第三个参数为SDK调试模式开关
            Bugly.init(context, channel, debug);

            ButterFork.setDebug(debug);

        } catch (Exception e) {
            Log.d("solarinfohome_2.1.3", "initBugly failed!");
        }
    }

    private void initMta() {
        try {
            DebugMode debugMode = DebugMode.DEBUG_OFF;
            ApplicationInfo appInfo =
                    getPackageManager().getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);

            // The same metadata flag that controls Bugly debugging switches MTA tracking into
            // debug mode.
            if (appInfo.metaData.getBoolean("BUGLY_ENABLE_DEBUG"))
                debugMode = DebugMode.DEBUG_AND_TRACK;

            StatService.startStatService(this, null, "3.3.0");
            com.tencent.mta.track.StatisticsDataAPI.instance(this, debugMode);
            Log.d("MTA", "MTA初始化成功");
        } catch (PackageManager.NameNotFoundException | MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }
    }

    @Override
    public void processNetResultInfo(NetResultInfo result) {
        super.processNetResultInfo(result);

        Log.d("solarinfohome_2.1.3", "result = " + result);
        if (result == null) {
            Log.e("solarinfohome_2.1.3", "网络错误");
        } else {
            Log.e("solarinfohome_2.1.3", result.getRespDesc());
            if (result.getRespCode() != 0) {
            }
        }
    }

}
