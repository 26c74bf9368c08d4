package panda.android.lib;

/**
 * Holds the nested string class, which declares translation key constants for common UI text.
 */
public final class B {

    /**
     * Every field here is a compile-time String constant whose value spells its own name, letter
     * for letter. The compiler copies such values into each class that reads them. Changing a
     * value here without recompiling those classes leaves them holding the old text. Renaming a
     * field does not change its string unless the literal is edited as well, and the two are meant
     * to stay equal. Field order carries no meaning, because keys are matched by value and not by
     * position. Being constant expressions, these fields can also serve as case labels in a switch
     * on a String.
     */
    public static final class string {

        public final static String I18N_COMMON_ADD_DEVICE_FAILED = "I18N_COMMON_ADD_DEVICE_FAILED";
        public final static String I18N_COMMON_ADD_DEVICE_SUCCESS = "I18N_COMMON_ADD_DEVICE_SUCCESS";
        public final static String I18N_COMMON_ADD_COMMUNICATION_DEVICE = "I18N_COMMON_ADD_COMMUNICATION_DEVICE";
        public final static String I18N_COMMON_ADD_COMMUNICATION_DEVICE_TIP = "I18N_COMMON_ADD_COMMUNICATION_DEVICE_TIP";
        public final static String I18N_COMMON_ALL_STATION = "I18N_COMMON_ALL_STATION";
        public final static String I18N_COMMON_ALARM_NAME = "I18N_COMMON_ALARM_NAME";
        public final static String I18N_COMMON_ALARM_DETAIL = "I18N_COMMON_ALARM_DETAIL";
        public final static String I18N_COMMON_ALL = "I18N_COMMON_ALL";
        public final static String I18N_COMMON_ADD_TIME_ELLIPSE = "I18N_COMMON_ADD_TIME_ELLIPSE";
        public final static String I18N_COMMON_ADD_TIME_TITLE = "I18N_COMMON_ADD_TIME_TITLE";
        public final static String I18N_COMMON_ACCUMULATED_REVENUE = "I18N_COMMON_ACCUMULATED_REVENUE";
        public final static String I18N_COMMON_ACCOUNT_PHONE_NUMBER = "I18N_COMMON_ACCOUNT_PHONE_NUMBER";
        public final static String I18N_COMMON_ACCOUNT = "I18N_COMMON_ACCOUNT";
        public final static String I18N_COMMON_ACCESS_IN = "I18N_COMMON_ACCESS_IN";
        public final static String I18N_COMMON_ACCESS_IN_SUCCESS = "I18N_COMMON_ACCESS_IN_SUCCESS";
        public final static String I18N_COMMON_ACCESS_IN_FAILED = "I18N_COMMON_ACCESS_IN_FAILED";
        /**
         * The part after the prefix begins with a digit. This is legal only because the prefix
         * comes first in the field name, so the name cannot be shortened to the part after the
         * prefix.
         */
        public final static String I18N_COMMON_100GWH = "I18N_COMMON_100GWH";
        /**
         * This key does not start with I18N_COMMON_ and uses mixed case, but its value still
         * equals its name. Any matching or grouping by the I18N_COMMON_ prefix would not include
         * it.
         */
        public final static String Grid_interruption = "Grid_interruption";
        public final static String I18N_COMMON_EVENT_RECORD_BEFORE = "I18N_COMMON_EVENT_RECORD_BEFORE";
        public final static String I18N_COMMON_EVENT_RECORD_AFTER = "I18N_COMMON_EVENT_RECORD_AFTER";
        public final static String I18N_COMMON_ENTER_SERIAL_NUMBER = "I18N_COMMON_ENTER_SERIAL_NUMBER";
        public final static String I18N_COMMON_EV_HINT = "I18N_COMMON_EV_HINT";
        public final static String I18N_COMMON_ENERGY_TIPS = "I18N_COMMON_ENERGY_TIPS";
        /**
         * This key and the next differ only in the underscore between GET and FROM. They are two
         * separate strings, not aliases. Folding one into the other changes the key passed by
         * every caller of the removed field.
         */
        public final static String I18N_COMMON_ENERGY_GETFROM_GRID = "I18N_COMMON_ENERGY_GETFROM_GRID";
        /**
         * Distinct from I18N_COMMON_ENERGY_GETFROM_GRID above; the extra underscore is part of the
         * key text.
         */
        public final static String I18N_COMMON_ENERGY_GET_FROM_GRID = "I18N_COMMON_ENERGY_GET_FROM_GRID";
        public final static String I18N_COMMON_ENERGY_UNIT_W = "I18N_COMMON_ENERGY_UNIT_W";
        public final static String I18N_COMMON_ENTER_KEY_WORDS = "I18N_COMMON_ENTER_KEY_WORDS";
        public final static String I18N_COMMON_ENTER_ADDRESS = "I18N_COMMON_ENTER_ADDRESS";
        public final static String I18N_COMMON_ENTER_ADVICE = "I18N_COMMON_ENTER_ADVICE";
        public final static String I18N_COMMON_ENTER_VERIFICATION_CODE = "I18N_COMMON_ENTER_VERIFICATION_CODE";
        public final static String I18N_COMMON_ENTER_CONNECT_PASSWORD = "I18N_COMMON_ENTER_CONNECT_PASSWORD";
        public final static String I18N_COMMON_END_TIME_OBTAIN = "I18N_COMMON_END_TIME_OBTAIN";
        public final static String I18N_COMMON_ERROR_DATA = "I18N_COMMON_ERROR_DATA";
        public final static String I18N_COMMON_EQUIVALENT_HOUR = "I18N_COMMON_EQUIVALENT_HOUR";
        public final static String I18N_COMMON_EQUIVALENT_TREES = "I18N_COMMON_EQUIVALENT_TREES";
        public final static String I18N_COMMON_EMPTY_MSG = "I18N_COMMON_EMPTY_MSG";
        public final static String I18N_COMMON_EMAIL_NO_BLANK = "I18N_COMMON_EMAIL_NO_BLANK";
        public final static String I18N_COMMON_EDIT_POWER_PRICE = "I18N_COMMON_EDIT_POWER_PRICE";
        public final static String I18N_COMMON_EDITSUCESS = "I18N_COMMON_EDITSUCESS";
        public final static String I18N_COMMON_EDITFAILURE = "I18N_COMMON_EDITFAILURE";
        public final static String I18N_COMMON_EDIT = "I18N_COMMON_EDIT";
        public final static String I18N_COMMON_DOWNLOADING = "I18N_COMMON_DOWNLOADING";
        public final static String I18N_COMMON_DOWNLOADING_PROGRESS = "I18N_COMMON_DOWNLOADING_PROGRESS";
        public final static String I18N_COMMON_DOWNLOAD_FILE = "I18N_COMMON_DOWNLOAD_FILE";
        public final static String I18N_COMMON_DO_YOU_UNBIND = "I18N_COMMON_DO_YOU_UNBIND";
        public final static String I18N_COMMON_DOLLOAR_DEGREE = "I18N_COMMON_DOLLOAR_DEGREE";
        public final static String I18N_COMMON_DOING = "I18N_COMMON_DOING";
        public final static String I18N_COMMON_DISCONNECT = "I18N_COMMON_DISCONNECT";
        public final static String I18N_COMMON_DISCONNECTED_PHONE_INVERTER = "I18N_COMMON_DISCONNECTED_PHONE_INVERTER";
        public final static String I18N_COMMON_DIALOG_CONTENT = "I18N_COMMON_DIALOG_CONTENT";
        public final static String I18N_COMMON_DEVICE_ISCONNETING = "I18N_COMMON_DEVICE_ISCONNETING";
        public final static String I18N_COMMON_DEVICE_MODEL = "I18N_COMMON_DEVICE_MODEL";
        public final static String I18N_COMMON_DEVICE_NAME = "I18N_COMMON_DEVICE_NAME";
        public final static String I18N_COMMON_DEVICE_FAULT = "I18N_COMMON_DEVICE_FAULT";
        public final static String I18N_COMMON_DEVICE_CONNET_HOME = "I18N_COMMON_DEVICE_CONNET_HOME";
        public final static String I18N_COMMON_DEVICE_CONNECT_WIFI_FAILURE = "I18N_COMMON_DEVICE_CONNECT_WIFI_FAILURE";
        public final static String I18N_COMMON_DEVICE = "I18N_COMMON_DEVICE";
        public final static String I18N_COMMON_DES = "I18N_COMMON_DES";
        public final static String I18N_COMMON_DETAILED = "I18N_COMMON_DETAILED";
        public final static String I18N_COMMON_DETERMINE_LOCATION = "I18N_COMMON_DETERMINE_LOCATION";
        public final static String I18N_COMMON_DETERMINE = "I18N_COMMON_DETERMINE";
        public final static String I18N_COMMON_DELETE = "I18N_COMMON_DELETE";
        public final static String I18N_COMMON_DDSY_TIPS = "I18N_COMMON_DDSY_TIPS";
        public final static String I18N_COMMON_DDSY = "I18N_COMMON_DDSY";
        /**
         * The trailing digit is part of the key, so this string is different from any key that
         * ends at DAY.
         */
        public final static String I18N_COMMON_DAY1 = "I18N_COMMON_DAY1";
        public final static String I18N_COMMON_DATE_FORMAT = "I18N_COMMON_DATE_FORMAT";
        public final static String I18N_COMMON_DATE = "I18N_COMMON_DATE";
        public final static String I18N_COMMON_DATA_IS_EMPTY = "I18N_COMMON_DATA_IS_EMPTY";
        public final static String I18N_COMMON_DATA_ERROR = "I18N_COMMON_DATA_ERROR";
        public final static String I18N_COMMON_DATA_ABNORMAL = "I18N_COMMON_DATA_ABNORMAL";
        /**
         * The double underscore is part of the key. Reducing it to a single underscore yields a
         * different string, not the same key.
         */
        public final static String I18N_COMMON_DAILY__TOTAL_ENERGY = "I18N_COMMON_DAILY__TOTAL_ENERGY";
        public final static String I18N_COMMON_DAILY_YIELD_SIGN = "I18N_COMMON_DAILY_YIELD_SIGN";
        public final static String I18N_COMMON_DAILY_YIELD = "I18N_COMMON_DAILY_YIELD";
        public final static String I18N_COMMON_DAILY_TOTAL_INCOME = "I18N_COMMON_DAILY_TOTAL_INCOME";
        /**
         * The trailing 1 is part of the key text and must be kept in both the name and the value.
         */
        public final static String I18N_COMMON_DAILY_REPORT1 = "I18N_COMMON_DAILY_REPORT1";
        public final static String I18N_COMMON_CURRENT_UNCONNECTED_INVERTER_NETWORK = "I18N_COMMON_CURRENT_UNCONNECTED_INVERTER_NETWORK";
        public final static String I18N_COMMON_CURRENT_POWER = "I18N_COMMON_CURRENT_POWER";
        public final static String I18N_COMMON_CURRENT_ADDRESS = "I18N_COMMON_CURRENT_ADDRESS";
        public final static String I18N_COMMON_COPYRIGHT = "I18N_COMMON_COPYRIGHT";
        public final static String I18N_COMMON_CONTACT = "I18N_COMMON_CONTACT";
        /**
         * The field name and the value both spell CONNET exactly this way. Using CONNECT in the
         * value would produce a different key.
         */
        public final static String I18N_COMMON_CONNET_TIME_NOTNULL = "I18N_COMMON_CONNET_TIME_NOTNULL";
        public final static String I18N_COMMON_CONNECT_PWD = "I18N_COMMON_CONNECT_PWD";
        public final static String I18N_COMMON_CONNECT_LIBIANQI_WIFI = "I18N_COMMON_CONNECT_LIBIANQI_WIFI";
        public final static String I18N_COMMON_CONNECT_HOME_NETWORK = "I18N_COMMON_CONNECT_HOME_NETWORK";
        public final static String I18N_COMMON_CONNECT_EMAIL = "I18N_COMMON_CONNECT_EMAIL";
        public final static String I18N_COMMON_CONNECT_DEVICE_WIFI = "I18N_COMMON_CONNECT_DEVICE_WIFI";
        public final static String I18N_COMMON_CONNECT_DEVICE = "I18N_COMMON_CONNECT_DEVICE";
        public final static String I18N_COMMON_CONFIRM_GIVE_UP = "I18N_COMMON_CONFIRM_GIVE_UP";
        public final static String I18N_COMMON_CONFIRM_CHANGE = "I18N_COMMON_CONFIRM_CHANGE";
        public final static String I18N_COMMON_CONFIRM = "I18N_COMMON_CONFIRM";
        public final static String I18N_COMMON_COMPLETED_WORK_ORDERS = "I18N_COMMON_COMPLETED_WORK_ORDERS";
        public final static String I18N_COMMON_COMPLETE = "I18N_COMMON_COMPLETE";
        public final static String I18N_COMMON_COMPENSATION_ENNERGY = "I18N_COMMON_COMPENSATION_ENNERGY";
        public final static String I18N_COMMON_COMPENSATION_INCOMES = "I18N_COMMON_COMPENSATION_INCOMES";
        public final static String I18N_COMMON_COMPANY_COPYRIGHT = "I18N_COMMON_COMPANY_COPYRIGHT";
        public final static String I18N_COMMON_COMMENT_SUC = "I18N_COMMON_COMMENT_SUC";
        public final static String I18N_COMMON_COMM_FAILED = "I18N_COMMON_COMM_FAILED";
        public final static String I18N_COMMON_CODE_SEND_SUCCESS = "I18N_COMMON_CODE_SEND_SUCCESS";
        public final static String I18N_COMMON_CODE_SEND_FAIL = "I18N_COMMON_CODE_SEND_FAIL";
        public final static String I18N_COMMON_CO2 = "I18N_COMMON_CO2";
        public final static String I18N_COMMON_CLICK_REFRESH_LOCATION = "I18N_COMMON_CLICK_REFRESH_LOCATION";
        public final static String I18N_COMMON_CLEAR_HISTORY = "I18N_COMMON_CLEAR_HISTORY";
        public final static String I18N_COMMON_CITY_CONTAINS = "I18N_COMMON_CITY_CONTAINS";
        public final static String I18N_COMMON_CHILD_ACCOUNT_MANAGE = "I18N_COMMON_CHILD_ACCOUNT_MANAGE";
        public final static String I18N_COMMON_CHECK_HISTORY_DATA = "I18N_COMMON_CHECK_HISTORY_DATA";
        public final static String I18N_COMMON_CHECK_FAILED = "I18N_COMMON_CHECK_FAILED";
        public final static String I18N_COMMON_CHECKING = "I18N_COMMON_CHECKING";
        public final static String I18N_COMMON_CHARGE_TODAY = "I18N_COMMON_CHARGE_TODAY";
        public final static String I18N_COMMON_CHANGE_TIP = "I18N_COMMON_CHANGE_TIP";
        public final static String I18N_COMMON_CHANGE_MOBILE_NUMBER = "I18N_COMMON_CHANGE_MOBILE_NUMBER";
        public final static String I18N_COMMON_CHANGE_DEVICE_SUCCESS = "I18N_COMMON_CHANGE_DEVICE_SUCCESS";
        public final static String I18N_COMMON_CHANGE = "I18N_COMMON_CHANGE";
        public final static String I18N_COMMON_CENTRALIZED_INVERTER = "I18N_COMMON_CENTRALIZED_INVERTER";
        public final static String I18N_COMMON_CANNOT_ENTER_EMOTICON = "I18N_COMMON_CANNOT_ENTER_EMOTICON";
        /**
         * The value spells CANCLE exactly as the field name does, and it is used as written.
         */
        public final static String I18N_COMMON_CANCLE = "I18N_COMMON_CANCLE";
        public final static String I18N_COMMON_CAMERA_PERMISSION_NOT = "I18N_COMMON_CAMERA_PERMISSION_NOT";
        public final static String I18N_COMMON_CAMERA_PERMISSION_DENIED = "I18N_COMMON_CAMERA_PERMISSION_DENIED";
        public final static String I18N_COMMON_CALCULATOR = "I18N_COMMON_CALCULATOR";
        public final static String I18N_COMMON_BTN_SUBMIT = "I18N_COMMON_BTN_SUBMIT";
        public final static String I18N_COMMON_BLUETOOTH_IS_CONNECTED = "I18N_COMMON_BLUETOOTH_IS_CONNECTED";
        public final static String I18N_COMMON_BIND_SUCC = "I18N_COMMON_BIND_SUCC";
        public final static String I18N_COMMON_BIND_SELF = "I18N_COMMON_BIND_SELF";
        public final static String I18N_COMMON_BIND_PHONE_NUMBER = "I18N_COMMON_BIND_PHONE_NUMBER";
        public final static String I18N_COMMON_BIND_FAIL = "I18N_COMMON_BIND_FAIL";
        public final static String I18N_COMMON_BINDING = "I18N_COMMON_BINDING";
        public final static String I18N_COMMON_BIND = "I18N_COMMON_BIND";
        public final static String I18N_COMMON_BELONGTO_COUNTRY = "I18N_COMMON_BELONGTO_COUNTRY";
        public final static String I18N_COMMON_BEGINNING_SG = "I18N_COMMON_BEGINNING_SG";
        public final static String I18N_COMMON_BATTERY_USE = "I18N_COMMON_BATTERY_USE";
        public final static String I18N_COMMON_BATTERY_POWER = "I18N_COMMON_BATTERY_POWER";
        public final static String I18N_COMMON_BATTARY_DISCHARGE = "I18N_COMMON_BATTARY_DISCHARGE";
        public final static String I18N_COMMON_BATTARY_CHARGE = "I18N_COMMON_BATTARY_CHARGE";
        public final static String I18N_COMMON_AUTO_SCAN = "I18N_COMMON_AUTO_SCAN";
        public final static String I18N_COMMON_AUSTRALIAN_DOLLAR = "I18N_COMMON_AUSTRALIAN_DOLLAR";
        public final static String I18N_COMMON_APP_SN_MODIFY_FAILED = "I18N_COMMON_APP_SN_MODIFY_FAILED";
        public final static String I18N_COMMON_ANZHUANGPJ = "I18N_COMMON_ANZHUANGPJ";
        /**
         * As with I18N_COMMON_DAILY_REPORT1, the trailing 1 belongs to the key and is not a
         * counter.
         */
        public final static String I18N_COMMON_ANNUAL_REPORT1 = "I18N_COMMON_ANNUAL_REPORT1";
        public final static String I18N_COMMON_ANGIN_TOUCH_EXIT = "I18N_COMMON_ANGIN_TOUCH_EXIT";
        public final static String I18N_COMMON_AMMETER_REVERSE_CONNECTION = "I18N_COMMON_AMMETER_REVERSE_CONNECTION";
        public final static String I18N_COMMON_AMMETER = "I18N_COMMON_AMMETER";
        /**
         * Like Grid_interruption, this key lacks the I18N_COMMON_ prefix and is mixed case, so
         * matching on that prefix would miss it. Its value still equals its name.
         */
        public final static String Customer_call = "Customer_call";
        public final static String I18N_COMMON_ADD = "I18N_COMMON_ADD";
        public final static String I18N_COMMON_COMBINER_BOX = "I18N_COMMON_COMBINER_BOX";
        public final static String I18N_COMMON_CUSTOM = "I18N_COMMON_CUSTOM";
        public final static String I18N_COMMON_DEVICE_TYPE = "I18N_COMMON_DEVICE_TYPE";
        public final static String I18N_COMMON_ENTER_CORRECT_EMAIL = "I18N_COMMON_ENTER_CORRECT_EMAIL";
        public final static String I18N_COMMON_EVALUAT = "I18N_COMMON_EVALUAT";
        public final static String I18N_COMMON_EVALUATED = "I18N_COMMON_EVALUATED";
        public final static String I18N_COMMON_EVALUATION = "I18N_COMMON_EVALUATION";
        public final static String I18N_COMMON_FACTORY_NUM = "I18N_COMMON_FACTORY_NUM";
        public final static String I18N_COMMON_FAIL_ACQUIRE_DATA = "I18N_COMMON_FAIL_ACQUIRE_DATA";
        public final static String I18N_COMMON_FAIL_TO_SUBMIT = "I18N_COMMON_FAIL_TO_SUBMIT";
        public final static String I18N_COMMON_FAMILY_SOLOR_PS = "I18N_COMMON_FAMILY_SOLOR_PS";
        public final static String I18N_COMMON_FAULT = "I18N_COMMON_FAULT";
        public final static String I18N_COMMON_FAULT_LIST = "I18N_COMMON_FAULT_LIST";
        public final static String I18N_COMMON_FAULT_NAME = "I18N_COMMON_FAULT_NAME";
        public final static String I18N_COMMON_FEEDBACK = "I18N_COMMON_FEEDBACK";
        /**
         * This key and the next differ only in the underscore between FEED and POWER. They are
         * separate strings, so merging them changes what callers of one of them pass.
         */
        public final static String I18N_COMMON_FEEDPOWER = "I18N_COMMON_FEEDPOWER";
        /**
         * Distinct from I18N_COMMON_FEEDPOWER above; the underscore is part of the key text.
         */
        public final static String I18N_COMMON_FEED_POWER = "I18N_COMMON_FEED_POWER";
        public final static String I18N_COMMON_FINISH = "I18N_COMMON_FINISH";
        public final static String I18N_COMMON_FIX_RECORD = "I18N_COMMON_FIX_RECORD";
        public final static String I18N_COMMON_FIX_RECORD_FORMAT = "I18N_COMMON_FIX_RECORD_FORMAT";
        public final static String I18N_COMMON_FIX_SUGGESTIONS = "I18N_COMMON_FIX_SUGGESTIONS";
        public final static String I18N_COMMON_FLASHLIGHT = "I18N_COMMON_FLASHLIGHT";
        public final static String I18N_COMMON_FORGET_PWD = "I18N_COMMON_FORGET_PWD";
        public final static String I18N_COMMON_FRESH = "I18N_COMMON_FRESH";
        public final static String I18N_COMMON_FULL_AMOUNT_FEED = "I18N_COMMON_FULL_AMOUNT_FEED";
        public final static String I18N_COMMON_GBP_DEGREE = "I18N_COMMON_GBP_DEGREE";
        public final static String I18N_COMMON_GETCODE = "I18N_COMMON_GETCODE";
        public final static String I18N_COMMON_GRID_ABNORMAL = "I18N_COMMON_GRID_ABNORMAL";
        public final static String I18N_COMMON_GRID_CONNECTED_TIME = "I18N_COMMON_GRID_CONNECTED_TIME";
        public final static String I18N_COMMON_GRID_CONNECTION_TYPE = "I18N_COMMON_GRID_CONNECTION_TYPE";
        /**
         * A separate key from I18N_COMMON_GRID_CONNECTION_TYPE above. The _NOTNULL suffix makes it
         * a different string, so one cannot stand in for the other.
         */
        public final static String I18N_COMMON_GRID_CONNECTION_TYPE_NOTNULL = "I18N_COMMON_GRID_CONNECTION_TYPE_NOTNULL";
        public final static String I18N_COMMON_GRID_ENERGY_PURCHASE = "I18N_COMMON_GRID_ENERGY_PURCHASE";
        public final static String I18N_COMMON_HANDLE_ALLOW_CAMERA = "I18N_COMMON_HANDLE_ALLOW_CAMERA";
        public final static String I18N_COMMON_HAS_ORDER = "I18N_COMMON_HAS_ORDER";
        public final static String I18N_COMMON_HEALTH_TIP = "I18N_COMMON_HEALTH_TIP";
        public final static String I18N_COMMON_HEATH_STATE = "I18N_COMMON_HEATH_STATE";
        public final static String I18N_COMMON_HELP = "I18N_COMMON_HELP";
        public final static String I18N_COMMON_HISTORY_RECORD = "I18N_COMMON_HISTORY_RECORD";
        public final static String I18N_COMMON_HOMEPAGE = "I18N_COMMON_HOMEPAGE";
        public final static String I18N_COMMON_HOME_ONLINE = "I18N_COMMON_HOME_ONLINE";
        public final static String I18N_COMMON_HOME_RATE = "I18N_COMMON_HOME_RATE";
        public final static String I18N_COMMON_HOUR = "I18N_COMMON_HOUR";
        public final static String I18N_COMMON_HOUSEHOLD_ELECTRICITY = "I18N_COMMON_HOUSEHOLD_ELECTRICITY";
        public final static String I18N_COMMON_HOUSEHOLD_POWER_CONSUMPTION = "I18N_COMMON_HOUSEHOLD_POWER_CONSUMPTION";
        public final static String I18N_COMMON_IMAGE_REPLACE = "I18N_COMMON_IMAGE_REPLACE";
        public final static String I18N_COMMON_IMAGE_SET = "I18N_COMMON_IMAGE_SET";
        public final static String I18N_COMMON_INCOME = "I18N_COMMON_INCOME";
        public final static String I18N_COMMON_INCORRECT_MAIL_BOX = "I18N_COMMON_INCORRECT_MAIL_BOX";
    }
}
