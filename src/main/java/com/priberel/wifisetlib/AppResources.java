/*
 * Gathers the resource ids the WiFi setting screens use, sorted by kind into nested holders, each
 * copied from the app's generated R class. Code elsewhere refers to names such as
 * AppResources.Id.edit_text instead of R directly. A resource kept under another name then only
 * needs the right-hand side changed here. Every name on the right must exist in R, or the package
 * does not compile.
 */
package com.priberel.wifisetlib;

import com.sungrow.isolarhome.R;

/**
 * The resources of the WiFi setting screens, by kind.
 */
public final class AppResources {

    /**
     * Layout resources; each value is the int id R assigns to the layout file of the same name.
     */
    public static final class Layout {
        public static final int activity_wifi_set_connect_device = R.layout.activity_wifi_set_connect_device;
        public static final int activity_wifi_set_connect_network = R.layout.activity_wifi_set_connect_network;
        public static final int activity_wifi_set_setting_password = R.layout.activity_wifi_set_setting_password;
        public static final int adapter_ssid_list_item = R.layout.adapter_ssid_list_item;
    }

    /**
     * View ids; DialogFactory gives edit_text to the password field it builds in code, so a
     * listener can find that field in the dialog by this id.
     */
    public static final class Id {
        public static final int btn_done = R.id.btn_done;
        public static final int btn_next = R.id.btn_next;
        public static final int edit_text = R.id.edit_text;
        public static final int iv_auth = R.id.iv_auth;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_selected = R.id.iv_selected;
        public static final int iv_wifi_img = R.id.iv_wifi_img;
        public static final int iv_wifi_os_set = R.id.iv_wifi_os_set;
        public static final int ll_wifi_connect_fail = R.id.ll_wifi_connect_fail;
        public static final int ll_wifi_connect_success = R.id.ll_wifi_connect_success;
        public static final int refresh_wifi = R.id.refresh_wifi;
        public static final int rv_wifi_list = R.id.rv_wifi_list;
        public static final int tv_can_disconnect = R.id.tv_can_disconnect;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_recheck = R.id.tv_recheck;
        public static final int tv_sg_name = R.id.tv_sg_name;
        public static final int tv_sg_wifi_name = R.id.tv_sg_wifi_name;
        public static final int tv_tip1 = R.id.tv_tip1;
        public static final int tv_tip2 = R.id.tv_tip2;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_wifi_setting = R.id.tv_wifi_setting;
        public static final int tv_wifi_to_connect = R.id.tv_wifi_to_connect;
        public static final int vs_connect_suc = R.id.vs_connect_suc;
    }

    /**
     * String resource ids, kept exactly as R spells them, because each right-hand side must match
     * a field that R really has.
     */
    public static final class StringRes {
        public static final int I18N_COMMON_BEGINNING_SG = R.string.I18N_COMMON_BEGINNING_SG;
        public static final int I18N_COMMON_CANCLE = R.string.I18N_COMMON_CANCLE;
        public static final int I18N_COMMON_DETERMINE = R.string.I18N_COMMON_DETERMINE;
        public static final int I18N_COMMON_DISCONNECT = R.string.I18N_COMMON_DISCONNECT;
        public static final int I18N_COMMON_INVERTER_WIFI = R.string.I18N_COMMON_INVERTER_WIFI;
        public static final int I18N_COMMON_PHONE_DEVICE_WIFI = R.string.I18N_COMMON_PHONE_DEVICE_WIFI;
        public static final int I18N_COMMON_PHONE_WIFI_FUNCTION = R.string.I18N_COMMON_PHONE_WIFI_FUNCTION;
        public static final int I18N_COMMON_PLEASE_ENTER_PASSWORD = R.string.I18N_COMMON_PLEASE_ENTER_PASSWORD;
        public static final int I18N_COMMON_PROMPT = R.string.I18N_COMMON_PROMPT;
        public static final int I18N_COMMON_REFRESH_WIFI_LIST = R.string.I18N_COMMON_REFRESH_WIFI_LIST;
        public static final int I18N_COMMON_SET_LIB_CONNECT = R.string.I18N_COMMON_SET_LIB_CONNECT;
        public static final int I18N_COMMON_SET_LIB_HOMECONNECT = R.string.I18N_COMMON_SET_LIB_HOMECONNECT;
        public static final int I18N_COMMON_SET_LIB_REFRESH_FAILED = R.string.I18N_COMMON_SET_LIB_REFRESH_FAILED;
        public static final int I18N_COMMON_SET_LIB_REFRESH_SUCCESSFUL = R.string.I18N_COMMON_SET_LIB_REFRESH_SUCCESSFUL;
        public static final int I18N_COMMON_SET_LIB_SET = R.string.I18N_COMMON_SET_LIB_SET;
        public static final int I18N_COMMON_SET_LIB_SETTING_PWD = R.string.I18N_COMMON_SET_LIB_SETTING_PWD;
        public static final int I18N_COMMON_SET_LIB_SETTING_SETTING = R.string.I18N_COMMON_SET_LIB_SETTING_SETTING;
        public static final int I18N_COMMON_SET_LIB_SET_PWD = R.string.I18N_COMMON_SET_LIB_SET_PWD;
        public static final int I18N_COMMON_WIFI_DISCONNECTED = R.string.I18N_COMMON_WIFI_DISCONNECTED;
        public static final int wifi_set_lib_set_pwd_success = R.string.wifi_set_lib_set_pwd_success;
    }

    /**
     * Drawable ids; like the others they are plain ints, so loading the image is left to the
     * caller through Resources or a view.
     */
    public static final class DrawableRes {
        public static final int shape_divider_line = R.drawable.shape_divider_line;
        public static final int wifi1 = R.drawable.wifi1;
        public static final int wifi2 = R.drawable.wifi2;
        public static final int wifi3 = R.drawable.wifi3;
        public static final int wifi_os_set = R.drawable.wifi_os_set;
        public static final int wifi_os_set_en = R.drawable.wifi_os_set_en;
    }

    /**
     * Id of the colorPrimary theme attribute, not a color: a caller must resolve it against a
     * theme, for example with Theme.resolveAttribute, to get the actual color.
     */
    public static final class Attr {
        public static final int colorPrimary = R.attr.colorPrimary;
    }
}
