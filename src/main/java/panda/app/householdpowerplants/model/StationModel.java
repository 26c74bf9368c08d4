/*
 * Carries one power station's descriptive data and headline figures, mostly as strings and
 * UnitModel value-unit pairs. Most accessors store and return fields as they are. The install date
 * getters are the exception: they parse install_date with the pattern yyyy-MM-dd HH:mm:ss and
 * either reformat it for the current locale or return its numeric form. Most UnitModel fields and
 * imageinfo start as fresh objects, so readers get a non-null instance until a setter replaces it,
 * while co2_reduce starts as null.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;
import panda.android.lib.base.util.TextUtil;
import panda.android.lib.base.util.TimeUtil;
import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.utils.CommonUtils;

/**
 * 电站对象
 */
public class StationModel extends BaseModel {
    private static final String TAG = StationModel.class.getSimpleName();
    /**
     * Expected in the form yyyy-MM-dd HH:mm:ss, since both install date getters parse it with that
     * pattern.
     */
    protected String install_date;
    protected String area_id;
    protected String expect_install_date;

    public String getPs_location() {
        return ps_location;
    }

    public void setPs_location(String ps_location) {
        this.ps_location = ps_location;
    }

    protected String ps_location;
    protected String ps_id;
    protected String score;
    protected String location;
    protected String longitude;
    protected String latitude;
    protected String status;
    /**
     * Plain int, so it reads 0 when never set.
     */
    protected int ps_type;
    protected String connect_type;
    protected String ps_status;

    public void setConnect_type(String connect_type) {
        this.connect_type = connect_type;
    }

    /**
     * getClientImageUrl and getmClientImageUrl, with their setters, share the one mClientImageUrl
     * field.
     */
    public String getClientImageUrl() {
        return mClientImageUrl;
    }

    public void setClientImageUrl(String mClientImageUrl) {
        this.mClientImageUrl = mClientImageUrl;
    }

    private String mClientImageUrl;

    /**
     * Read access is protected while the setter is public.
     */
    protected String getConnect_type() {
        return connect_type;
    }

    public String getExpect_install_date() {
        return expect_install_date;
    }

    public void setExpect_install_date(String expect_install_date) {
        this.expect_install_date = expect_install_date;
    }

    public String getmClientImageUrl() {
        return mClientImageUrl;
    }

    public void setmClientImageUrl(String mClientImageUrl) {
        this.mClientImageUrl = mClientImageUrl;
    }

    public String getInstall_date() {
        // Returns "--" when TextUtil.isNull flags the date. Otherwise it parses the stored string
        // and formats it as yyyy年MM月dd日 when CommonUtils reports a Chinese locale, or as
        // yyyy-MM-dd otherwise, dropping the time of day either way.
        return TextUtil.isNull(install_date) ? "--" : CommonUtils.isChineseLocale(MainApplication.getAppContext()) ? TimeUtil.longToString(TimeUtil.stringToLong(install_date, "yyyy-MM-dd HH:mm:ss").longValue(), "yyyy年MM月dd日") : TimeUtil.longToString(TimeUtil.stringToLong(install_date, "yyyy-MM-dd HH:mm:ss").longValue(), "yyyy-MM-dd");
    }

    public long getInstall_date_raw() {
        // Gives -1 for a missing date and the parsed long otherwise, so callers can compare dates
        // without reparsing and must treat -1 as the missing case.
        return TextUtil.isNull(install_date) ? -1L : TimeUtil.stringToLong(install_date, "yyyy-MM-dd HH:mm:ss").longValue();
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public UnitModel getToday_income() {
        return today_income;
    }

    public void setToday_income(UnitModel today_income) {
        this.today_income = today_income;
    }

    public UnitModel getTotal_income() {
        return total_income;
    }

    public void setTotal_income(UnitModel total_income) {
        this.total_income = total_income;
    }

    public UnitModel getTotal_energy() {
        return total_energy;
    }

    public void setTotal_energy(UnitModel total_energy) {
        this.total_energy = total_energy;
    }

    public UnitModel getToday_energy() {
        return today_energy;
    }

    public void setToday_energy(UnitModel today_energy) {
        this.today_energy = today_energy;
    }

    public UnitModel getCurr_power() {
        return curr_power;
    }

    public void setCurr_power(UnitModel curr_power) {
        this.curr_power = curr_power;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public UnitModel getDesign_power() {
        return design_power;
    }

    public void setDesign_power(UnitModel design_power) {
        this.design_power = design_power;
    }

    public ImageModel getImageinfo() {
        return imageinfo;
    }

    public void setImageinfo(ImageModel imageinfo) {
        this.imageinfo = imageinfo;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public UnitModel getDesign_capacity() {
        return design_capacity;
    }

    public void setDesign_capacity(UnitModel design_capacity) {
        this.design_capacity = design_capacity;
    }

    public UnitModel getCo2_reduce() {
        return co2_reduce;
    }

    public void setCo2_reduce(UnitModel co2_reduce) {
        this.co2_reduce = co2_reduce;
    }

    public String getPs_status() {
        return ps_status;
    }

    public void setPs_status(String ps_status) {
        this.ps_status = ps_status;
    }

    public int getPs_type() {
        return ps_type;
    }

    public void setPs_type(int ps_type) {
        this.ps_type = ps_type;
    }

    protected String LbsCountry;
    protected String LbsAreaCode;
    protected String ps_name;
    protected String description;
    /**
     * Non-null defaults let callers read value and unit before any data arrives; a fresh UnitModel
     * holds value "--" and an empty unit.
     */
    protected UnitModel today_income = new UnitModel();
    protected UnitModel total_income = new UnitModel();
    protected UnitModel total_energy = new UnitModel();
    protected UnitModel today_energy = new UnitModel();
    protected UnitModel curr_power = new UnitModel();
    protected UnitModel design_power = new UnitModel();
    protected UnitModel design_capacity = new UnitModel();
    /**
     * Unlike the other figures this starts as null, so getCo2_reduce returns null until
     * setCo2_reduce is called.
     */
    protected UnitModel co2_reduce;
    protected ImageModel imageinfo = new ImageModel();
    public String getLbsCountry() {
        return LbsCountry;
    }

    public void setLbsCountry(String lbsCountry) {
        LbsCountry = lbsCountry;
    }

    public String getLbsAreaCode() {
        return LbsAreaCode;
    }

    public void setLbsAreaCode(String lbsAreaCode) {
        LbsAreaCode = lbsAreaCode;
    }
}
