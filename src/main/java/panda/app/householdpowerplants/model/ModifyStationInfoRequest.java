/*
 * Gathers the fields of a station update request through setters only. service is fixed to
 * "updatePowerStationForHousehold", and every other value starts null until it is set. All values
 * stay strings, including the coordinates and install date, so nothing here checks their format.
 */
package panda.app.householdpowerplants.model;

public class ModifyStationInfoRequest extends BaseRequest {
          private   String  service = "updatePowerStationForHousehold";
          private  String ps_id;

          private  String ps_name;
          /**
           * LbsCountry and LbsAreaCode keep their capitalised names, which a name-based serializer
           * would use exactly as written; their setters take lower-case parameters.
           */
          private  String LbsCountry;
          private  String LbsAreaCode;
          private  String  ps_location;
          private  String description;
          /**
           * The wgs_ and gcj_ coordinate pairs are set independently. Nothing here derives one
           * pair from the other, so the caller must fill both.
           */
          private  String wgs_latitude;
          private  String wgs_longitude;
          private  String gcj_latitude;
          private  String gcj_longitude;
          private  String expect_install_date;
    public void setPs_id(String ps_id) {
        this.ps_id = ps_id;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public void setExpect_install_date(String expect_install_date) {
        this.expect_install_date = expect_install_date;
    }

    public void setPs_location(String ps_location) {
        this.ps_location = ps_location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGcj_latitude(String gcj_latitude) {
        this.gcj_latitude = gcj_latitude;
    }

    public void setGcj_longitude(String gcj_longitude) {
        this.gcj_longitude = gcj_longitude;
    }

    public void setWgs_latitude(String wgs_latitude) {
        this.wgs_latitude = wgs_latitude;
    }

    public void setWgs_longitude(String wgs_longitude) {
        this.wgs_longitude = wgs_longitude;
    }
    public   void  setLbsCountry(String  lbsCountry){
        LbsCountry = lbsCountry;
    }
    public   void  setLbsAreaCode(String lbsAreaCode){
        LbsAreaCode = lbsAreaCode;
    }

}
