/*
 * Holds one process-wide record of a household power station: its base info, default values and
 * electricity-price settings, reached through a static instance. getInstance creates that instance
 * lazily under a class lock, newInstance replaces it unconditionally, and destroy clears the
 * fields and the static reference so the next getInstance starts empty. The price settings feed
 * four helpers: getChargeUnit builds a currency-per-kWh label, isContainAllIntervalTime sums the
 * stored time slots, and the two matchIntervalTime methods check a new slot against the stored
 * ones and tell the user about the first overlap. setPowerChargeMap must run before these helpers,
 * which dereference the price model without null checks.
 */
package panda.app.householdpowerplants.model;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import panda.android.lib.R;
import panda.app.householdpowerplants.utils.DialogUtil;

public class PowerStationForHouseholdModel {

    //电站基本信息
    private PowerStationBaseInfoModel psBaseInfoModel;
    //电站默认设置
    private DefaultPowerStationData defaultPSData;
    //电价
    private PowerChargeModel powerChargeDataMap;

    /**
     * Shared by all callers; getInstance, newInstance and destroy all write it, so whoever calls
     * newInstance or destroy discards the data every other caller sees.
     */
    private static PowerStationForHouseholdModel instance;

    private PowerStationForHouseholdModel() {
    }
    /**
     * Always builds a fresh, empty model and makes it the shared one, even if one already exists;
     * unlike getInstance this write is not inside the class lock.
     */
    public static PowerStationForHouseholdModel newInstance(){
        instance = new PowerStationForHouseholdModel();
        return instance;
    }

    /**
     * The null check and the creation sit inside one synchronized block, so two threads calling
     * this together on an empty slot get the same object.
     */
    public static PowerStationForHouseholdModel getInstance() {
        synchronized (PowerStationForHouseholdModel.class) {
            if (instance == null) {
                instance = new PowerStationForHouseholdModel();
            }
        }
        return instance;
    }

    /**
     * Clears the three data fields and then the static reference, so the next getInstance creates
     * a new empty model. Callers still holding this object keep a reference to it, but its getters
     * now return null. System.gc is only a request to the runtime.
     */
    public void destroy() {
        psBaseInfoModel = null;
        powerChargeDataMap = null;
        defaultPSData = null;
        instance = null;
        System.gc();
    }

    public PowerStationBaseInfoModel getPsBaseInfoModel() {
        return psBaseInfoModel;
    }

    public void setPsBaseInfoModel(PowerStationBaseInfoModel psBaseInfoModel) {
        this.psBaseInfoModel = psBaseInfoModel;
    }

    public DefaultPowerStationData getDefaultPSData() {
        return defaultPSData;
    }

    public void setDefaultPSData(DefaultPowerStationData defaultPSData) {
        this.defaultPSData = defaultPSData;
    }

    /**
     * The getter and setter names say "Map" but they carry the whole PowerChargeModel: the price
     * entry plus the currency list.
     */
    public PowerChargeModel getPowerChargeMap() {
        return powerChargeDataMap;
    }

    public void setPowerChargeMap(PowerChargeModel powerChargeDataMap) {
        this.powerChargeDataMap = powerChargeDataMap;
    }

    /**
     * Pairs the single price entry with the list of selectable currencies; getChargeUnit looks up
     * the entry's code_type in that list.
     */
    public static class PowerChargeModel {

        private PowerChargeDataMap powerChargeDataMap;
        private List<CurrencyTypeListModel> currencyTypeList;

        public PowerChargeDataMap getPowerChargeDataMap() {
            return powerChargeDataMap;
        }

        public void setPowerChargeDataMap(PowerChargeDataMap powerChargeDataMap) {
            this.powerChargeDataMap = powerChargeDataMap;
        }

        public List<CurrencyTypeListModel> getCurrencyTypeList() {
            return currencyTypeList;
        }

        public void setCurrencyTypeList(List<CurrencyTypeListModel> currencyTypeList) {
            this.currencyTypeList = currencyTypeList;
        }

        /**
         * One price record. code_type is matched against a CurrencyTypeListModel code_value, and
         * interval_time_charge holds the time slots read by isContainAllIntervalTime and the
         * matchIntervalTime methods.
         */
        public static class PowerChargeDataMap {

            private String code_type;
            private String default_charge;
            private int electric_charge_id;
            private String end_time;
            /**
             * Comma-separated rows; in each row the part before the first "|" is "start-end" in
             * HH:mm, for example "08:00-12:00|...". The slot helpers need every row to contain
             * "-", otherwise indexing split("-")[1] throws.
             */
            private String interval_time_charge;
            private String start_time;

            public String getCode_type() {
                return code_type;
            }

            public void setCode_type(String code_type) {
                this.code_type = code_type;
            }

            public String getDefault_charge() {
                return default_charge;
            }

            public void setDefault_charge(String default_charge) {
                this.default_charge = default_charge;
            }

            public int getElectric_charge_id() {
                return electric_charge_id;
            }

            public void setElectric_charge_id(int electric_charge_id) {
                this.electric_charge_id = electric_charge_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getInterval_time_charge() {
                return interval_time_charge;
            }

            public void setInterval_time_charge(String interval_time_charge) {
                this.interval_time_charge = interval_time_charge;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }

        /**
         * One selectable currency: code_name is the label shown in the unit text and code_value is
         * the code compared with code_type. getChargeUnit parses code_value as an int after
         * trimming, so it must hold digits.
         */
        public static class CurrencyTypeListModel{
            private String code_name;
            private String code_value;

            public String getCode_name() {
                return code_name;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }

            public String getCode_value() {
                return code_value;
            }

            public void setCode_value(String code_value) {
                this.code_value = code_value;
            }
        }
    }


    /**
     * Plain holder for the station's descriptive fields, location coordinates and grid-connection
     * options, with two helpers that format design_capacity.
     */
    public static class PowerStationBaseInfoModel {

        private String description;
        private String ps_location;
        private String ps_name;
        private String design_capacity;
        private String connect_type;
        private String connect_type_desc;
        private String ps_type;
        private String ps_type_name;
        private String LbsAreaCode;
        private String LbsCountry;
        private String ps_id;
        private String latitude;
        private String longitude;
        private String map_latitude;
        private String map_longitude;
        private String area_id;
        private String expect_install_date;
        /**
         * Filled through setParallelTypes; each entry is a code_name/code_value pair.
         */
        private List<ParallelNetTypesBean> parallelTypes;

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getPs_name() {
            return ps_name;
        }

        public void setPs_name(String ps_name) {
            this.ps_name = ps_name;
        }

        public String getPs_location() {
            return ps_location;
        }

        public void setPs_location(String ps_location) {
            this.ps_location = ps_location;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDesign_capacity() {
            return design_capacity;
        }

        public void setDesign_capacity(String design_capacity) {
            this.design_capacity = design_capacity;
        }

        public String getExpect_install_date() {
            return expect_install_date;
        }

        public void setExpect_install_date(String expect_install_date) {
            this.expect_install_date = expect_install_date;
        }

        public String getConnect_type() {
            return connect_type;
        }

        public void setConnect_type(String connect_type) {
            this.connect_type = connect_type;
        }

        public String getConnect_type_desc() {
            return connect_type_desc;
        }

        public void setConnect_type_desc(String connect_type_desc) {
            this.connect_type_desc = connect_type_desc;
        }

        public String getPs_type() {
            return ps_type;
        }

        public void setPs_type(String ps_type) {
            this.ps_type = ps_type;
        }

        public String getPs_type_name() {
            return ps_type_name;
        }

        public void setPs_type_name(String ps_type_name) {
            this.ps_type_name = ps_type_name;
        }

        public String getLbsAreaCode() {
            return LbsAreaCode;
        }

        public void setLbsAreaCode(String lbsAreaCode) {
            LbsAreaCode = lbsAreaCode;
        }

        public String getLbsCountry() {
            return LbsCountry;
        }

        public void setLbsCountry(String lbsCountry) {
            LbsCountry = lbsCountry;
        }

        private String gprs_longitude;

        public String getGprs_longitude() {
            return gprs_longitude;
        }

        public void setGprs_longitude(String gprs_longitude) {
            this.gprs_longitude = gprs_longitude;
        }

        public String getGprs_latitude() {
            return gprs_latitude;
        }

        public void setGprs_latitude(String gprs_latitude) {
            this.gprs_latitude = gprs_latitude;
        }

        private String gprs_latitude;


        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getMap_longitude() {
            return map_longitude;
        }

        public void setMap_longitude(String map_longitude) {
            this.map_longitude = map_longitude;
        }

        public String getMap_latitude() {
            return map_latitude;
        }

        public void setMap_latitude(String map_latitude) {
            this.map_latitude = map_latitude;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public List<ParallelNetTypesBean> getParallelTypes() {
            return parallelTypes;
        }

        public void setParallelTypes(List<ParallelNetTypesBean> parallelTypes) {
            this.parallelTypes = parallelTypes;
        }

        /**
         * Returns "" for a null or empty capacity; otherwise strips trailing decimal zeros and
         * appends "W", so "5.00" becomes "5W" and "5.50" becomes "5.5W". Surrounding whitespace is
         * not trimmed here.
         */
        public String getDesignCapacityForUnit() {
            String design_capacity = getDesign_capacity();
            if (TextUtils.isEmpty(design_capacity)) {
                return "";
            }
            design_capacity = trimNum(design_capacity) + "W";
            return design_capacity;
        }

        /**
         * Same formatting without the unit, but it trims whitespace first and has no empty check:
         * a null capacity throws NullPointerException, and "" comes back as "".
         */
        public String getDesignCapacityNotUnit() {
            String design_capacity = getDesign_capacity();
            design_capacity = trimNum(design_capacity.trim());
            return design_capacity;
        }

        /**
         * 去掉整数数字的小数点后的0
         */
        public static String trimNum(String num) {
            // Only values that contain a dot are touched; without this check "100" would lose its
            // zeros and become "1".
            if (num.contains(".")) {
                // Removes at the end of the string either a dot followed by zeros, a run of zeros,
                // or a run of dots. Traces: "5.00" gives "5", "10.0" gives "10", "5.50" gives
                // "5.5", "5." gives "5". Only one trailing match is removed, so the dot after
                // removing zeros stays unless the zeros followed it directly.
                num = num.replaceAll("(\\.0+|0+|\\.+)$", "");
            }
            return num;
        }
    }


    /**
     * Code/name pair for one grid-connection option, listed in
     * PowerStationBaseInfoModel.parallelTypes.
     */
    public static class ParallelNetTypesBean {

        private String code_name;
        private String code_value;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }
    }

    /**
     * Plain holder of default field values for a station, kept next to the live data in the shared
     * model; nothing in these methods reads it.
     */
    public static class DefaultPowerStationData {
        private String mDefaultPsName;
        private String mDefaultDesignCapacity;
        private String mDefaultPsLocation;
        private String mDefaultDescription;
        private String mDefaultConnectType;
        private String mDefaultConnectTypeDesc;
        private String mDefaultExpectInstallDate;
        private String mDefaultUnitCode;
        private String mDefaultIntervalTimeCharge;
        private String mDefaultOrOtherTimeCharge;

        public String getDefaultIntervalTimeCharge() {
            return mDefaultIntervalTimeCharge;
        }

        public void setDefaultIntervalTimeCharge(String mDefaultIntervalTimeCharge) {
            this.mDefaultIntervalTimeCharge = mDefaultIntervalTimeCharge;
        }

        public String getDefaultOrOtherTimeCharge() {
            return mDefaultOrOtherTimeCharge;
        }

        public void setDefaultOrOtherTimeCharge(String mDefaultOrOtherTimeCharge) {
            this.mDefaultOrOtherTimeCharge = mDefaultOrOtherTimeCharge;
        }

        public String getDefaultUnitCode() {
            return mDefaultUnitCode;
        }

        public void setDefaultUnitCode(String mDefaultUnitCode) {
            this.mDefaultUnitCode = mDefaultUnitCode;
        }

        public String getDefaultPsName() {
            return mDefaultPsName;
        }

        public void setDefaultPsName(String mDefaultPsName) {
            this.mDefaultPsName = mDefaultPsName;
        }

        public String getDefaultDesignCapacity() {
            return mDefaultDesignCapacity;
        }

        public void setDefaultDesignCapacity(String mDefaultDesignCapacity) {
            this.mDefaultDesignCapacity = mDefaultDesignCapacity;
        }

        public String getDefaultPsLocation() {
            return mDefaultPsLocation;
        }

        public void setDefaultPsLocation(String mDefaultPsLocation) {
            this.mDefaultPsLocation = mDefaultPsLocation;
        }

        public String getDefaultDescription() {
            return mDefaultDescription;
        }

        public void setDefaultDescription(String mDefaultDescription) {
            this.mDefaultDescription = mDefaultDescription;
        }

        public String getDefaultExpectInstallDate() {
            return mDefaultExpectInstallDate;
        }

        public void setDefaultExpectInstallDate(String mDefaultExpectInstallDate) {
            this.mDefaultExpectInstallDate = mDefaultExpectInstallDate;
        }

        public String getDefaultConnectType() {
            return mDefaultConnectType;
        }

        public void setDefaultConnectType(String mDefaultConnectType) {
            this.mDefaultConnectType = mDefaultConnectType;
        }

        public String getDefaultConnectTypeDesc() {
            return mDefaultConnectTypeDesc;
        }

        public void setDefaultConnectTypeDesc(String mDefaultConnectTypeDesc) {
            this.mDefaultConnectTypeDesc = mDefaultConnectTypeDesc;
        }
    }


    /**
     * Builds "<currency name>/<kWh text>". If code_type is set it is parsed as an int and compared
     * with each non-null currency's trimmed code_value; the first equal one supplies the name.
     * With no match the name stays "", so the result starts with "/". A non-numeric code_type or
     * code_value throws NumberFormatException.
     */
    public String getChargeUnit(Context context) {
        String code_type = getPowerChargeMap().getPowerChargeDataMap().getCode_type();
        if (!TextUtils.isEmpty(code_type)) {
            int anInt = Integer.parseInt(code_type);
            String currencyTypeListName = "";
            for (PowerStationForHouseholdModel.PowerChargeModel.CurrencyTypeListModel listModel : getPowerChargeMap().getCurrencyTypeList()) {
                if (listModel != null) {
                    if (anInt == Integer.parseInt(listModel.getCode_value().trim())) {
                        currencyTypeListName = listModel.getCode_name().trim();
                        break;
                    }
                }
            }
            return currencyTypeListName + "/" + context.getResources().getString(R.string.I18N_COMMON_KW_H);
        } else {
            // With no code_type stored, the first currency is taken as the default. An empty list
            // makes get(0) throw IndexOutOfBoundsException.
            PowerChargeModel.CurrencyTypeListModel typeListModel = getPowerChargeMap().getCurrencyTypeList().get(0);
            // Writes the chosen code back into the shared price entry, so later calls take the
            // lookup branch and pick the same currency.
            getPowerChargeMap().getPowerChargeDataMap().setCode_type(typeListModel.getCode_value());
            return typeListModel.getCode_name() + "/" + context.getResources().getString(R.string.I18N_COMMON_KW_H);

        }
    }


    /**
     * In milliseconds this is 1439 minutes, the span from 00:00 to 23:59; the sum of slots must be
     * strictly greater than this.
     */
    private final static long ALL_INTERVAL_TIME = 86340000;


    /**
     * Adds up the length of every stored slot and returns true only when the total exceeds
     * 86340000 ms. Example: "00:00-24:00" totals 86400000 and gives true, because the default
     * lenient SimpleDateFormat reads 24:00 as the next midnight; "00:00-23:59" totals exactly
     * 86340000 and gives false. A null or empty slot string gives false.
     */
    public boolean isContainAllIntervalTime() {
        PowerChargeModel.PowerChargeDataMap chargeDataMap = getPowerChargeMap().getPowerChargeDataMap();
        String interval_time_charge = chargeDataMap.getInterval_time_charge();
        boolean isContainAll = false;
        if (interval_time_charge != null && !interval_time_charge.equals("")) {
            String[] split = interval_time_charge.split(",");
            long allTime = 0L;
            for (String row : split) {
                // Keeps only the "start-end" part of the row, dropping whatever follows "|".
                String s = row.split("\\|")[0];
                String startTime = s.split("-")[0];
                String endTime = s.split("-")[1];
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                try {
                    Date startDate = sdf.parse(startTime);
                    Date endDate = sdf.parse(endTime);
                    // Both times are parsed with the same format, so the difference is the slot
                    // length in milliseconds. Overlapping slots are counted twice, and an end
                    // before its start subtracts time.
                    allTime += (endDate.getTime() - startDate.getTime());
                } catch (ParseException e) {
                }
            }
            if (allTime > ALL_INTERVAL_TIME) {
                isContainAll = true;
            }
        }
        return isContainAll;
    }

    /**
     * 匹配时间段是否被重合
     */
    public boolean matchIntervalTime(Context context, String newStartTime, String newEndTime, int except) {
        PowerChargeModel.PowerChargeDataMap chargeDataMap = getPowerChargeMap().getPowerChargeDataMap();
        String intervalTime = chargeDataMap.getInterval_time_charge();
        if (intervalTime != null && !intervalTime.equals("")) {
            String[] split = intervalTime.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == except) continue;
                String[] split1 = split[i].split("\\|");
                String s = split1[0];//原来的记录时间段
                String[] split2 = s.split("-");//原来的开始时间、结束时间
                String oldStartTime = split2[0];
                String oldEndTime = split2[1];

                // The first four tests each catch one endpoint lying strictly inside the other
                // slot. Shared endpoints pass: old 08:00-12:00 and new 12:00-14:00 trigger none of
                // them.
                if (newStartTime.compareTo(oldStartTime) > 0 && newStartTime.compareTo(oldEndTime) < 0) {
                    Toast.makeText(context, "与”时段：" + split1[0] + "重合，请重新设置", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (newEndTime.compareTo(oldStartTime) > 0 && newEndTime.compareTo(oldEndTime) < 0) {
                    Toast.makeText(context, "与”时段：" + split1[0] + "重合，请重新设置", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (oldStartTime.compareTo(newStartTime) > 0 && oldStartTime.compareTo(newEndTime) < 0) {
                    Toast.makeText(context, "与”时段：" + split1[0] + "重合，请重新设置", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (oldEndTime.compareTo(newStartTime) > 0 && oldEndTime.compareTo(newEndTime) < 0) {
                    Toast.makeText(context, "与”时段：" + split1[0] + "重合，请重新设置", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // A slot identical to a stored one has no endpoint strictly inside the other, so
                // it is caught only here; for example 08:00-12:00 against 08:00-12:00.
                if (oldStartTime.compareTo(newStartTime) == 0 && oldEndTime.compareTo(newEndTime) == 0) {
                    Toast.makeText(context, "与”时段：" + split1[0] + "重合，请重新设置", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same purpose as matchIntervalTime, but it uses the single interval test "new start before
     * old end and new end after old start" and reports the first collision in a dialog instead of
     * a toast. Touching slots pass: new 12:00-14:00 against old 08:00-12:00 fails the second
     * condition, because "14:00" > "08:00" holds but "12:00" < "12:00" does not.
     */
    public boolean matchIntervalTime2(final Context context, String newStartTime, String newEndTime, int except) {
        PowerChargeModel.PowerChargeDataMap chargeDataMap = getPowerChargeMap().getPowerChargeDataMap();
        String intervalTime = chargeDataMap.getInterval_time_charge();
        if (intervalTime != null && !intervalTime.equals("")) {
            String[] split = intervalTime.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == except) continue;
                String[] split1 = split[i].split("\\|");
                String s = split1[0];//原来的记录时间段
                String[] split2 = s.split("-");//原来的开始时间、结束时间
                String oldStartTime = split2[0];
                String oldEndTime = split2[1];
                // "24:00" sorts after every "23:xx" string, so a stored end of 24:00 still works
                // as the end of the day in this comparison.
                if (newStartTime.compareTo(oldEndTime) < 0 && newEndTime.compareTo(oldStartTime) > 0) {
                    // Only changes the text shown in the message to read "00:00"; the stored slot
                    // string is left unchanged.
                    if ("24:00".equals(oldEndTime)) {
                        split1[0] = oldStartTime + "-00:00";
                    }
                    // The message is the localized repeat-check text formatted with the colliding
                    // slot; the single confirm button just dismisses the dialog.
                    DialogUtil.showConfirmOnlyDialog(context,
                            context.getResources().getString(R.string.I18N_COMMON_PROMPT),
                            context.getResources().getString(R.string.I18N_COMMON_TIME_REPEAT_CHECK, split1[0]),
                            new DialogUtil.ConfirmClickListener() {
                                @Override
                                public void onConfirmClick(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                    // The method returns at once without waiting for the dialog; the caller only
                    // learns that the slot collides.
                    return false;
                }
            }
        }
        return true;
    }


}
