/*
 * Receives registration success data or an error message, then a finish signal.
 */
package panda.app.householdpowerplants.logic.registerps;

import panda.app.householdpowerplants.model.registerps.RegisterPsBean;

public interface RegisterPsCallback {
	void onSuccess(RegisterPsBean result_data);

	void onError(String error_msg);

	void onFinish();

}
