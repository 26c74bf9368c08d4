package com.bigkoo.pickerview;

/**
 * Holds the resource ids for the picker widgets and the shared strings they use, one nested class
 * per resource kind. Every field is a static final int set from a literal, so it is a compile-time
 * constant. Java copies such constants into any class that reads them. If a value here changes,
 * every class that uses it must be recompiled, or it keeps the old id. Each value has to match the
 * id in the packaged resource table. A hand-edited number silently resolves to a different
 * resource or to none.
 */
public final class R {
    /**
     * Animation ids for the dialog scale and bottom slide transitions. The in and out pairs sit
     * next to each other, but callers must use the names and not rely on that adjacency.
     */
    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2131034140;
        public static final int pickerview_dialog_scale_out = 2131034141;
        public static final int pickerview_slide_in_bottom = 2131034142;
        public static final int pickerview_slide_out_bottom = 2131034143;
    }
    /**
     * Dimension ids for picker text sizes and top-bar sizing. The numbers follow name order here,
     * but nothing enforces that.
     */
    public static final class dimen {
        public static final int pickerview_textsize = 2131299715;
        public static final int pickerview_topbar_btn_textsize = 2131299716;
        public static final int pickerview_topbar_height = 2131299717;
        public static final int pickerview_topbar_padding = 2131299718;
        public static final int pickerview_topbar_title_textsize = 2131299719;
    }
    /**
     * View ids looked up inside the picker layouts. Ids such as left, right and center sit far
     * from the others in number, so the set is not one contiguous range. Never derive one id from
     * another by arithmetic.
     */
    public static final class id {
        public static final int btnCancel = 2131821281;
        public static final int btnSubmit = 2131821283;
        public static final int center = 2131820604;
        public static final int content_container = 2131821315;
        public static final int day = 2131820732;
        public static final int hour = 2131820733;
        public static final int left = 2131820587;
        public static final int min = 2131820734;
        public static final int month = 2131820731;
        public static final int options1 = 2131821386;
        public static final int options2 = 2131821387;
        public static final int options3 = 2131821388;
        /**
         * The container for the options wheels. options1, options2 and options3 happen to follow
         * it by one, two and three, but that spacing is not a rule callers may depend on.
         */
        public static final int optionspicker = 2131821385;
        public static final int outmost_container = 2131821314;
        public static final int right = 2131820588;
        public static final int rv_topbar = 2131821280;
        public static final int second = 2131820735;
        /**
         * The container for the time wheels. year, month, day, hour, min and second follow it in
         * that numeric order, not in alphabetical order.
         */
        public static final int timepicker = 2131820729;
        public static final int tvTitle = 2131821282;
        public static final int year = 2131820730;
    }
    /**
     * Layout ids. include_pickerview_topbar is numerically lower than layout_basepickerview even
     * though it is listed last. Declaration order says nothing about value order.
     */
    public static final class layout {
        public static final int layout_basepickerview = 2130968789;
        public static final int pickerview_options = 2130968835;
        public static final int pickerview_time = 2130968836;
        public static final int include_pickerview_topbar = 2130968764;
    }
    /**
     * String ids. The names are mostly alphabetical, and the values mostly rise with them, but
     * there are gaps and jumps.
     */
    public static final class string {
        /**
         * The first two names start with capitals, yet their ids come just before the I18N_COMMON_
         * block. Ordering is by the resource table, not by how the names are written.
         */
        public static final int Customer_call = 2131427399;
        public static final int Grid_interruption = 2131427400;
        public static final int I18N_COMMON_100GWH = 2131427401;
        public static final int I18N_COMMON_ACCESS_IN = 2131427402;
        public static final int I18N_COMMON_ACCESS_IN_FAILED = 2131427403;
        public static final int I18N_COMMON_ACCESS_IN_SUCCESS = 2131427404;
        public static final int I18N_COMMON_ACCOUNT = 2131427405;
        public static final int I18N_COMMON_ACCOUNT_PHONE_NUMBER = 2131427406;
        public static final int I18N_COMMON_ACCUMULATED_REVENUE = 2131427407;
        public static final int I18N_COMMON_ADD = 2131427408;
        public static final int I18N_COMMON_ADD_COMMUNICATION_DEVICE = 2131427409;
        public static final int I18N_COMMON_ADD_COMMUNICATION_DEVICE_TIP = 2131427410;
        public static final int I18N_COMMON_ADD_DEVICE_FAILED = 2131427411;
        public static final int I18N_COMMON_ADD_DEVICE_SUCCESS = 2131427412;
        public static final int I18N_COMMON_ADD_TIME_ELLIPSE = 2131427413;
        public static final int I18N_COMMON_ADD_TIME_TITLE = 2131427414;
        public static final int I18N_COMMON_ALARM_DETAIL = 2131427415;
        public static final int I18N_COMMON_ALARM_NAME = 2131427416;
        public static final int I18N_COMMON_ALL = 2131427417;
        public static final int I18N_COMMON_ALL_STATION = 2131427418;
        public static final int I18N_COMMON_AMMETER = 2131427419;
        public static final int I18N_COMMON_AMMETER_REVERSE_CONNECTION = 2131427420;
        public static final int I18N_COMMON_ANGIN_TOUCH_EXIT = 2131427421;
        public static final int I18N_COMMON_ANNUAL_REPORT1 = 2131427422;
        public static final int I18N_COMMON_ANZHUANGPJ = 2131427423;
        public static final int I18N_COMMON_APP_SN_MODIFY_FAILED = 2131427424;
        public static final int I18N_COMMON_AUSTRALIAN_DOLLAR = 2131427425;
        public static final int I18N_COMMON_AUTO_SCAN = 2131427426;
        public static final int I18N_COMMON_BATTARY_CHARGE = 2131427427;
        public static final int I18N_COMMON_BATTARY_DISCHARGE = 2131427428;
        public static final int I18N_COMMON_BATTERY_POWER = 2131427429;
        public static final int I18N_COMMON_BATTERY_USE = 2131427430;
        public static final int I18N_COMMON_BEGINNING_SG = 2131427431;
        public static final int I18N_COMMON_BELONGTO_COUNTRY = 2131427432;
        public static final int I18N_COMMON_BIND = 2131427433;
        public static final int I18N_COMMON_BINDING = 2131427434;
        public static final int I18N_COMMON_BIND_FAIL = 2131427435;
        public static final int I18N_COMMON_BIND_PHONE_NUMBER = 2131427436;
        public static final int I18N_COMMON_BIND_SELF = 2131427437;
        public static final int I18N_COMMON_BIND_SUCC = 2131427438;
        public static final int I18N_COMMON_BLUETOOTH_IS_CONNECTED = 2131427439;
        public static final int I18N_COMMON_BTN_SUBMIT = 2131427440;
        public static final int I18N_COMMON_CALCULATOR = 2131427441;
        public static final int I18N_COMMON_CAMERA_PERMISSION_DENIED = 2131427442;
        public static final int I18N_COMMON_CAMERA_PERMISSION_NOT = 2131427443;
        public static final int I18N_COMMON_CANCLE = 2131427444;
        public static final int I18N_COMMON_CANNOT_ENTER_EMOTICON = 2131427445;
        public static final int I18N_COMMON_CENTRALIZED_INVERTER = 2131427446;
        public static final int I18N_COMMON_CHANGE = 2131427447;
        public static final int I18N_COMMON_CHANGE_DEVICE_SUCCESS = 2131427448;
        public static final int I18N_COMMON_CHANGE_MOBILE_NUMBER = 2131427449;
        public static final int I18N_COMMON_CHANGE_TIP = 2131427450;
        public static final int I18N_COMMON_CHARGE_TODAY = 2131427451;
        public static final int I18N_COMMON_CHECKING = 2131427452;
        public static final int I18N_COMMON_CHECK_FAILED = 2131427453;
        public static final int I18N_COMMON_CHECK_HISTORY_DATA = 2131427454;
        public static final int I18N_COMMON_CHILD_ACCOUNT_MANAGE = 2131427455;
        public static final int I18N_COMMON_CITY_CONTAINS = 2131427456;
        public static final int I18N_COMMON_CLEAR_HISTORY = 2131427457;
        public static final int I18N_COMMON_CLICK_REFRESH_LOCATION = 2131427458;
        public static final int I18N_COMMON_CO2 = 2131427459;
        public static final int I18N_COMMON_CODE_SEND_FAIL = 2131427460;
        public static final int I18N_COMMON_CODE_SEND_SUCCESS = 2131427461;
        public static final int I18N_COMMON_COMBINER_BOX = 2131427462;
        public static final int I18N_COMMON_COMMENT_SUC = 2131427463;
        public static final int I18N_COMMON_COMM_FAILED = 2131427464;
        public static final int I18N_COMMON_COMPANY_COPYRIGHT = 2131427465;
        public static final int I18N_COMMON_COMPENSATION_ENNERGY = 2131427466;
        public static final int I18N_COMMON_COMPENSATION_INCOMES = 2131427467;
        public static final int I18N_COMMON_COMPLETE = 2131427468;
        public static final int I18N_COMMON_COMPLETED_WORK_ORDERS = 2131427469;
        public static final int I18N_COMMON_CONFIRM = 2131427470;
        public static final int I18N_COMMON_CONFIRM_CHANGE = 2131427471;
        public static final int I18N_COMMON_CONFIRM_GIVE_UP = 2131427472;
        public static final int I18N_COMMON_CONNECT_DEVICE = 2131427473;
        public static final int I18N_COMMON_CONNECT_DEVICE_WIFI = 2131427474;
        public static final int I18N_COMMON_CONNECT_EMAIL = 2131427475;
        public static final int I18N_COMMON_CONNECT_HOME_NETWORK = 2131427476;
        public static final int I18N_COMMON_CONNECT_LIBIANQI_WIFI = 2131427477;
        public static final int I18N_COMMON_CONNECT_PWD = 2131427478;
        public static final int I18N_COMMON_CONNET_TIME_NOTNULL = 2131427479;
        public static final int I18N_COMMON_CONTACT = 2131427480;
        public static final int I18N_COMMON_COPYRIGHT = 2131427481;
        public static final int I18N_COMMON_CURRENT_ADDRESS = 2131427482;
        public static final int I18N_COMMON_CURRENT_POWER = 2131427483;
        public static final int I18N_COMMON_CURRENT_UNCONNECTED_INVERTER_NETWORK = 2131427484;
        public static final int I18N_COMMON_CUSTOM = 2131427485;
        public static final int I18N_COMMON_DAILY_REPORT1 = 2131427486;
        public static final int I18N_COMMON_DAILY_TOTAL_INCOME = 2131427487;
        public static final int I18N_COMMON_DAILY_YIELD = 2131427488;
        public static final int I18N_COMMON_DAILY_YIELD_SIGN = 2131427489;
        public static final int I18N_COMMON_DAILY__TOTAL_ENERGY = 2131427490;
        public static final int I18N_COMMON_DATA_ABNORMAL = 2131427491;
        public static final int I18N_COMMON_DATA_ERROR = 2131427492;
        public static final int I18N_COMMON_DATA_IS_EMPTY = 2131427493;
        public static final int I18N_COMMON_DATE = 2131427494;
        public static final int I18N_COMMON_DATE_FORMAT = 2131427495;
        public static final int I18N_COMMON_DAY1 = 2131427496;
        public static final int I18N_COMMON_DDSY = 2131427497;
        public static final int I18N_COMMON_DDSY_TIPS = 2131427498;
        public static final int I18N_COMMON_DELETE = 2131427499;
        public static final int I18N_COMMON_DES = 2131427500;
        public static final int I18N_COMMON_DETAILED = 2131427501;
        public static final int I18N_COMMON_DETERMINE = 2131427502;
        public static final int I18N_COMMON_DETERMINE_LOCATION = 2131427503;
        public static final int I18N_COMMON_DEVICE = 2131427504;
        public static final int I18N_COMMON_DEVICE_CONNECT_WIFI_FAILURE = 2131427505;
        public static final int I18N_COMMON_DEVICE_CONNET_HOME = 2131427506;
        public static final int I18N_COMMON_DEVICE_FAULT = 2131427507;
        public static final int I18N_COMMON_DEVICE_ISCONNETING = 2131427508;
        public static final int I18N_COMMON_DEVICE_MODEL = 2131427509;
        public static final int I18N_COMMON_DEVICE_NAME = 2131427510;
        public static final int I18N_COMMON_DEVICE_TYPE = 2131427511;
        public static final int I18N_COMMON_DIALOG_CONTENT = 2131427512;
        public static final int I18N_COMMON_DISCONNECT = 2131427513;
        public static final int I18N_COMMON_DISCONNECTED_PHONE_INVERTER = 2131427514;
        public static final int I18N_COMMON_DOING = 2131427515;
        public static final int I18N_COMMON_DOLLOAR_DEGREE = 2131427516;
        public static final int I18N_COMMON_DOWNLOADING = 2131427517;
        public static final int I18N_COMMON_DOWNLOADING_PROGRESS = 2131427518;
        public static final int I18N_COMMON_DOWNLOAD_FILE = 2131427519;
        public static final int I18N_COMMON_DO_YOU_UNBIND = 2131427520;
        public static final int I18N_COMMON_EDIT = 2131427521;
        public static final int I18N_COMMON_EDITFAILURE = 2131427522;
        public static final int I18N_COMMON_EDITSUCESS = 2131427523;
        public static final int I18N_COMMON_EDIT_POWER_PRICE = 2131427524;
        public static final int I18N_COMMON_EMAIL_NO_BLANK = 2131427525;
        public static final int I18N_COMMON_EMPTY_MSG = 2131427526;
        public static final int I18N_COMMON_END_TIME_OBTAIN = 2131427527;
        public static final int I18N_COMMON_ENERGY_GETFROM_GRID = 2131427528;
        public static final int I18N_COMMON_ENERGY_GET_FROM_GRID = 2131427529;
        public static final int I18N_COMMON_ENERGY_TIPS = 2131427530;
        public static final int I18N_COMMON_ENERGY_UNIT_W = 2131427531;
        public static final int I18N_COMMON_ENTER_ADDRESS = 2131427532;
        public static final int I18N_COMMON_ENTER_ADVICE = 2131427533;
        public static final int I18N_COMMON_ENTER_CONNECT_PASSWORD = 2131427534;
        public static final int I18N_COMMON_ENTER_CORRECT_EMAIL = 2131427535;
        public static final int I18N_COMMON_ENTER_KEY_WORDS = 2131427536;
        public static final int I18N_COMMON_ENTER_SERIAL_NUMBER = 2131427537;
        public static final int I18N_COMMON_ENTER_VERIFICATION_CODE = 2131427538;
        public static final int I18N_COMMON_EQUIVALENT_HOUR = 2131427539;
        public static final int I18N_COMMON_EQUIVALENT_TREES = 2131427540;
        public static final int I18N_COMMON_ERROR_DATA = 2131427541;
        public static final int I18N_COMMON_EVALUAT = 2131427542;
        public static final int I18N_COMMON_EVALUATED = 2131427543;
        public static final int I18N_COMMON_EVALUATION = 2131427544;
        public static final int I18N_COMMON_EVENT_RECORD_AFTER = 2131427545;
        public static final int I18N_COMMON_EVENT_RECORD_BEFORE = 2131427546;
        public static final int I18N_COMMON_EV_HINT = 2131427547;
        public static final int I18N_COMMON_FACTORY_NUM = 2131427548;
        public static final int I18N_COMMON_FAIL_ACQUIRE_DATA = 2131427549;
        public static final int I18N_COMMON_FAIL_TO_SUBMIT = 2131427550;
        public static final int I18N_COMMON_FAMILY_SOLOR_PS = 2131427551;
        public static final int I18N_COMMON_FAULT = 2131427552;
        public static final int I18N_COMMON_FAULT_LIST = 2131427553;
        public static final int I18N_COMMON_FAULT_NAME = 2131427554;
        public static final int I18N_COMMON_FEEDBACK = 2131427555;
        public static final int I18N_COMMON_FEEDPOWER = 2131427556;
        public static final int I18N_COMMON_FEED_POWER = 2131427557;
        public static final int I18N_COMMON_FINISH = 2131427558;
        public static final int I18N_COMMON_FIX_RECORD = 2131427559;
        public static final int I18N_COMMON_FIX_RECORD_FORMAT = 2131427560;
        public static final int I18N_COMMON_FIX_SUGGESTIONS = 2131427561;
        public static final int I18N_COMMON_FLASHLIGHT = 2131427562;
        public static final int I18N_COMMON_FORGET_PWD = 2131427563;
        public static final int I18N_COMMON_FRESH = 2131427564;
        public static final int I18N_COMMON_FULL_AMOUNT_FEED = 2131427565;
        public static final int I18N_COMMON_GBP_DEGREE = 2131427566;
        public static final int I18N_COMMON_GETCODE = 2131427567;
        public static final int I18N_COMMON_GRID_ABNORMAL = 2131427568;
        public static final int I18N_COMMON_GRID_CONNECTED_TIME = 2131427569;
        public static final int I18N_COMMON_GRID_CONNECTION_TYPE = 2131427570;
        public static final int I18N_COMMON_GRID_CONNECTION_TYPE_NOTNULL = 2131427571;
        public static final int I18N_COMMON_GRID_ENERGY_PURCHASE = 2131427572;
        public static final int I18N_COMMON_HANDLE_ALLOW_CAMERA = 2131427573;
        public static final int I18N_COMMON_HAS_ORDER = 2131427574;
        public static final int I18N_COMMON_HEALTH_TIP = 2131427575;
        public static final int I18N_COMMON_HEATH_STATE = 2131427576;
        public static final int I18N_COMMON_HELP = 2131427577;
        public static final int I18N_COMMON_HISTORY_RECORD = 2131427578;
        public static final int I18N_COMMON_HOMEPAGE = 2131427579;
        public static final int I18N_COMMON_HOME_ONLINE = 2131427580;
        public static final int I18N_COMMON_HOME_RATE = 2131427581;
        public static final int I18N_COMMON_HOUR = 2131427582;
        public static final int I18N_COMMON_HOUSEHOLD_ELECTRICITY = 2131427583;
        public static final int I18N_COMMON_HOUSEHOLD_POWER_CONSUMPTION = 2131427584;
        public static final int I18N_COMMON_IMAGE_REPLACE = 2131427585;
        public static final int I18N_COMMON_IMAGE_SET = 2131427586;
        public static final int I18N_COMMON_INCOME = 2131427587;
        public static final int I18N_COMMON_INCORRECT_MAIL_BOX = 2131427588;
        public static final int I18N_COMMON_INPUT_HANDLE = 2131427589;
        public static final int I18N_COMMON_INPUT_MAIL_TIPS = 2131427590;
        public static final int I18N_COMMON_INPUT_MSG = 2131427591;
        public static final int I18N_COMMON_INPUT_NEW_MOBILE_NUMBER = 2131427592;
        public static final int I18N_COMMON_INSTALLED_POWER = 2131427593;
        public static final int I18N_COMMON_INSTALLOR = 2131427594;
        public static final int I18N_COMMON_INSTALL_LOCATION = 2131427595;
        public static final int I18N_COMMON_INSTALL_POWER_NO_LOWER = 2131427596;
        public static final int I18N_COMMON_INSULATION_IMPEDANCE_FAULT = 2131427597;
        public static final int I18N_COMMON_INVERTER = 2131427598;
        public static final int I18N_COMMON_INVERTER_CONNECTED_HOME_NETWORK = 2131427599;
        public static final int I18N_COMMON_INVERTER_CONNECT_WIFI_SUCESSFUL = 2131427600;
        public static final int I18N_COMMON_INVERTER_WIFI = 2131427601;
        public static final int I18N_COMMON_PRIBEREL_CHINA_STATION = 2131427602;
        public static final int I18N_COMMON_PRIBEREL_INTERNATIONAL_STATION = 2131427603;
        public static final int I18N_COMMON_PRIBEREL_PROVIDES_SERVICES = 2131427604;
        public static final int I18N_COMMON_IS_SEARCHING_POSITION = 2131427605;
        public static final int I18N_COMMON_ITS_POWER_PLANT = 2131427606;
        public static final int I18N_COMMON_IV_AUTHENTICATION = 2131427607;
        public static final int I18N_COMMON_IV_UNNORMAL = 2131427608;
        public static final int I18N_COMMON_KW = 2131427609;
        public static final int I18N_COMMON_KW_H = 2131427610;
        public static final int I18N_COMMON_LANGUAGE = 2131427611;
        public static final int I18N_COMMON_LATITUDE = 2131427612;
        public static final int I18N_COMMON_LEAVE_MESSAGE = 2131427613;
        public static final int I18N_COMMON_LEFT_BRACKET = 2131427614;
        public static final int I18N_COMMON_LOAD = 2131427615;
        public static final int I18N_COMMON_LOADING = 2131427616;
        public static final int I18N_COMMON_LOADING_NO_MORE = 2131427617;
        public static final int I18N_COMMON_LOCATION_FAILED = 2131427618;
        public static final int I18N_COMMON_LOCATION_FAILED_TIP = 2131427619;
        public static final int I18N_COMMON_LOGIN = 2131427620;
        public static final int I18N_COMMON_LOGINING = 2131427621;
        public static final int I18N_COMMON_LOGIN_FORGET_PWD = 2131427622;
        public static final int I18N_COMMON_LOGIN_RIGHT = 2131427623;
        public static final int I18N_COMMON_LOGOUT = 2131427624;
        public static final int I18N_COMMON_LOGOUT_ACCOUNT = 2131427625;
        public static final int I18N_COMMON_LONGITUDE = 2131427626;
        public static final int I18N_COMMON_MANAULLY_ENTER_SN = 2131427627;
        public static final int I18N_COMMON_MANUAL = 2131427628;
        public static final int I18N_COMMON_MANUFACTURER = 2131427629;
        public static final int I18N_COMMON_MAP_BAIDU = 2131427630;
        public static final int I18N_COMMON_MAP_GAODE = 2131427631;
        public static final int I18N_COMMON_MAP_LOCATION = 2131427632;
        public static final int I18N_COMMON_MAP_NAVIGATION = 2131427633;
        public static final int I18N_COMMON_ME = 2131427634;
        public static final int I18N_COMMON_MESSAGE_TO_US = 2131427635;
        public static final int I18N_COMMON_METER_COM_ABN = 2131427636;
        public static final int I18N_COMMON_MINE_FAQ = 2131427637;
        public static final int I18N_COMMON_MINE_INSTALLER = 2131427638;
        public static final int I18N_COMMON_MINE_WIFI_SETTING = 2131427639;
        public static final int I18N_COMMON_MODEL = 2131427640;
        public static final int I18N_COMMON_MODIFY = 2131427641;
        public static final int I18N_COMMON_MODIFY_ACCOUNT_PWD = 2131427642;
        public static final int I18N_COMMON_MODIFY_FAILED = 2131427643;
        public static final int I18N_COMMON_MODIFY_PASSWORD = 2131427644;
        public static final int I18N_COMMON_MODIFY_SUCCESSFUL = 2131427645;
        public static final int I18N_COMMON_MODIFY_SUCCESS_LOADING = 2131427646;
        public static final int I18N_COMMON_MONTH = 2131427647;
        public static final int I18N_COMMON_MONTHLY_EQUIVAL = 2131427648;
        public static final int I18N_COMMON_MONTHLY_REPORT_ = 2131427649;
        public static final int I18N_COMMON_MY_INSTALLER = 2131427650;
        public static final int I18N_COMMON_MY_MSG = 2131427651;
        public static final int I18N_COMMON_MY_PLANT = 2131427652;
        public static final int I18N_COMMON_MY_SATISFACTION = 2131427653;
        public static final int I18N_COMMON_NAME_1 = 2131427654;
        public static final int I18N_COMMON_NAV_LOCATION = 2131427655;
        public static final int I18N_COMMON_NEARY_DETAIL_TITLE = 2131427656;
        public static final int I18N_COMMON_NETWORK_ABNORMAL = 2131427657;
        public static final int I18N_COMMON_NETWORK_ERROR_MESSAGE = 2131427658;
        public static final int I18N_COMMON_NET_CANNOT_ACCESS = 2131427659;
        public static final int I18N_COMMON_NEW_DEVICE = 2131427660;
        public static final int I18N_COMMON_NEW_INVERTER = 2131427661;
        public static final int I18N_COMMON_NEW_PASSWORD = 2131427662;
        public static final int I18N_COMMON_NEW_PASSWORD_HINT = 2131427663;
        public static final int I18N_COMMON_NEXT = 2131427664;
        public static final int I18N_COMMON_NODATA = 2131427665;
        public static final int I18N_COMMON_NORMAL_POWER = 2131427666;
        public static final int I18N_COMMON_NO_BLANK_INSTALL = 2131427667;
        public static final int I18N_COMMON_NO_BLANK_MOBILE = 2131427668;
        public static final int I18N_COMMON_NO_DATA = 2131427669;
        public static final int I18N_COMMON_NO_ERR = 2131427670;
        public static final int I18N_COMMON_NO_EVALUATION_TARGET = 2131427671;
        public static final int I18N_COMMON_NO_INSTALLER_INFORMATION = 2131427672;
        public static final int I18N_COMMON_NO_INTERVAL_TIME = 2131427673;
        public static final int I18N_COMMON_NO_NETWORK_AVAILABLE = 2131427674;
        public static final int I18N_COMMON_NO_PLANT = 2131427675;
        public static final int I18N_COMMON_NO_PS_INVERTER_INFO = 2131427676;
        public static final int I18N_COMMON_NO_REPETITIVE_EVALUATION = 2131427677;
        public static final int I18N_COMMON_NO_SERVICE_ADDRESS = 2131427678;
        public static final int I18N_COMMON_NO_SERVICE_RECORD = 2131427679;
        public static final int I18N_COMMON_OFFLINE = 2131427680;
        public static final int I18N_COMMON_OFF_GRID = 2131427681;
        public static final int I18N_COMMON_ONECLICK_REGISTER = 2131427682;
        public static final int I18N_COMMON_ONECLICK_REGISTER_PLANT = 2131427683;
        public static final int I18N_COMMON_ONLINE = 2131427684;
        public static final int I18N_COMMON_ON_GRID_ENERGY = 2131427685;
        public static final int I18N_COMMON_OPEN_CAMERA_FAILED = 2131427686;
        public static final int I18N_COMMON_OPEN_PERMISSION_TO = 2131427687;
        public static final int I18N_COMMON_OPERATED_NORMALLY = 2131427688;
        public static final int I18N_COMMON_ORDERSTARTTIM = 2131427689;
        public static final int I18N_COMMON_ORDER_TIP = 2131427690;
        public static final int I18N_COMMON_ORIGINAL_PASSWORD = 2131427691;
        public static final int I18N_COMMON_OTHERS = 2131427692;
        public static final int I18N_COMMON_OTHER_TIME = 2131427693;
        public static final int I18N_COMMON_OVERALL_REPORT = 2131427694;
        public static final int I18N_COMMON_PARAM_UNINITIALIZED = 2131427695;
        public static final int I18N_COMMON_PASSOWRD_MODIFY_FAIL = 2131427696;
        public static final int I18N_COMMON_PASSOWRD_MODIFY_SUCCESS = 2131427697;
        public static final int I18N_COMMON_PASSWORD_ERROR = 2131427698;
        public static final int I18N_COMMON_PASSWORD_ERROR_PLEASE = 2131427699;
        public static final int I18N_COMMON_PASSWORD_RESET = 2131427700;
        public static final int I18N_COMMON_PASS_ERR = 2131427701;
        public static final int I18N_COMMON_PHONENUMBER = 2131427702;
        public static final int I18N_COMMON_PHONE_CONNECTED_INVERTER_WIFI = 2131427703;
        public static final int I18N_COMMON_PHONE_DEVICE_WIFI = 2131427704;
        public static final int I18N_COMMON_PHONE_ERR = 2131427705;
        public static final int I18N_COMMON_PHONE_HINT = 2131427706;
        public static final int I18N_COMMON_PHONE_ISCONNETING = 2131427707;
        public static final int I18N_COMMON_PHONE_LENGTH_ERROR = 2131427708;
        public static final int I18N_COMMON_PHONE_WIFI_FUNCTION = 2131427709;
        public static final int I18N_COMMON_PHONE_WIFI_OPEN_CONNECT_INVERTER_NETWORK = 2131427710;
        public static final int I18N_COMMON_PLANT_CAPACITY = 2131427711;
        public static final int I18N_COMMON_PLANT_INFO = 2131427712;
        public static final int I18N_COMMON_PLANT_INTRODUCTION_INPUT = 2131427713;
        public static final int I18N_COMMON_PLANT_LOCATION = 2131427714;
        public static final int I18N_COMMON_PLANT_LOCATION_NOTNULL = 2131427715;
        public static final int I18N_COMMON_PLANT_NAME_NOTNULL = 2131427716;
        public static final int I18N_COMMON_PLANT_NEARBY = 2131427717;
        public static final int I18N_COMMON_PLANT_SN_HINT = 2131427718;
        public static final int I18N_COMMON_PLANT_TIME_ZONE = 2131427719;
        public static final int I18N_COMMON_PLEASE_ALLOW_PERMISSIONS = 2131427720;
        public static final int I18N_COMMON_PLEASE_COMMENT = 2131427721;
        public static final int I18N_COMMON_PLEASE_CONFIRM_THE = 2131427722;
        public static final int I18N_COMMON_PLEASE_CONNECT_SGWIFI = 2131427723;
        public static final int I18N_COMMON_PLEASE_ENTER = 2131427724;
        public static final int I18N_COMMON_PLEASE_ENTER_PASSWORD = 2131427725;
        public static final int I18N_COMMON_PLEASE_ENTER_PWD = 2131427726;
        public static final int I18N_COMMON_PLEASE_ENTER_THE = 2131427727;
        public static final int I18N_COMMON_PLEASE_ENTER_WIFI = 2131427728;
        public static final int I18N_COMMON_PLEASE_INPUT_INSTALLED = 2131427729;
        public static final int I18N_COMMON_PLEASE_OPEN_WIFI = 2131427730;
        public static final int I18N_COMMON_PLEASE_SELECT = 2131427731;
        public static final int I18N_COMMON_PLEASE_SELECT_COMMENT = 2131427732;
        public static final int I18N_COMMON_POWERSTATION_INTRODUCE_NAME = 2131427733;
        public static final int I18N_COMMON_POWER_PLANT = 2131427734;
        public static final int I18N_COMMON_POWER_PLANT_NAME = 2131427735;
        public static final int I18N_COMMON_POWER_PLANT_TYPE = 2131427736;
        public static final int I18N_COMMON_POWER_PRICE = 2131427737;
        public static final int I18N_COMMON_POWER_STATION = 2131427738;
        public static final int I18N_COMMON_POWER_STATION_APPROACHING = 2131427739;
        public static final int I18N_COMMON_PRICE = 2131427740;
        public static final int I18N_COMMON_PRICE_NOT_NULL = 2131427741;
        public static final int I18N_COMMON_PRICE_RULE_CONDITION = 2131427742;
        public static final int I18N_COMMON_PROMPT = 2131427743;
        public static final int I18N_COMMON_PROTOCOL = 2131427744;
        public static final int I18N_COMMON_PS_NAME = 2131427745;
        public static final int I18N_COMMON_PV1_REVERSE_CONNECTION = 2131427746;
        public static final int I18N_COMMON_PV2_REVERSE_CONNECTION = 2131427747;
        public static final int I18N_COMMON_PV_POWER_GENERATION = 2131427748;
        public static final int I18N_COMMON_RATED_POWER = 2131427749;
        public static final int I18N_COMMON_REALTIME_POWER = 2131427750;
        public static final int I18N_COMMON_REALTIME_POWER_STRING = 2131427751;
        public static final int I18N_COMMON_REBIND = 2131427752;
        public static final int I18N_COMMON_RECHARGE_DAY = 2131427753;
        public static final int I18N_COMMON_RECHECK = 2131427754;
        public static final int I18N_COMMON_RECOMMEND_CITY = 2131427755;
        public static final int I18N_COMMON_REDUCE_CO2 = 2131427756;
        public static final int I18N_COMMON_REFRESH_WIFI = 2131427757;
        public static final int I18N_COMMON_REFRESH_WIFI_LIST = 2131427758;
        public static final int I18N_COMMON_REFRESH_WIFI_TIP = 2131427759;
        public static final int I18N_COMMON_REGISTER_POWER_PLANT = 2131427760;
        public static final int I18N_COMMON_REGISTER_SUCCESSFULLY = 2131427761;
        public static final int I18N_COMMON_REGISTER_SUCCESS_INFO2 = 2131427762;
        public static final int I18N_COMMON_REGISTRATION_AND_BINDING = 2131427763;
        public static final int I18N_COMMON_RELEASE_DAY = 2131427764;
        public static final int I18N_COMMON_RELOCATE = 2131427765;
        public static final int I18N_COMMON_RESEND_AFTER_SECONDS = 2131427766;
        public static final int I18N_COMMON_RESET_BY_PHONE = 2131427767;
        public static final int I18N_COMMON_RESET_INIT = 2131427768;
        public static final int I18N_COMMON_RESET_PASSWORD = 2131427769;
        public static final int I18N_COMMON_RETURN = 2131427770;
        public static final int I18N_COMMON_RE_TRY = 2131427771;
        public static final int I18N_COMMON_RIGHT_BRACKET = 2131427772;
        public static final int I18N_COMMON_RUNNING_STATE = 2131427773;
        public static final int I18N_COMMON_SATISFACTION = 2131427774;
        public static final int I18N_COMMON_SAVE = 2131427775;
        public static final int I18N_COMMON_SCAN_CODE_HELP = 2131427776;
        public static final int I18N_COMMON_SCAN_DEVICE_FAILED = 2131427777;
        public static final int I18N_COMMON_SCAN_SN_DEVICE = 2131427778;
        public static final int I18N_COMMON_SCAN_TITLE = 2131427779;
        public static final int I18N_COMMON_SEARCH = 2131427780;
        public static final int I18N_COMMON_SEARCH_NO_LOCATION = 2131427781;
        public static final int I18N_COMMON_SELECT_ADDRESS = 2131427782;
        public static final int I18N_COMMON_SELECT_HOME_NETWORK_FOR_INVERTER = 2131427783;
        public static final int I18N_COMMON_SELECT_PARTITION = 2131427784;
        public static final int I18N_COMMON_SELECT_PIC = 2131427785;
        public static final int I18N_COMMON_SELECT_SITE = 2131427786;
        public static final int I18N_COMMON_SELF_CONSUMPTION = 2131427787;
        public static final int I18N_COMMON_SELF_CONS_SIGN = 2131427788;
        public static final int I18N_COMMON_SELF_SURPLUS_ELECTRICITY = 2131427789;
        public static final int I18N_COMMON_SERIVE = 2131427790;
        public static final int I18N_COMMON_SERVER_SETTING = 2131427791;
        public static final int I18N_COMMON_SERVICE_ADDRESS = 2131427792;
        public static final int I18N_COMMON_SERVICE_DETAIL = 2131427793;
        public static final int I18N_COMMON_SERVICE_DETAIL_TITLE = 2131427794;
        public static final int I18N_COMMON_SERVICE_TITLE = 2131427795;
        public static final int I18N_COMMON_SET = 2131427796;
        public static final int I18N_COMMON_SET_FAILED = 2131427797;
        public static final int I18N_COMMON_SET_LIB = 2131427798;
        public static final int I18N_COMMON_SET_LIB_CONNECT = 2131427799;
        public static final int I18N_COMMON_SET_LIB_CONNECT1 = 2131427800;
        public static final int I18N_COMMON_SET_LIB_CONNECT10 = 2131427801;
        public static final int I18N_COMMON_SET_LIB_CONNECT11 = 2131427802;
        public static final int I18N_COMMON_SET_LIB_CONNECT12 = 2131427803;
        public static final int I18N_COMMON_SET_LIB_CONNECT14 = 2131427804;
        public static final int I18N_COMMON_SET_LIB_CONNECT2 = 2131427805;
        public static final int I18N_COMMON_SET_LIB_CONNECT3 = 2131427806;
        public static final int I18N_COMMON_SET_LIB_CONNECT4 = 2131427807;
        public static final int I18N_COMMON_SET_LIB_CONNECT5 = 2131427808;
        public static final int I18N_COMMON_SET_LIB_CONNECT6 = 2131427809;
        public static final int I18N_COMMON_SET_LIB_CONNECT7 = 2131427810;
        public static final int I18N_COMMON_SET_LIB_CONNECT8 = 2131427811;
        public static final int I18N_COMMON_SET_LIB_CONNECT9 = 2131427812;
        public static final int I18N_COMMON_SET_LIB_DEVICE2 = 2131427813;
        public static final int I18N_COMMON_SET_LIB_DEVICE3 = 2131427814;
        public static final int I18N_COMMON_SET_LIB_DEVICE4 = 2131427815;
        public static final int I18N_COMMON_SET_LIB_DEVICE5 = 2131427816;
        public static final int I18N_COMMON_SET_LIB_DEVICE6 = 2131427817;
        public static final int I18N_COMMON_SET_LIB_DEVICE7 = 2131427818;
        public static final int I18N_COMMON_SET_LIB_GO = 2131427819;
        public static final int I18N_COMMON_SET_LIB_HOMECONNECT = 2131427820;
        public static final int I18N_COMMON_SET_LIB_NOT = 2131427821;
        public static final int I18N_COMMON_SET_LIB_REFRESH_FAILED = 2131427822;
        public static final int I18N_COMMON_SET_LIB_REFRESH_SUCCESSFUL = 2131427823;
        public static final int I18N_COMMON_SET_LIB_SET = 2131427824;
        public static final int I18N_COMMON_SET_LIB_SETTING_PWD = 2131427825;
        public static final int I18N_COMMON_SET_LIB_SETTING_SELECT = 2131427826;
        public static final int I18N_COMMON_SET_LIB_SETTING_SETTING = 2131427827;
        public static final int I18N_COMMON_SET_LIB_SET_PWD = 2131427828;
        public static final int I18N_COMMON_SET_SUCCESSFULLY = 2131427829;
        public static final int I18N_COMMON_SET_WIFI_PWD = 2131427830;
        public static final int I18N_COMMON_SLIDING_CALL = 2131427831;
        public static final int I18N_COMMON_SN_EYE_LOGGER = 2131427832;
        public static final int I18N_COMMON_SN_IS_NOT = 2131427833;
        public static final int I18N_COMMON_SOFT_VERSION = 2131427834;
        public static final int I18N_COMMON_STANDARD_COAL = 2131427835;
        public static final int I18N_COMMON_START_NOT_END_TIME = 2131427836;
        public static final int I18N_COMMON_STATE_NORMAL = 2131427837;
        public static final int I18N_COMMON_STATE_OFF = 2131427838;
        public static final int I18N_COMMON_STATE_WARN = 2131427839;
        public static final int I18N_COMMON_STATUS_TIPS_NORMAL = 2131427840;
        public static final int I18N_COMMON_STATUS_TIPS_OFFLINE = 2131427841;
        public static final int I18N_COMMON_STORE_PS = 2131427842;
        public static final int I18N_COMMON_STRING_INVERTER = 2131427843;
        public static final int I18N_COMMON_SUBMIT_FAIL = 2131427844;
        public static final int I18N_COMMON_SUBMIT_SUCCESS = 2131427845;
        public static final int I18N_COMMON_SUGGEST = 2131427846;
        public static final int I18N_COMMON_SUN_ENERGY = 2131427847;
        public static final int I18N_COMMON_SUN_HOME = 2131427848;
        public static final int I18N_COMMON_SURE_IS_DEVICE = 2131427849;
        public static final int I18N_COMMON_SWITCH_ACCOUNT = 2131427850;
        public static final int I18N_COMMON_SWITCH_EXIT = 2131427851;
        public static final int I18N_COMMON_S_N = 2131427852;
        public static final int I18N_COMMON_S_RECORD = 2131427853;
        public static final int I18N_COMMON_TEN_THOUSAND_KWH = 2131427854;
        public static final int I18N_COMMON_TEXT_1 = 2131427855;
        public static final int I18N_COMMON_TEXT_4 = 2131427856;
        public static final int I18N_COMMON_TEXT_5 = 2131427857;
        public static final int I18N_COMMON_THE_CURRENT_ACCOUNT = 2131427858;
        public static final int I18N_COMMON_THE_NUMBER_REMAINING = 2131427859;
        public static final int I18N_COMMON_THREE_WEATHER = 2131427860;
        public static final int I18N_COMMON_TIME = 2131427861;
        public static final int I18N_COMMON_TIME_HOUR = 2131427862;
        public static final int I18N_COMMON_TIME_REPEAT_CHECK = 2131427863;
        public static final int I18N_COMMON_TODAY_DISCHARGE = 2131427864;
        public static final int I18N_COMMON_TODAY_INCOME = 2131427865;
        public static final int I18N_COMMON_TODAY_INCOME_SIGN = 2131427866;
        public static final int I18N_COMMON_TODAY_USE = 2131427867;
        public static final int I18N_COMMON_TOKEN_FAILURE_RENEW = 2131427868;
        public static final int I18N_COMMON_TOTAL3 = 2131427869;
        public static final int I18N_COMMON_TOTAL_ANNUAL_REVENUE = 2131427870;
        public static final int I18N_COMMON_TOTAL_ENERGY_YIELD = 2131427871;
        public static final int I18N_COMMON_TOTAL_E_ANNUAL = 2131427872;
        public static final int I18N_COMMON_TOTAL_MONTHLY_GENERATION = 2131427873;
        public static final int I18N_COMMON_TOTAL_MONTHLY_INCOME = 2131427874;
        public static final int I18N_COMMON_TOTAL_REVENUE = 2131427875;
        public static final int I18N_COMMON_TOTAL_YIELD = 2131427876;
        public static final int I18N_COMMON_TOUPDATE = 2131427877;
        public static final int I18N_COMMON_TOU_POWER_PRICE = 2131427878;
        public static final int I18N_COMMON_TO_CALCULATE = 2131427879;
        public static final int I18N_COMMON_TO_EVALUATE = 2131427880;
        public static final int I18N_COMMON_TYPE = 2131427881;
        public static final int I18N_COMMON_UNBIND = 2131427882;
        public static final int I18N_COMMON_UNBOUNDED = 2131427883;
        public static final int I18N_COMMON_UNBOUND_MAILBOX = 2131427884;
        public static final int I18N_COMMON_UNIT = 2131427885;
        public static final int I18N_COMMON_UNIT_NOTNULL = 2131427886;
        public static final int I18N_COMMON_UNIT_PRICE = 2131427887;
        public static final int I18N_COMMON_UNKNOWN_SOFT_NAME = 2131427888;
        public static final int I18N_COMMON_UPLOADED_FAILED = 2131427889;
        public static final int I18N_COMMON_UPLOAD_SUCCESS = 2131427890;
        public static final int I18N_COMMON_USERNAME = 2131427891;
        public static final int I18N_COMMON_USERNAME5 = 2131427892;
        public static final int I18N_COMMON_USER_LOGIN = 2131427893;
        public static final int I18N_COMMON_USER_MOBILE5 = 2131427894;
        public static final int I18N_COMMON_USER_NO_EXIXT = 2131427895;
        public static final int I18N_COMMON_USE_ONLINE_PERCENT = 2131427896;
        public static final int I18N_COMMON_VERSION_UPDATE = 2131427897;
        public static final int I18N_COMMON_V_PV_HIGH = 2131427898;
        public static final int I18N_COMMON_WARN = 2131427899;
        public static final int I18N_COMMON_WEBSITE = 2131427900;
        public static final int I18N_COMMON_WH = 2131427901;
        public static final int I18N_COMMON_WIFI_DISCONNECTED = 2131427902;
        public static final int I18N_COMMON_WIFI_PWD = 2131427903;
        public static final int I18N_COMMON_WIFI_SUCC = 2131427904;
        public static final int I18N_COMMON_WIFT_SETTING = 2131427905;
        public static final int I18N_COMMON_WIRELESS_DEVICE = 2131427906;
        public static final int I18N_COMMON_WRITING_WIFI_PWD = 2131427907;
        public static final int I18N_COMMON_YEAR = 2131427908;
        public static final int I18N_COMMON_YEARLY_EQUIVALE = 2131427909;
        public static final int I18N_COMMON_YIELD = 2131427910;
        public static final int I18N_COMMON_YOUKE_LOGIN = 2131427911;
        public static final int I18N_COMMON_YUAN = 2131427912;
        public static final int I18N_COMMON_YUAN_DEGREE = 2131427913;
        public static final int I18N_COMMON_YUAN_DEGREE_OBTAIN = 2131427914;
        public static final int INCOME = 2131427915;
        public static final int Inverter_abnormal = 2131427916;
        public static final int SG_text = 2131427917;
        public static final int all_equal_hour = 2131427918;
        public static final int call = 2131427919;
        public static final int cancel_change = 2131427920;
        public static final int cancel_edit = 2131427921;
        public static final int change_device = 2131427922;
        public static final int change_device_fail = 2131427923;
        public static final int change_device_msg = 2131427924;
        public static final int change_device_success = 2131427925;
        public static final int change_device_tip = 2131427926;
        public static final int change_phone_title = 2131427927;
        public static final int change_sn = 2131427928;
        public static final int change_tip_title = 2131427929;
        public static final int change_url = 2131427930;
        public static final int clear = 2131427931;
        public static final int commit_comment = 2131427932;
        public static final int connect_password_remark = 2131427933;
        /**
         * There is a gap of ten ids after connect_password_remark, so consecutive names do not
         * mean consecutive values.
         */
        public static final int current_url_tip = 2131427944;
        public static final int datasNull = 2131427946;
        public static final int db_err = 2131427947;
        public static final int db_null = 2131427948;
        public static final int details = 2131427949;
        public static final int edit_url_tip = 2131427950;
        public static final int empty_message = 2131427951;
        public static final int err3 = 2131427952;
        public static final int export_hint = 2131427953;
        public static final int fault_code = 2131427954;
        public static final int fault_desc = 2131427955;
        public static final int fault_handle_method = 2131427956;
        public static final int fault_suggest = 2131427957;
        public static final int help = 2131427959;
        public static final int hint_login = 2131427960;
        public static final int history_fault = 2131427961;
        public static final int i_know = 2131427962;
        public static final int launch_text = 2131427965;
        public static final int leakage_current = 2131427966;
        /**
         * The lib_ entries are numbered above most of the entries that follow them alphabetically.
         * nav_title, net_error through net_result, string_help_text and title_activity_main are
         * out of sequence in the same way. Any code that scans a numeric range of string ids would
         * miss or mix them.
         */
        public static final int lib_can_not_find_activity = 2131428068;
        public static final int lib_download_failure = 2131428069;
        public static final int lib_exit_msg = 2131428070;
        public static final int link_btn = 2131427967;
        public static final int loading_message = 2131427968;
        public static final int login_error = 2131427969;
        public static final int login_question = 2131427970;
        public static final int long_text = 2131427971;
        public static final int mail = 2131427972;
        public static final int mine_protocol = 2131427973;
        public static final int modbud_null = 2131427974;
        public static final int modbus1 = 2131427975;
        public static final int modbus10 = 2131427976;
        public static final int modbus2 = 2131427977;
        public static final int modbus3 = 2131427978;
        public static final int modbus4 = 2131427979;
        public static final int modbus5 = 2131427980;
        public static final int modbus6 = 2131427981;
        public static final int modbus7 = 2131427982;
        public static final int modbus8 = 2131427983;
        public static final int modbus9 = 2131427984;
        public static final int nav_title = 2131428071;
        public static final int need_change_url = 2131427985;
        public static final int net_error = 2131428072;
        public static final int net_fail = 2131428073;
        public static final int net_no_result = 2131428074;
        public static final int net_progress = 2131428075;
        public static final int net_result = 2131428076;
        public static final int no_device_info = 2131427987;
        public static final int no_houser = 2131427988;
        public static final int no_less_password = 2131427989;
        public static final int no_phone_email_tip = 2131427990;
        public static final int nonsupport = 2131427991;
        public static final int not_change = 2131427992;
        public static final int not_grounded = 2131427993;
        public static final int permission_body = 2131427995;
        /**
         * The picker's own button and unit labels live in this shared string table, beside the
         * application's strings.
         */
        public static final int pickerview_cancel = 2131427996;
        public static final int pickerview_day = 2131427997;
        public static final int pickerview_hours = 2131427998;
        public static final int pickerview_minutes = 2131427999;
        public static final int pickerview_month = 2131428000;
        public static final int pickerview_seconds = 2131428001;
        public static final int pickerview_submit = 2131428002;
        public static final int pickerview_year = 2131428003;
        public static final int plant_edit_cancel_tip = 2131428004;
        public static final int plant_edit_title = 2131428005;
        public static final int plant_name_empty_tip = 2131428006;
        public static final int please_select_country = 2131428007;
        public static final int please_select_timezone = 2131428008;
        public static final int power_energy = 2131428009;
        public static final int pw_lock_tip = 2131428010;
        public static final int reInput = 2131428011;
        public static final int save_hint = 2131428012;
        public static final int scan_title = 2131428013;
        public static final int search_error = 2131428014;
        public static final int security_tip = 2131428015;
        public static final int selete_photo = 2131428016;
        public static final int set_wifi_pwd_success = 2131428017;
        public static final int sn_error = 2131428018;
        public static final int storage_tip = 2131428019;
        public static final int string_help_text = 2131428089;
        public static final int table = 2131428020;
        public static final int take_photo = 2131428021;
        public static final int text1_hint = 2131428022;
        public static final int text2_hint = 2131428023;
        public static final int text3_2_hint = 2131428024;
        public static final int text4_1_hint = 2131428025;
        public static final int text4_2_hint = 2131428026;
        public static final int text4_3_hint = 2131428027;
        public static final int text_1_hint = 2131428028;
        public static final int text_2_hint = 2131428029;
        public static final int text_4_hint = 2131428030;
        public static final int text_5_1_hint = 2131428031;
        public static final int title_activity_main = 2131428090;
        public static final int under_temperature = 2131428035;
        public static final int validate_failed = 2131428041;
        public static final int validate_invalid = 2131428042;
        public static final int warn_list = 2131428043;
        public static final int warn_time = 2131428044;
        public static final int wifi_false = 2131428045;
        public static final int wifi_set_lib_device_connect_info_4_1 = 2131428046;
        public static final int wifi_set_lib_set_pwd_success = 2131428047;
        public static final int yes_change = 2131428048;

    }
    /**
     * Style ids. pickerview_dialogAnim is the style name the bottom-slide dialog uses, as opposed
     * to the ids in R.anim.
     */
    public static final class style {
        public static final int custom_dialog2 = 2131558832;
        public static final int pickerview_dialogAnim = 2131558834;

    }
    /**
     * Styleable data for the pickerview attribute set. The array lists attribute ids, and each
     * index constant below is a position in that array. The two must stay in step. Reordering the
     * array without renumbering the indices makes each index read a different attribute.
     */
    public static final class styleable {
        /**
         * Left blank at declaration and filled once in the static block. After class init it is
         * never null, but it is a plain array, so its contents can be changed by any caller.
         */
        public static final int[] pickerview;
        /**
         * Index 4 selects 2130772474 from the array, the divider color attribute.
         */
        public static final int pickerview_pickerview_dividerColor = 4;
        /**
         * Index 0 selects the first entry, 2130772470. The six indices 0 through 5 cover the six
         * array slots exactly once.
         */
        public static final int pickerview_pickerview_gravity = 0;
        /**
         * Index 5 is the last valid slot. Any index of 6 or more would be out of bounds for this
         * six-element array.
         */
        public static final int pickerview_pickerview_lineSpacingMultiplier = 5;
        /**
         * Index 3 selects 2130772473 for the center text color. The outer color sits just before
         * it, at index 2.
         */
        public static final int pickerview_pickerview_textColorCenter = 3;
        public static final int pickerview_pickerview_textColorOut = 2;
        /**
         * Index 1 selects 2130772471, the text size attribute.
         */
        public static final int pickerview_pickerview_textSize = 1;

        static {
            // The attribute ids here rise one by one from 2130772470, in the same order as the
            // index constants from 0 to 5. A new attribute must be added both here and as a new
            // index constant.
            pickerview = new int[]{2130772470, 2130772471, 2130772472, 2130772473, 2130772474, 2130772475};
        }

    }
}
