/*
 * Opens the local xUtils database and reads single DeviceTypeBean or AddressBean rows from it.
 * getDb hands back a DbManager built from one lazily created config. Each lookup takes that
 * manager and returns the first row matching a code or a name, or null, and shows a data-abnormal
 * message when nothing is found or the query fails.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import panda.android.lib.R;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.DeviceTypeBean;

public class ModBusDbUtil {

    private static DbManager.DaoConfig dbConfig = null;

    public static DbManager getDb() {
        return x.getDb(buildDbConfig());
    }

    private static DbManager.DaoConfig buildDbConfig() {
        // The config is built once and reused, so every getDb call names the same file and version
        // 1. The upgrade listener does nothing when the version changes.
        if (dbConfig == null) {
            dbConfig = new DbManager.DaoConfig()
                    .setDbName("modBusDB.db")
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    });
        }
        return dbConfig;
    }

    public static DeviceTypeBean getDeviceTypeByCode(int code, DbManager dbManager, Context context) {
        DeviceTypeBean bean = null;
        try {
            bean = dbManager
                    .selector(DeviceTypeBean.class)
                    .where("code", "=", code)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            DevUtil.showInfo(context, context.getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        // The result is null both when no row matches and after a DbException, so callers must
        // check it before use.
        if (bean == null) {
            DevUtil.showInfo(context, context.getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        return bean;
    }

    public static AddressBean getAddressByName(String name, DbManager dbManager, Context context) {
        AddressBean bean = null;
        try {
            bean = dbManager
                    .selector(AddressBean.class)
                    .where("name", "=", name)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            DevUtil.showInfo(context, context.getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        if (bean == null) {
            DevUtil.showInfo(context, context.getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        return bean;
    }
}
