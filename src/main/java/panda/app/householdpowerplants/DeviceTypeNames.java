/*
 * Maps a numeric device type to its localized display name, read from string resources through the
 * application instance.
 */
package panda.app.householdpowerplants;

import panda.android.lib.R;

public class DeviceTypeNames {
    public static String getDeviceTypeName(int devType) {
        MainApplication app = MainApplication.getApp();
        // Any type other than 1, 4 or 7 falls through the switch and returns this empty string.
        String deviceName = "";
        switch (devType) {
            case 1://逆变器
                deviceName = app.getString(R.string.I18N_COMMON_INVERTER);
                break;
            case 4://汇集箱
                deviceName = app.getString(R.string.I18N_COMMON_COMBINER_BOX);
                break;
            case 7://电表
                deviceName = app.getString(R.string.I18N_COMMON_AMMETER);
                break;
        }

        return deviceName;
    }
}
