/*
 * One entry of the station list, carrying station id, name, image URL, status and two UnitModel
 * figures, and reporting a fixed state through IListModel.getState. An optional StationModel can
 * be attached, and attaching it copies this entry's image_url into it.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;
import panda.android.lib.net.IListModel;

/**
 * 我的电站Model
 */
public class PsListModel extends BaseModel implements IListModel {

    // 电站id
    private String ps_id;

    // 电站名称
    private String ps_name;

    // 图片地址
    private String image_url;

    // 电站状态
    private String ps_status;

    // 今日收益
    private UnitModel today_income;

    // 累计Co2减排
    private UnitModel co2_reduce;

    /**
     * Package-private and null until setClientStationModel runs.
     */
    StationModel clientStationModel = null;

    @Override
    public IListModel.STATE getState() {
        // The state never depends on the fields; every instance returns this same constant.
        return IListModel.STATE.ASK_ED_AVAILABILITY;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPs_status() {
        return ps_status;
    }

    public void setPs_status(String ps_status) {
        this.ps_status = ps_status;
    }

    public UnitModel getToday_income() {
        return today_income;
    }

    public void setToday_income(UnitModel today_income) {
        this.today_income = today_income;
    }

    public UnitModel getCo2_reduce() {
        return co2_reduce;
    }

    public void setCo2_reduce(UnitModel co2_reduce) {
        this.co2_reduce = co2_reduce;
    }

    public StationModel getClientStationModel() {
        return clientStationModel;
    }

    public void setClientStationModel(StationModel clientStationModel) {
        this.clientStationModel = clientStationModel;
        // Copies the image URL at call time, so set image_url before attaching; later setImage_url
        // calls do not reach the attached StationModel. A null argument throws here, after the
        // field has already been assigned.
        clientStationModel.setmClientImageUrl(getImage_url());
    }
}
