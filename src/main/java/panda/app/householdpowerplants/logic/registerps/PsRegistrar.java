/*
 * Registers a plant and converts coordinates through the server, each on a background task that
 * shows a loading dialog. Each call fills a request object from its arguments in the task's
 * background step. The post-execute step then maps the response onto the callback and ends with
 * onFinish on each branch.
 */
package panda.app.householdpowerplants.logic.registerps;

import android.content.Context;

import lib.DialogHelper;
import panda.android.lib.R;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.registerps.CoordinateBean;
import panda.app.householdpowerplants.model.registerps.CoordinateResultInfo;
import panda.app.householdpowerplants.model.registerps.RegisterPsBean;
import panda.app.householdpowerplants.model.registerps.RegisterPsResultInfo;

/**
 * 电站注册
 */
public class PsRegistrar implements PsRegistrationApi {

	@Override
	public void registerPs(final Context context,
						   final String create_user_id,
						   final String ps_name,
						   final String ps_location,
						   final String ps_type,
						   final String longitude,
						   final String latitude,
						   final String gprs_longitude,
						   final String gprs_latitude,
						   final String system_start_up_time,
						   final String lbsAreaCode,
						   final String lbsAreaName,
						   final String lbsCountry,
						   final String design_capacity,
						   final String contact_name,
						   final String moble_tel_backup,
						   final String moble_tel,
						   final String set_user_org,
						   final String org_id,
						   final String sn,
						   final String description,
						   final String user_password,
						   final String email,
						   final String timezone,
						   final int time_zone_id,
						   final int country_id,
						   final RegisterPsCallback callback) {
		new SimpleSafeTask(context, DialogHelper.createLoadingDialog(context, false,
				context.getString(R.string.I18N_COMMON_LOAD))) {
		RegisterPsResultInfo.Request request;

		@Override
		protected Object doInBackgroundSafely(){
			return sendRequest();
		}

		@Override
		protected void onPostExecuteSafely(final Object result, Exception e){
			handleResult((RegisterPsResultInfo)result, e);
		}

		// Called from doInBackgroundSafely. Most arguments map to setters of the same name, but
		// system_start_up_time goes to safe_start_date and moble_tel_backup goes to moble_tel_bak.
		protected RegisterPsResultInfo sendRequest() {
			request = new RegisterPsResultInfo.Request();
			request.setCreate_user_id(create_user_id);
			request.setPs_name(ps_name);
			request.setPs_location(ps_location);
			request.setPs_type(ps_type);
			request.setLongitude(longitude);
			request.setLatitude(latitude);
			request.setGprs_longitude(gprs_longitude);
			request.setGprs_latitude(gprs_latitude);
			request.setSafe_start_date(system_start_up_time);
			request.setLbsAreaCode(lbsAreaCode);
			request.setLbsAreaName(lbsAreaName);
			request.setLbsCountry(lbsCountry);
			request.setDesign_capacity(design_capacity);
			request.setContact_name(contact_name);
			request.setMoble_tel_bak(moble_tel_backup);
			request.setMoble_tel(moble_tel);
			request.setSet_user_org(set_user_org);
			request.setOrg_id(org_id);
			request.setSn(sn);
			request.setDescription(description);
			request.setUser_password(user_password);
			request.setEmail(email);
			request.setTime_zone_id(time_zone_id);
			request.setTimezone(timezone);
			request.setCountry_id(country_id);
			return ApiRequests.registerPs(context, request);
		}

		protected void handleResult(RegisterPsResultInfo result, Exception error){
			// Base post-execute handling runs first, because the override routes here instead of
			// calling it.
			super.onPostExecuteSafely(result, error);
			if(result != null) {
				// When result_code is not 1, onError is called with a generic message.
				if ("1".equals(result.getResult_code())) {
					RegisterPsBean bean = result.getResult_data();
					// With code 1, the bean's flag decides: flag 1 passes the bean to onSuccess,
					// and anything else passes the server's msg to onError.
					if ("1".equals(bean.getFlag())) {
						callback.onSuccess(bean);
					} else {
						callback.onError(bean.getMsg());
					}
				} else {
					callback.onError(context.getString(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS));
				}

			}else{
				// A null result gets the same network-error text as a non-1 code.
				callback.onError(context.getString(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS));
			}
			// Follows onSuccess or onError on each branch above, so callers can tidy up their own
			// state here.
			callback.onFinish();
		}

	}.execute();

}

	@Override
	public void fetchCoordinates(final Context context,
								 final String coords,
								 final String from,
								 final String to,
								 final CoordinateCallback callback) {
		new SimpleSafeTask(context, DialogHelper.createLoadingDialog(context, false,
				context.getString(R.string.I18N_COMMON_LOAD))) {
		CoordinateResultInfo.Request request;

		@Override
		protected Object doInBackgroundSafely(){
			return sendRequest();
		}

		@Override
		protected void onPostExecuteSafely(final Object result, Exception e){
			handleResult((CoordinateResultInfo)result, e);
		}

		// Sends the coordinate string with its from and to values unchanged.
		protected CoordinateResultInfo sendRequest() {
			request = new CoordinateResultInfo.Request();
			request.setCoords(coords);
			request.setFrom(from);
			request.setTo(to);
			return ApiRequests.coordinate(context, request);
		}

		protected void handleResult(CoordinateResultInfo result, Exception error){
			super.onPostExecuteSafely(result, error);
			if(result != null) {
				// Only code 1 yields onResult. Any other code calls neither onResult nor onError,
				// so onFinish is the only signal.
				if ("1".equals(result.getResult_code())) {
					CoordinateBean bean = result.getResult_data();
					callback.onResult(bean);
				}
			}else{
				// A null result reports the network-error text.
				callback.onError(context.getString(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS));
			}
			// Called on every branch, after any result or error.
			callback.onFinish();

		}

	}.execute();

}

}
