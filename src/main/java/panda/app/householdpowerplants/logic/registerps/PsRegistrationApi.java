/*
 * Declares two calls: one registers a new plant with all of its details and one converts map
 * coordinates. Each reports its outcome to a callback instead of returning it, so callers get the
 * result later.
 */
package panda.app.householdpowerplants.logic.registerps;

import android.content.Context;

/**
 * 电站注册: registering a plant and converting the map's coordinates for it
 */
public interface PsRegistrationApi {

	/**
	 * Takes two coordinate pairs, longitude/latitude and gprs_longitude/gprs_latitude, as text
	 * along with the plant's other fields, and reports the outcome through the RegisterPsCallback.
	 */
	void registerPs(Context context, String create_user_id, String ps_name, String ps_location, String ps_type,
					String longitude, String latitude, String gprs_longitude, String gprs_latitude,
					String system_start_up_time, String lbsAreaCode, String lbsAreaName, String lbsCountry,
					String design_capacity, String contact_name, String moble_tel_backup, String moble_tel,
					String set_user_org, String org_id, String sn, String description, String user_password,
					String email, String timezone, int time_zone_id, int country_id, RegisterPsCallback callback);

	/**
	 * Converts the coords text from the system named by from into the one named by to, answering
	 * through the CoordinateCallback.
	 */
	void fetchCoordinates(Context context, String coords, String from, String to, CoordinateCallback callback);
}
