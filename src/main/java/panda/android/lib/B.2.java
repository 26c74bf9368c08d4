package panda.android.lib;

/**
 * Holds resource names as plain strings, grouped under nested classes named after the Android
 * resource types string, integer, id and drawable. Every constant's value is exactly its field
 * name, so keep the two identical when adding or renaming one. Each field is a static final String
 * set from a literal, which makes it a compile-time constant that Java copies into every class
 * that reads it. A changed value therefore reaches other classes only after they are recompiled.
 */
public final class B {

    /**
     * Names of string resources. Several of these, such as net_error, net_fail, net_no_result,
     * net_progress and net_result, also appear in id with the same value. Only the enclosing class
     * tells them apart, so editing one does not change the other.
     */
    public static final class string {
        public static final String wifi_false = "wifi_false";
        public static final String yes_change = "yes_change";
        public static final String modbus2 = "modbus2";
        public static final String modbus3 = "modbus3";
        public static final String modbus4 = "modbus4";
        public static final String modbus5 = "modbus5";
        public static final String modbus6 = "modbus6";
        public static final String modbus7 = "modbus7";
        public static final String modbus8 = "modbus8";
        public static final String modbus9 = "modbus9";
        public static final String not_grounded = "not_grounded";
        public static final String under_temperature = "under_temperature";
        public static final String warn_list = "warn_list";
        public static final String warn_time = "warn_time";
        public static final String sn_error = "sn_error";
        public static final String net_error = "net_error";
        public static final String net_fail = "net_fail";
        public static final String net_no_result = "net_no_result";
        public static final String search_error = "search_error";
        public static final String take_photo = "take_photo";
        public static final String selete_photo = "selete_photo";
        public static final String no_less_password = "no_less_password";
        public static final String need_change_url = "need_change_url";
        public static final String no_houser = "no_houser";
        public static final String security_tip = "security_tip";
        public static final String no_phone_email_tip = "no_phone_email_tip";
        public static final String validate_failed = "validate_failed";
        public static final String validate_invalid = "validate_invalid";
        public static final String plant_edit_title = "plant_edit_title";
        public static final String power_energy = "power_energy";
        public static final String nav_title = "nav_title"; // 导航栏title
        public static final String table = "table";
        public static final String net_progress = "net_progress";
        public static final String net_result = "net_result";
        public static final String pw_lock_tip = "pw_lock_tip";
        public static final String reInput = "reInput";
        public static final String not_change = "not_change";
        public static final String plant_edit_cancel_tip = "plant_edit_cancel_tip";
        public static final String nonsupport = "nonsupport";
        public static final String storage_tip = "storage_tip";
        public static final String permission_body = "permission_body";
        public static final String plant_name_empty_tip = "plant_name_empty_tip";
        public static final String save_hint = "save_hint";
        public static final String string_help_text = "string_help_text";
        public static final String title_activity_main = "title_activity_main";
        public static final String text_1_hint = "text_1_hint";
        public static final String text_2_hint = "text_2_hint";
        public static final String text_4_hint = "text_4_hint";
        public static final String text_5_1_hint = "text_5_1_hint";
        public static final String text1_hint = "text1_hint";
        public static final String text2_hint = "text2_hint";
        public static final String text3_2_hint = "text3_2_hint";
        public static final String text4_1_hint = "text4_1_hint";
        public static final String text4_2_hint = "text4_2_hint";
        public static final String text4_3_hint = "text4_3_hint";
        public static final String wifi_set_lib_device_connect_info_4_1 = "wifi_set_lib_device_connect_info_4_1";
        public static final String wifi_set_lib_set_pwd_success = "wifi_set_lib_set_pwd_success";
        public static final String set_wifi_pwd_success = "set_wifi_pwd_success";
        public static final String no_device_info = "no_device_info";
        public static final String scan_title = "scan_title";
        public static final String search_menu_title = "search_menu_title";

        public static final String please_select_country = "please_select_country"; // 请选择国家
        public static final String please_select_timezone = "please_select_timezone"; // 请选择时区
    
        public static final String pickerview_year = "pickerview_year";
        public static final String pickerview_month = "pickerview_month";
        public static final String pickerview_day = "pickerview_day";
        public static final String pickerview_hours = "pickerview_hours";
        public static final String pickerview_minutes = "pickerview_minutes";
        public static final String pickerview_seconds = "pickerview_seconds";

        public static final String pickerview_submit = "pickerview_submit";
        public static final String pickerview_cancel = "pickerview_cancel";

        public static final String status_bar_notification_info_overflow =
                "status_bar_notification_info_overflow";


        // 下载弹出框
        public static final String strUpgradeDialogFileSizeLabel = "strUpgradeDialogFileSizeLabel";
        public static final String strUpgradeDialogVersionLabel = "strUpgradeDialogVersionLabel";
        public static final String strUpgradeDialogFeatureLabel = "strUpgradeDialogFeatureLabel";
        public static final String strUpgradeDialogUpdateTimeLabel = "strUpgradeDialogUpdateTimeLabel";
        public static final String strUpgradeDialogInstallBtn = "strUpgradeDialogInstallBtn";
        public static final String strUpgradeDialogCancelBtn = "strUpgradeDialogCancelBtn";
        public static final String strUpgradeDialogUpgradeBtn = "strUpgradeDialogUpgradeBtn";
        public static final String strUpgradeDialogContinueBtn = "strUpgradeDialogContinueBtn";
        public static final String strUpgradeDialogRetryBtn = "strUpgradeDialogRetryBtn";

        /**
         * From here through the network tips group, names use camelCase instead of the underscore
         * style above. Each value still copies its field name letter for letter, including case,
         * since Java string comparison is case sensitive.
         */
        public static final String strNotificationClickToContinue = "strNotificationClickToContinue";
        public static final String strNotificationClickToRetry = "strNotificationClickToRetry";
        public static final String strNotificationClickToInstall = "strNotificationClickToInstall";
        public static final String strNotificationHaveNewVersion = "strNotificationHaveNewVersion";
        public static final String strNotificationDownloading = "strNotificationDownloading";
        public static final String strNotificationDownloadError = "strNotificationDownloadError";
        public static final String strNotificationDownloadSucc = "strNotificationDownloadSucc";
        public static final String strNotificationClickToView = "strNotificationClickToView";

        public static final String strToastYourAreTheLatestVersion = "strToastYourAreTheLatestVersion";
        public static final String strToastCheckUpgradeError = "strToastCheckUpgradeError";
        public static final String strToastCheckingUpgrade = "strToastCheckingUpgrade";

        public static final String strNetworkTipsMessage = "strNetworkTipsMessage";
        public static final String strNetworkTipsTitle = "strNetworkTipsTitle";
        public static final String strNetworkTipsCancelBtn = "strNetworkTipsCancelBtn";
        public static final String strNetworkTipsConfirmBtn = "strNetworkTipsConfirmBtn";

    }

    /**
     * Holds the names of integer resources, not their numeric values, which is why these fields
     * are String and not int. Reading cancel_button_image_alpha gives the text
     * "cancel_button_image_alpha", not a number.
     */
    public static final class integer {
        public static final String cancel_button_image_alpha = "cancel_button_image_alpha";
        public static final String status_bar_notification_info_maxnum = "status_bar_notification_info_maxnum";

        public static final String abc_config_activityDefaultDur = "abc_config_activityDefaultDur";
        public static final String abc_config_activityShortDur = "abc_config_activityShortDur";


    }

    /**
     * Names of view ids. Java forbids two fields with the same name in one class, and each value
     * equals its name, so no two values in this class can be equal. The same holds inside each of
     * the other nested classes.
     */
    public static final class id {
        public static final String device_info = "device_info";
        public static final String main_content = "main_content";
        public static final String main_content_view = "main_content_view";
        public static final String nav_tv_title = "nav_tv_title";
        public static final String nav_go_back = "nav_go_back";
        public static final String net_list = "net_list";
        public static final String test = "test";
        public static final String test2 = "test2";
        public static final String btn_goback = "btn_goback";
        public static final String btn_ok = "btn_ok";
        public static final String btn_cancel = "btn_cancel";
        public static final String info = "info";
        public static final String tv_name = "tv_name";
        public static final String line1 = "line1";
        public static final String line3 = "line3";
        public static final String tv_title = "tv_title";
        public static final String text = "text";
        public static final String spacer = "spacer";
        public static final String topPanel = "topPanel";
        public static final String customPanel = "customPanel";
        public static final String scrollView = "scrollView";
        public static final String text2 = "text2";
        public static final String contentPanel = "contentPanel";
        public static final String buttonPanel = "buttonPanel";
        public static final String checkbox = "checkbox";
        public static final String progress_bar = "progress_bar";
        public static final String progress_horizontal = "progress_horizontal";
        public static final String normal = "normal";
        public static final String progress_circular = "progress_circular";
        public static final String scrollIndicatorUp = "scrollIndicatorUp";
        public static final String scrollIndicatorDown = "scrollIndicatorDown";
        public static final String image = "image";
        public static final String progress_bar_info = "progress_bar_info";
        public static final String select_dialog_listview = "select_dialog_listview";
        public static final String radio = "radio";
        public static final String up = "up";
        public static final String datepicker = "datepicker";
        public static final String timepicker = "timepicker";
        public static final String ll_time_pick = "ll_time_pick";

        public static final String action_image = "action_image";
        public static final String submit_area = "submit_area";

        public static final String action_bar_root = "action_bar_root";
        public static final String action_bar = "action_bar";
        public static final String wrap_content = "wrap_content";
        public static final String action_bar_container = "action_bar_container";
        public static final String action_bar_title = "action_bar_title";
        public static final String action_bar_subtitle = "action_bar_subtitle";
        public static final String action_mode_bar = "action_mode_bar";
        public static final String action_bar_activity_content = "action_bar_activity_content";
        public static final String action_bar_spinner = "action_bar_spinner";


        public static final String search_badge = "search_badge";
        public static final String search_bar = "search_bar";
        public static final String search_button = "search_button";
        public static final String search_plate = "search_plate";

        public static final String decor_content_parent = "decor_content_parent";

        public static final String icon_group = "icon_group";

        public static final String chronometer = "chronometer";
        public static final String add = "add";


        //-------LoadMore Values Start----------------------------------
        public static final String loadmore_default_footer_progressbar = "loadmore_default_footer_progressbar";
        public static final String loadmore_default_footer_tv = "loadmore_default_footer_tv";
        //-------LoadMore Values End----------------------------------


        public static final String right_icon = "right_icon";
        public static final String item_touch_helper_previous_elevation = "item_touch_helper_previous_elevation";


        //------ Network Error Layout Start--------------------------------
        public static final String net_cannot_access = "net_cannot_access";
        /**
         * These repeat values that also exist in string under the same names. They are separate
         * constants and must be edited separately, or the two groups will drift apart.
         */
        public static final String net_error = "net_error";
        public static final String net_fail = "net_fail";
        public static final String net_no_result = "net_no_result";
        public static final String net_progress = "net_progress";
        public static final String net_result = "net_result";
        public static final String net_refresh = "net_refresh";
        //------ Network Error Layout End--------------------------------


        public static final String guide_view = "guide_view";

        public static final String alertTitle = "alertTitle";

        public static final String ptr_classic_header_rotate_view = "ptr_classic_header_rotate_view";
        public static final String ptr_classic_header_rotate_view_header_text = "ptr_classic_header_rotate_view_header_text";
        public static final String ptr_classic_header_rotate_view_header_last_update = "ptr_classic_header_rotate_view_header_last_update";
        public static final String ptr_classic_header_rotate_view_header_title = "ptr_classic_header_rotate_view_header_title";
        public static final String ptr_classic_header_rotate_view_progressbar = "ptr_classic_header_rotate_view_progressbar";



        public static final String top = "top";
        public static final String end_padder = "end_padder";
        public static final String right_side = "right_side";
        public static final String always = "always";
        public static final String screen = "screen";
        public static final String collapseActionView = "collapseActionView";
        public static final String fl_progress = "fl_progress";
        public static final String launch_view = "launch_view";

        public static final String Panda_FILL = "Panda_FILL";
        public static final String Panda_STROKE = "Panda_STROKE";
        public static final String action0 = "action0";
        public static final String action_container = "action_container";
        public static final String action_context_bar = "action_context_bar";
        public static final String action_divider = "action_divider";
        public static final String action_menu_divider = "action_menu_divider";
        public static final String action_menu_presenter = "action_menu_presenter";
        public static final String action_mode_bar_stub = "action_mode_bar_stub";
        public static final String action_mode_close_button = "action_mode_close_button";
        public static final String action_text = "action_text";
        public static final String actions = "actions";
        public static final String activity_chooser_view_content = "activity_chooser_view_content";
        public static final String beginning = "beginning";
        public static final String bottom = "bottom";
        public static final String btn_contain = "btn_contain";
        public static final String buttons_layout = "buttons_layout";
        public static final String cancel_action = "cancel_action";
        public static final String container = "container";
        public static final String custom = "custom";
        public static final String default_activity_button = "default_activity_button";
        public static final String disableHome = "disableHome";
        public static final String edit_query = "edit_query";
        public static final String end = "end";
        public static final String expand_activities_button = "expand_activities_button";
        public static final String expanded_menu = "expanded_menu";
        public static final String home = "home";
        public static final String homeAsUp = "homeAsUp";
        public static final String icon = "icon";
        public static final String ifRoom = "ifRoom";
        public static final String listMode = "listMode";
        public static final String list_item = "list_item";
        public static final String loading = "loading";
        public static final String media_actions = "media_actions";
        public static final String middle = "middle";
        public static final String multiply = "multiply";
        public static final String never = "never";
        public static final String none = "none";
        public static final String notification_background = "notification_background";
        public static final String notification_main_column = "notification_main_column";
        public static final String notification_main_column_container = "notification_main_column_container";
        public static final String parentPanel = "parentPanel";
        public static final String search_close_btn = "search_close_btn";
        public static final String search_edit_frame = "search_edit_frame";
        public static final String search_go_btn = "search_go_btn";
        public static final String search_mag_icon = "search_mag_icon";
        public static final String search_src_text = "search_src_text";
        public static final String search_voice_btn = "search_voice_btn";
        public static final String shortcut = "shortcut";
        public static final String showCustom = "showCustom";
        public static final String showHome = "showHome";
        public static final String showTitle = "showTitle";
        public static final String split_action_bar = "split_action_bar";
        public static final String src_atop = "src_atop";
        public static final String src_in = "src_in";
        public static final String src_over = "src_over";
        public static final String status_bar_latest_event_content = "status_bar_latest_event_content";
        public static final String submenuarrow = "submenuarrow";
        public static final String tabMode = "tabMode";
        public static final String textSpacerNoButtons = "textSpacerNoButtons";
        public static final String textSpacerNoTitle = "textSpacerNoTitle";
        public static final String time = "time";
        public static final String title = "title";
        public static final String titleDividerNoCustom = "titleDividerNoCustom";
        public static final String title_template = "title_template";
        public static final String useLogo = "useLogo";
        public static final String web_view = "web_view";
        public static final String withText = "withText";

    }

    /**
     * Names of drawable resources. Suffixes such as _000, _015, _00001 and the dp sizes are part
     * of each name and must be kept character for character, or the value will no longer equal the
     * field name.
     */
    public static final class drawable {
        public static final String btn_background = "btn_background";   //背景
        public static final String et_bg = "et_bg";   //输入框背景
        public static final String nav_background = "nav_background";     //导航背景
        public static final String notification_icon_background = "notification_icon_background";
        public static final String notification_template_icon_bg = "notification_template_icon_bg";
        public static final String notification_template_icon_low_bg = "notification_template_icon_low_bg";
        public static final String person_photo_woman_big = "person_photo_woman_big";
        public static final String person_photo_man_big = "person_photo_man_big";
        public static final String launch_img = "launch_img";
        public static final String notification_bg = "notification_bg";
        public static final String notification_bg_normal = "notification_bg_normal";
        public static final String notification_bg_low = "notification_bg_low";
        public static final String notification_action_background = "notification_action_background";
        public static final String notification_tile_bg = "notification_tile_bg";
        public static final String notification_bg_normal_pressed = "notification_bg_normal_pressed";
        public static final String notification_bg_low_normal = "notification_bg_low_normal";
        public static final String notification_bg_low_pressed = "notification_bg_low_pressed";
        public static final String notify_panel_notification_icon_bg = "notify_panel_notification_icon_bg";
        public static final String abc_ic_ab_back_material = "abc_ic_ab_back_material";
        public static final String abc_ic_search_api_material = "abc_ic_search_api_material";
        public static final String abc_item_background_holo_dark = "abc_item_background_holo_dark";

        public static final String ptr_rotate_arrow = "ptr_rotate_arrow";
        public static final String abc_cab_background_top_mtrl_alpha = "abc_cab_background_top_mtrl_alpha";
        public static final String abc_cab_background_top_material = "abc_cab_background_top_material";
        public static final String abc_cab_background_internal_bg = "abc_cab_background_internal_bg";
        public static final String abc_control_background_material = "abc_control_background_material";
        public static final String abc_edit_text_material = "abc_edit_text_material";
        public static final String abc_dialog_material_background = "abc_dialog_material_background";
        public static final String abc_ic_clear_material = "abc_ic_clear_material";
        public static final String abc_ic_star_black_16dp = "abc_ic_star_black_16dp";
        public static final String abc_ic_star_black_36dp = "abc_ic_star_black_36dp";
        public static final String abc_ic_star_black_48dp = "abc_ic_star_black_48dp";
        public static final String abc_ic_star_half_black_16dp = "abc_ic_star_half_black_16dp";
        public static final String abc_ic_star_half_black_36dp = "abc_ic_star_half_black_36dp";
        public static final String abc_ic_star_half_black_48dp = "abc_ic_star_half_black_48dp";
        public static final String abc_ic_voice_search_api_material = "abc_ic_voice_search_api_material";
        public static final String abc_ic_commit_search_api_mtrl_alpha = "abc_ic_commit_search_api_mtrl_alpha";
        public static final String abc_ic_go_search_api_material = "abc_ic_go_search_api_material";
        public static final String abc_seekbar_thumb_material = "abc_seekbar_thumb_material";
        public static final String abc_seekbar_track_material = "abc_seekbar_track_material";
        public static final String abc_ratingbar_material = "abc_ratingbar_material";
        public static final String abc_ratingbar_small_material = "abc_ratingbar_small_material";
        public static final String abc_ratingbar_indicator_material = "abc_ratingbar_indicator_material";
        public static final String abc_scrubber_primary_mtrl_alpha = "abc_scrubber_primary_mtrl_alpha";
        public static final String abc_scrubber_control_to_pressed_mtrl_005 = "abc_scrubber_control_to_pressed_mtrl_005";
        public static final String abc_scrubber_track_mtrl_alpha = "abc_scrubber_track_mtrl_alpha";
        public static final String abc_scrubber_control_to_pressed_mtrl_000 = "abc_scrubber_control_to_pressed_mtrl_000";
        public static final String abc_scrubber_control_off_mtrl_alpha = "abc_scrubber_control_off_mtrl_alpha";
        public static final String abc_btn_default_mtrl_shape = "abc_btn_default_mtrl_shape";
        public static final String abc_btn_borderless_material = "abc_btn_borderless_material";
        public static final String abc_btn_check_material = "abc_btn_check_material";
        public static final String abc_btn_check_to_on_mtrl_015 = "abc_btn_check_to_on_mtrl_015";
        public static final String abc_btn_radio_material = "abc_btn_radio_material";
        public static final String abc_btn_radio_to_on_mtrl_015 = "abc_btn_radio_to_on_mtrl_015";
        public static final String abc_btn_radio_to_on_mtrl_000 = "abc_btn_radio_to_on_mtrl_000";
        public static final String abc_btn_colored_material = "abc_btn_colored_material";
        public static final String abc_btn_switch_to_on_mtrl_00001 = "abc_btn_switch_to_on_mtrl_00001";
        public static final String abc_btn_switch_to_on_mtrl_00012 = "abc_btn_switch_to_on_mtrl_00012";
        public static final String abc_btn_check_to_on_mtrl_000 = "abc_btn_check_to_on_mtrl_000";
        public static final String abc_seekbar_tick_mark_material = "abc_seekbar_tick_mark_material";
        public static final String abc_item_background_holo_light = "abc_item_background_holo_light";
        public static final String abc_list_selector_holo_dark = "abc_list_selector_holo_dark";
        public static final String abc_list_selector_disabled_holo_dark = "abc_list_selector_disabled_holo_dark";
        public static final String abc_list_selector_holo_light = "abc_list_selector_holo_light";
        public static final String abc_list_selector_disabled_holo_light = "abc_list_selector_disabled_holo_light";
        public static final String abc_list_focused_holo = "abc_list_focused_holo";
        public static final String abc_list_longpressed_holo = "abc_list_longpressed_holo";
        public static final String abc_list_pressed_holo_dark = "abc_list_pressed_holo_dark";
        public static final String abc_list_selector_background_transition_holo_dark = "abc_list_selector_background_transition_holo_dark";
        public static final String abc_list_selector_background_transition_holo_light = "abc_list_selector_background_transition_holo_light";
        public static final String abc_list_pressed_holo_light = "abc_list_pressed_holo_light";
        public static final String abc_ic_menu_selectall_mtrl_alpha = "abc_ic_menu_selectall_mtrl_alpha";
        public static final String abc_ic_menu_share_mtrl_alpha = "abc_ic_menu_share_mtrl_alpha";
        public static final String abc_ic_menu_copy_mtrl_am_alpha = "abc_ic_menu_copy_mtrl_am_alpha";
        public static final String abc_ic_menu_cut_mtrl_alpha = "abc_ic_menu_cut_mtrl_alpha";
        public static final String abc_ic_menu_paste_mtrl_am_alpha = "abc_ic_menu_paste_mtrl_am_alpha";
        public static final String abc_spinner_mtrl_am_alpha = "abc_spinner_mtrl_am_alpha";
        public static final String abc_spinner_textfield_background_material = "abc_spinner_textfield_background_material";
        public static final String abc_switch_thumb_material = "abc_switch_thumb_material";
        public static final String abc_switch_track_mtrl_alpha = "abc_switch_track_mtrl_alpha";
        public static final String abc_tab_indicator_material = "abc_tab_indicator_material";
        public static final String abc_tab_indicator_mtrl_alpha = "abc_tab_indicator_mtrl_alpha";
        public static final String abc_text_cursor_material = "abc_text_cursor_material";
        public static final String abc_text_select_handle_left_mtrl_dark = "abc_text_select_handle_left_mtrl_dark";
        public static final String abc_text_select_handle_left_mtrl_light = "abc_text_select_handle_left_mtrl_light";
        public static final String abc_text_select_handle_middle_mtrl_dark = "abc_text_select_handle_middle_mtrl_dark";
        public static final String abc_text_select_handle_middle_mtrl_light = "abc_text_select_handle_middle_mtrl_light";
        public static final String abc_text_select_handle_right_mtrl_dark = "abc_text_select_handle_right_mtrl_dark";
        public static final String abc_text_select_handle_right_mtrl_light = "abc_text_select_handle_right_mtrl_light";
        public static final String abc_textfield_default_mtrl_alpha = "abc_textfield_default_mtrl_alpha";
        public static final String abc_textfield_activated_mtrl_alpha = "abc_textfield_activated_mtrl_alpha";
        public static final String abc_textfield_search_default_mtrl_alpha = "abc_textfield_search_default_mtrl_alpha";
        public static final String abc_textfield_search_activated_mtrl_alpha = "abc_textfield_search_activated_mtrl_alpha";
        public static final String abc_textfield_search_material = "abc_textfield_search_material";
        public static final String abc_ab_share_pack_mtrl_alpha = "abc_ab_share_pack_mtrl_alpha";
        public static final String abc_menu_hardkey_panel_mtrl_mult = "abc_menu_hardkey_panel_mtrl_mult";
        public static final String abc_action_bar_item_background_material = "abc_action_bar_item_background_material";
        public static final String abc_ic_arrow_drop_right_black_24dp = "abc_ic_arrow_drop_right_black_24dp";
        public static final String abc_list_divider_mtrl_alpha = "abc_list_divider_mtrl_alpha";
        public static final String abc_ic_menu_overflow_material = "abc_ic_menu_overflow_material";
        public static final String abc_vector_test = "abc_vector_test";
        public static final String abc_popup_background_mtrl_mult = "abc_popup_background_mtrl_mult";

    }
}
