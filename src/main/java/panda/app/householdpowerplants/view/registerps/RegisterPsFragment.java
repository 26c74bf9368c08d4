/*
 * A plant-registration form that collects a device serial and password, plant details, contact
 * data, country, time zone and a map location, then submits them. onViewCreated loads the spinners
 * from raw JSON resources, fills the fields from the host activity and embeds a map fragment that
 * starts locating once coarse-location permission is granted. Location fixes and map-screen
 * results update mLat/mLon and trigger a reverse geocode, whose callback fills the address,
 * country, postal code and area fields. Tapping register runs an ordered validation chain. It then
 * converts the coordinates to degree/minute/second strings through a remote lookup and calls
 * registerPs. On success it opens login with the serial, password and phone or email.
 */
package panda.app.householdpowerplants.view.registerps;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.google.gson.reflect.TypeToken;
import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.crashreport.BuglyLog;
import com.obsato.cloudview.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.PlantTypes;
import panda.app.householdpowerplants.logic.registerps.CoordinateCallback;
import panda.app.householdpowerplants.logic.registerps.PsRegistrar;
import panda.app.householdpowerplants.logic.registerps.PsRegistrationApi;
import panda.app.householdpowerplants.logic.registerps.RegisterPsCallback;
import panda.app.householdpowerplants.map.activity.LocationMapActivity;
import panda.app.householdpowerplants.map.bean.MapType;
import panda.app.householdpowerplants.map.bean.PlaceAddress;
import panda.app.householdpowerplants.map.callback.MapListener;
import panda.app.householdpowerplants.map.fragment.SupportHybridMapFragment;
import panda.app.householdpowerplants.map.json.GsonHelper;
import panda.app.householdpowerplants.map.service.MapService;
import panda.app.householdpowerplants.model.registerps.CoordinateBean;
import panda.app.householdpowerplants.model.registerps.CountryPo;
import panda.app.householdpowerplants.model.registerps.CountryVo;
import panda.app.householdpowerplants.model.registerps.RegisterPsBean;
import panda.app.householdpowerplants.model.registerps.TimeZonePo;
import panda.app.householdpowerplants.model.registerps.TimeZoneVo;
import panda.app.householdpowerplants.ui.CustomFrameLayout4Scroll;
import panda.app.householdpowerplants.ui.nicespinner.NiceSpinner;
import panda.app.householdpowerplants.ui.searchableSpinner.SearchableSpinner;
import panda.app.householdpowerplants.utils.DecimalInputWatcher;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.EmojiInputFilter;
import panda.app.householdpowerplants.utils.LengthLimitFilter;
import panda.app.householdpowerplants.utils.StreamUtils;
import panda.app.householdpowerplants.utils.TimeZoneUtils;
import panda.app.householdpowerplants.utils.ValidationUtils;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import rx.functions.Action1;

/**
 * The class implements MapListener to receive map and location events, and SearchCallback to
 * receive reverse-geocode results from MapService.
 */
public class RegisterPsFragment extends AppBaseFragment implements MapListener, MapService.SearchCallback {

    /**
     * Set in initView. It supplies the serial and password and is the context for the permission
     * request, coordinate lookup, registration and login.
     */
    private RegisterPsActivity activity;


    @Bind("tv_title")
    TextView tvTitle;
    @Bind("svMain")
    ScrollView svMain;
    @Bind("etSn")
    EditText etSn;
    @Bind("etPassword")
    EditText etPassword;
    @Bind("etPsName")
    EditText etPsName;
    @Bind("etPowerInstalled")
    EditText mEtPowerInstalled;
    @Bind("etPhoneNum")
    EditText etPhoneNum;
    @Bind("iv_phone")
    ImageView iv_phone;
    @Bind("etEmail")
    EditText etEmail;
    @Bind("iv_email")
    ImageView iv_email;
    @Bind("nspPsType")
    NiceSpinner nspPsType;//电站类型
    @Bind("tvOneKeyRegister")
    TextView tvOneKeyRegister;
    @Bind("ssp_country")
    SearchableSpinner mSspCountry;//国家
    @Bind("ssp_plant_timezone")
    SearchableSpinner mSspTimezone;//时区
    @Bind("tvLocation")
    EditText tvLocation;//定位
    @Bind("rlHandleLocated")
    RelativeLayout rlHandleLocated;
    @Bind("cfls_map")
    CustomFrameLayout4Scroll mCFLSMap;//Map

    /**
     * Both lists are parsed in initSpinner and added to the adapters in the same order. A spinner
     * position therefore indexes these lists directly.
     */
    private List<CountryPo> mCountrys;//国家集合
    private List<TimeZonePo> mTimezones;//时区集合

    private PsRegistrationApi registerPsModel;

    /**
     * Both values stay 0 until a location fix or a map-screen result sets them. If either is 0,
     * reverse geocoding is skipped.
     */
    private double mLat;//纬度
    private double mLon;//经度
    private MapService mPoiGeoUtils = MapService.getInstance();

    /**
     * These fields are null until setGpsLongitude/setGpsLatitude fill them. Each holds one
     * coordinate component as text, and getEastLongitude/getNouthLatitude join them.
     */
    String et_east_longitude_degree, et_east_longitude_minute, et_east_longitude_second;//经度
    String et_nouth_latitude_degree, et_nouth_latitude_minute, et_nouth_latitude_second;//纬度

    private SupportHybridMapFragment mLocationMap; //地图
    private Animation flashAnimation = new AlphaAnimation(1.0f, 0.0f);
    private String mAddress;
    private String LbsCountry;
    private String LbsAreaCode; //邮编
    private String LbsAreaName; //州名
    /**
     * Cleared on the first onMapChange, so that handler starts locating only once.
     */
    private boolean ifGoogleMapNotStarted = true;//true表示当前拖动地图时尚未创建谷歌地图

    private LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_ps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is created before anything can submit. initView must run before initMap2Locate
        // because it sets activity, which the permission request uses.
        registerPsModel = new PsRegistrar();
        initSpinner();
        initView();
        initAnim();
        initMap2Locate();
    }

    private void initView() {
        // Installed capacity accepts at most three decimal places. That keeps the ×1000 conversion
        // in dealDataToRegisterPs a whole-number value with trailing zeros.
        DecimalInputWatcher.limitDecimalPlaces(mEtPowerInstalled, 3);
        activity = (RegisterPsActivity) getActivity();
        tvTitle.setText(R.string.I18N_COMMON_REGISTER_POWER_PLANT);
        etSn.setText(activity.sn);
        etPassword.setText(activity.password);
        // The default name is the serial, a space, then a localized suffix. For example, serial
        // "A1" becomes "A1 " plus the suffix.
        etPsName.setText(activity.sn + " " + getString(R.string.I18N_COMMON_ITS_POWER_PLANT));
        // Plant names are capped at 100 characters, and emoji input is filtered out.
        etPsName.setFilters(new InputFilter[]{new LengthLimitFilter(100), new EmojiInputFilter()});
        tvOneKeyRegister.setText(R.string.I18N_COMMON_ONECLICK_REGISTER);
        //电站类型
        nspPsType.setMyColor(android.graphics.Color.BLACK);
        // Index 0 is selected by default. The selected index later picks from typeCodes, so
        // typeNames and typeCodes must stay parallel.
        nspPsType.attachDataSource(PlantTypes.PlantTypeLists.typeNames);
        nspPsType.setSelectedIndex(0);
    }

    private void initSpinner() {
        // The timezone JSON resource is parsed into TimeZoneVo. Its result list is the backing
        // data for the timezone spinner.
        String timezoneData = StreamUtils.readRawResource(getActivity(), R.raw.sys_time_zone_list);
        TypeToken<TimeZoneVo> type = new TypeToken<TimeZoneVo>() {
        };
        TimeZoneVo timeZoneVo = GsonHelper.fromJson(timezoneData, type);
        mTimezones = timeZoneVo.getResult();

        List<String> timezoneNames = new ArrayList<>();
        for (TimeZonePo po : mTimezones) {
            // Each label is the timezone id and name on two lines, for example "X" + newline +
            // "Y".
            timezoneNames.add(po.getTimezone_id() + "\n" + po.getTimezone_name());
        }
        ArrayAdapter timezoneAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.searchable_adapter_list_item, timezoneNames);
        timezoneAdapter.setDropDownViewResource(R.layout.searchable_spinner_list_item);
        mSspTimezone.setAdapter(timezoneAdapter);
        mSspTimezone.setTitle(getString(R.string.I18N_COMMON_PLANT_TIME_ZONE));
        mSspTimezone.setPositiveButton(getString(R.string.I18N_COMMON_CANCLE));

        // Pre-selects the entry whose timezone_id equals the device offset string. If none
        // matches (a null offset matches none), the spinner keeps its default selection.
        String currentTimezone = TimeZoneUtils.getTimeZoneOffset();

        for (int i = 0; i < timezoneNames.size(); i++) {
            if (mTimezones.get(i).getTimezone_id().equals(currentTimezone)) {
                mSspTimezone.setSelection(i);
                break;
            }
        }

        // Countries are loaded the same way. Each label is only the country name, in the same
        // order as mCountrys.
        String countryData = StreamUtils.readRawResource(getActivity(), R.raw.country);
        TypeToken<CountryVo> type1 = new TypeToken<CountryVo>() {
        };
        CountryVo countryVo = GsonHelper.fromJson(countryData, type1);
        mCountrys = countryVo.getResult();

        List<String> countryNames = new ArrayList<>();
        for (CountryPo po : mCountrys) {
            countryNames.add(po.getNAME());
        }
        ArrayAdapter countryAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.searchable_adapter_list_item, countryNames);
        countryAdapter.setDropDownViewResource(R.layout.searchable_spinner_list_item);
        mSspCountry.setAdapter(countryAdapter);
        mSspCountry.setTitle(getString(R.string.I18N_COMMON_BELONGTO_COUNTRY));
        mSspCountry.setPositiveButton(getString(R.string.I18N_COMMON_CANCLE));
        mSspCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first country position selects the phone-based form: the phone icon is shown
                // and entry is capped at 11 characters. Every other position shows the email icon
                // and allows 20. onkeyToRegisterPs uses these icon visibilities to decide which
                // contact field is required.
                if (position == 0) {//手机
                    iv_email.setVisibility(View.INVISIBLE);
                    iv_phone.setVisibility(View.VISIBLE);
                    etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {//邮箱
                    iv_phone.setVisibility(View.INVISIBLE);
                    iv_email.setVisibility(View.VISIBLE);
                    etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initAnim() {
        // Configures a fade from fully opaque to fully transparent over 350 ms. It reverses and
        // repeats without end.
        flashAnimation.setDuration(350);//闪烁时间间隔
        flashAnimation.setFillAfter(false);//设定 结束时是否回到,开始状态，或留在结束状态。
        flashAnimation.setInterpolator(new LinearInterpolator());//设定 转入变化率。
        //控制次数，-1表示无限重复
        flashAnimation.setRepeatCount(-1);
        flashAnimation.setRepeatMode(Animation.REVERSE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initMap2Locate() {
        tvLocation.setText("");
        // The map fragment is created and given this listener only once, so any later call reuses
        // the same instance.
        if (mLocationMap == null) {
            mLocationMap = new SupportHybridMapFragment();
            mLocationMap.setMapListener(this);
        }
        // The map is placed into the mCFLSMap container by its view id under the tag "MAP". It is
        // added to the activity's fragment manager, not the child manager.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(mCFLSMap.getId(), mLocationMap, "MAP")
                .commit();
        // The map starts locating only when coarse location is granted. A denial shows a
        // permission dialog, and mLat/mLon stay 0 until another source sets them.
        RxPermissions.getInstance(activity)
                .request(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean isGranted) {
                        if (isGranted) {
                            mLocationMap.startLocating();
                        } else {
                            DialogHelper.showPermissionDialog(getContext());
                        }
                    }
                });
    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    @OnClick("rlHandleLocated")
    public void handleLocate() {
        // Opens the map screen with the current lat/lon, which is (0,0) before any fix, and with
        // the plant name as a label.
        LocationMapActivity.start(getActivity(), true, new double[]{mLat, mLon}, etPsName.getText().toString());
    }

    @OnClick("tvOneKeyRegister")
    public void onkeyToRegisterPs() {
        // The checks run in order, and only the first failure is reported: it focuses its field
        // and shows a message. Submission starts only when every check passes.
        if (ValidationUtils.isTextEmpty(etSn)) {
            etSn.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_SN_IS_NOT));
        } else if (!ValidationUtils.isTextEmpty(etPassword)
                && (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 12)) {
            // This runs only when a password was typed and its trimmed length falls outside 6 to
            // 12. For example, "abc12" (5) fails, while an empty password is allowed.
            etPassword.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.no_less_password));
        } else if (ValidationUtils.isTextEmpty(etPsName)) {
            etPsName.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_PLANT_NAME_NOTNULL));
        } else if (ValidationUtils.isTextEmpty(mEtPowerInstalled)) {
            mEtPowerInstalled.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_NO_BLANK_INSTALL));
        } else if (Double.parseDouble(mEtPowerInstalled.getText().toString().trim()) < 2) {
            mEtPowerInstalled.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_INSTALL_POWER_NO_LOWER));
        } else if (iv_phone.getVisibility() != 0 && !TextUtils.isEmpty(etPhoneNum.getText().toString().trim()) &&
                !ValidationUtils.isPhoneNumber(etPhoneNum.getText().toString().trim())) {
            // View.VISIBLE is 0, so this branch covers the email-based form. There the phone is
            // optional but must pass isPhoneNumber if typed.
            etPhoneNum.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_PHONE_LENGTH_ERROR));
        } else if (iv_phone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
            // In the phone-based form the phone number is required and must then pass
            // isPhoneNumber.
            etPhoneNum.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_NO_BLANK_MOBILE));
        } else if (iv_phone.getVisibility() == View.VISIBLE && !ValidationUtils.isPhoneNumber(etPhoneNum.getText().toString().trim())) {
            etPhoneNum.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_PHONE_LENGTH_ERROR));
        } else if (iv_email.getVisibility() != 0 && !TextUtils.isEmpty(etEmail.getText().toString().trim()) &&
                !ValidationUtils.isEmailValid(etEmail.getText().toString().trim())) {
            // The email rules mirror the phone rules. In the phone-based form email is optional
            // but must be valid if typed; in the email-based form it is required and must be
            // valid.
            etEmail.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_INCORRECT_MAIL_BOX));
        } else if (iv_email.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            etEmail.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_EMAIL_NO_BLANK));
        } else if (iv_email.getVisibility() == View.VISIBLE && !ValidationUtils.isEmailValid(etEmail.getText().toString().trim())) {
            etEmail.requestFocus();
            DevUtil.showInfo(getActivity(), getString(R.string.I18N_COMMON_INCORRECT_MAIL_BOX));
        } else {
            // Sends coordinates in "lon,lat" order. For example, mLon 120.5 and mLat 30.25 produce
            // "120.5,30.25".
            registerPsModel.fetchCoordinates(activity, mLon + "," + mLat, "3", "1", new CoordinateCallback() {
                @Override
                public void onResult(CoordinateBean result) {
                    if (!ValidationUtils.isListEmpty(result.getList())) {
                        // The first returned point fills the DMS fields in the "|"-separated
                        // format.
                        setGpsLongitude(result.getList().get(0).getLon(), PlantTypes.PlantModes.firstCode);
                        setGpsLatitude(result.getList().get(0).getLat(), PlantTypes.PlantModes.firstCode);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    BuglyLog.e("HP_RegisterPsFragment", "" + "onFailed: " + errorMsg);
                }

                @Override
                public void onFinish() {
                    // Registration is triggered from onFinish, not onResult. It therefore goes
                    // ahead whether or not a conversion came back, provided the callback calls
                    // onFinish.
                    dealDataToRegisterPs();
                }
            });
        }
    }

    /**
     * 处理要传给后台的数据
     */
    private void dealDataToRegisterPs() {
        // Re-parses mLon/mLat in the second format. If that parse returns an empty list, the
        // values set by the coordinate lookup remain.
        setGpsLongitude(String.valueOf(mLon), PlantTypes.PlantModes.secondCode);
        setGpsLatitude(String.valueOf(mLat), PlantTypes.PlantModes.secondCode);

        String psName = etPsName.getText().toString();
        String address = mAddress;
        String typeCode = PlantTypes.PlantTypeLists.typeCodes.get(nspPsType.getSelectedIndex());
        String mLonStr = String.valueOf(mLon);
        String mLatStr = String.valueOf(mLat);
        // For example, degree 120, minute 30 and second 15 give "120°30′15″".
        String longitute = getEastLongitude(PlantTypes.PlantModes.secondCode);
        String latitute = getNouthLatitude(PlantTypes.PlantModes.secondCode);
        String postalCode = LbsAreaCode;
        String administrativeArea = LbsAreaName;
        String country = LbsCountry;
        // BigDecimal keeps the input's scale. "2.5" becomes "2500.0" and "3" becomes "3000".
        BigDecimal bigDecimalMultiplied = new BigDecimal(mEtPowerInstalled.getText().toString().trim());
        BigDecimal bigDecimalMultiplicand = new BigDecimal(1000);
        String capacity = bigDecimalMultiplied.multiply(bigDecimalMultiplicand).toString();
        String mobile = etPhoneNum.getText().toString();
        String sn = etSn.getText().toString();
        String password = etPassword.getText().toString();
        String email = etEmail.getText().toString().trim();
        // Spinner positions index the lists directly because they were built in adapter order.
        final TimeZonePo timeZonePo = mTimezones.get(mSspTimezone.getSelectedItemPosition());
        CountryPo countryPo = mCountrys.get(mSspCountry.getSelectedItemPosition());

        // Most arguments are Strings passed by position. Swapping two of them would still compile,
        // so the order must match registerPs's parameter list.
        registerPsModel.registerPs(activity, null, psName, address, typeCode, mLonStr, mLatStr,
                longitute, latitute, null, postalCode, administrativeArea, country, capacity,
                null, null, mobile, null, null, sn, null, password, email, timeZonePo.getTimezone_id(),
                timeZonePo.getId(), countryPo.getID(),
                new RegisterPsCallback() {
                    @Override
                    public void onSuccess(RegisterPsBean result) {
                        // The login account is the phone number for the first country, whose form
                        // requires the phone, otherwise the email.
                        String account = mSspCountry.getSelectedItemPosition() == 0 ? etPhoneNum.getText().toString().trim() : etEmail.getText().toString().trim();
                        String password = etPassword.getText().toString().trim();
                        String sn = etSn.getText().toString().trim();
                        // Login uses values re-read and trimmed from the fields when the callback
                        // runs.
                        LoginActivity.start(activity, sn, password, account, "HP_RegisterPsFragment");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The server's error text is shown as-is in a short toast.
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //从Map返回当前Fragment时更新界面
    public void refreshMapData(Intent mIntent) {
        // Both extras are optional. latlng holds latitude at index 0 and longitude at index 1, the
        // same order handleLocate sends.
        if (mIntent.hasExtra("ps_address")) {
            mAddress = mIntent.getStringExtra("ps_address");
        }
        if (mIntent.hasExtra("latlng")) {
            double[] latlng = mIntent.getDoubleArrayExtra("latlng");
            mLat = latlng[0];
            mLon = latlng[1];
        }
        // The callback is registered before the lookup, so the geocode results arrive in this
        // fragment's SearchCallback methods.
        mPoiGeoUtils.setCallback(this);
        // A zero in either coordinate skips both the loading dialog and the lookup. A point with a
        // latitude or longitude of exactly 0 is treated as no location.
        if (mLat != 0 && mLon != 0) {
            showBeginUI(getString(R.string.I18N_COMMON_IS_SEARCHING_POSITION));
            mPoiGeoUtils.reverseGeocode(getContext(), mLat, mLon);
        }
    }

    private String getEastLongitude(int mode) {
        if (mode == PlantTypes.PlantModes.firstCode) {
            // The first format joins the parts with "|" and ends with one, giving "120|30|15|".
            // The second uses the degree, prime and double-prime signs. The final branch writes
            // the same three signs as literals. Null parts are concatenated as the text "null".
            return et_east_longitude_degree + "|" + et_east_longitude_minute + "|" + et_east_longitude_second + "|";
        } else if (mode == PlantTypes.PlantModes.secondCode) {
            return et_east_longitude_degree + "\u00B0" + et_east_longitude_minute + "\u2032" + et_east_longitude_second + "\u2033";
        } else {
            return et_east_longitude_degree + "°" + et_east_longitude_minute + "′" + et_east_longitude_second + "″";
        }
    }

    private String getNouthLatitude(int mode) {
        if (mode == PlantTypes.PlantModes.firstCode) {
            return et_nouth_latitude_degree + "|" + et_nouth_latitude_minute + "|" + et_nouth_latitude_second + "|";
        } else if (mode == PlantTypes.PlantModes.secondCode) {
            return et_nouth_latitude_degree + "\u00B0" + et_nouth_latitude_minute + "\u2032" + et_nouth_latitude_second + "\u2033";
        } else {
            return et_nouth_latitude_degree + "°" + et_nouth_latitude_minute + "′" + et_nouth_latitude_second + "″";
        }
    }

    private void setGpsLongitude(String longitude, int mode) {
        // Null or empty input changes nothing. An unrecognized mode leaves the list empty and also
        // returns. Only the first three items are used, and a shorter list leaves the remaining
        // components unchanged.
        if (ValidationUtils.isStringEmpty(longitude)) {
            return;
        }

        List<String> longitudeList = new ArrayList<>();
        if (mode == PlantTypes.PlantModes.firstCode) {
            longitudeList = ValidationUtils.splitString(longitude, "\\|");
        } else if (mode == PlantTypes.PlantModes.secondCode) {
            longitudeList = ValidationUtils.parseDegreeMinuteSecond(longitude);
        }

        if (ValidationUtils.isListEmpty(longitudeList)) {
            return;
        }
        for (int i = 0; i < longitudeList.size(); i++) {
            if (i == 0) {
                et_east_longitude_degree = longitudeList.get(i);
            } else if (i == 1) {
                et_east_longitude_minute = longitudeList.get(i);
            } else if (i == 2) {
                et_east_longitude_second = longitudeList.get(i);
            }
        }

    }

    private void setGpsLatitude(String latitude, int mode) {
        // Follows the same rules as setGpsLongitude, but fills the latitude components.
        if (ValidationUtils.isStringEmpty(latitude)) {
            return;
        }

        List<String> latitudeList = new ArrayList<>();
        if (mode == PlantTypes.PlantModes.firstCode) {
            latitudeList = ValidationUtils.splitString(latitude, "\\|");
        } else if (mode == PlantTypes.PlantModes.secondCode) {
            latitudeList = ValidationUtils.parseDegreeMinuteSecond(latitude);
        }

        if (ValidationUtils.isListEmpty(latitudeList)) {
            return;
        }
        for (int i = 0; i < latitudeList.size(); i++) {
            if (i == 0) {
                et_nouth_latitude_degree = latitudeList.get(i);
            } else if (i == 1) {
                et_nouth_latitude_minute = latitudeList.get(i);
            } else if (i == 2) {
                et_nouth_latitude_second = latitudeList.get(i);
            }
        }

    }

    /**
     * 显示搜索的过程UI
     */
    private void showBeginUI(String msg) {
        // Any dialog that is still showing is dismissed before a new one is created, so the field
        // tracks only the latest loading dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(getContext(), msg);
        progressDialog.show();
    }

    /**
     * 显示搜索完成后的UI
     */
    private void showFinishUI() {
        // Safe to call when no dialog exists; it then does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessCityList(ArrayList<SuggestionCity> result) {

    }

    @Override
    public void onSuccessPoiList(List<PoiItem> result) {

    }

    @Override
    public void onSuccessResult(ArrayList<PlaceAddress> result) {
        // Only the first geocode result is used. An empty list is handled as a failed lookup.
        if (!ValidationUtils.isListEmpty(result)) {
            onSuccessResultItem(result.get(0));
        } else {
            onFailed();
        }
    }

    @Override
    public void onSuccessResultItem(PlaceAddress placeAddress) {
        // The route is stored as the area name that registration sends.
        mAddress = placeAddress.getName();
        LbsCountry = placeAddress.getCountry();
        LbsAreaCode = placeAddress.getPostalCode();
        LbsAreaName = placeAddress.getRoute();
        //要搜索的地址能找到时才显示结果
        tvLocation.setTextColor(Color.BLACK);
        tvLocation.setText(mAddress);
        // Re-centres the map on mLat/mLon, which may have come from a fix or from the map screen.
        mLocationMap.showLocation(new double[]{mLat, mLon});
    }

    @Override
    public void onFailed() {
        // Only the toast is shown. The previous address and location fields are left as they were.
        Toast.makeText(getContext(), getString(R.string.I18N_COMMON_SEARCH_NO_LOCATION), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        // Closes the loading dialog opened by showBeginUI once the search finishes.
        showFinishUI();
    }

    @Override
    public void onClusterClick(List cluster) {

    }

    @Override
    public void onMapClick(double[] location) {

    }

    @Override
    public void onLocationChange(double[] location) {
        // A fix closes the startup dialog and replaces mLat/mLon. If neither coordinate is 0, it
        // also starts a reverse geocode.
        showFinishUI();
        mLat = location[0];
        mLon = location[1];
        mLocationMap.showLocation(location);
        mPoiGeoUtils.setCallback(RegisterPsFragment.this);
        if (mLat != 0 && mLon != 0) {
            mPoiGeoUtils.reverseGeocode(getContext(), mLat, mLon);
        }
    }

    @Override
    public void onMapReady() {
        // The loading dialog stays up until the first location fix or the end of the search.
        showBeginUI(getString(R.string.I18N_COMMON_IS_SEARCHING_POSITION));
    }

    @Override
    public void onMapChange(MapType type) {
        // Only the first map change with a map present shows the dialog and starts locating.
        // Clearing the flag prevents repeats.
        if (ifGoogleMapNotStarted && mLocationMap != null) {
            showBeginUI(getString(R.string.I18N_COMMON_IS_SEARCHING_POSITION));
            mLocationMap.startLocating();
            ifGoogleMapNotStarted = false;
        }
    }
}
