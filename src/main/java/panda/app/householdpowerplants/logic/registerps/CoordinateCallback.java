/*
 * Receives a coordinate conversion result or an error, then a finish signal.
 */
package panda.app.householdpowerplants.logic.registerps;

import panda.app.householdpowerplants.model.registerps.CoordinateBean;

public interface CoordinateCallback {

	void onError(String message);
	void onResult(CoordinateBean result_data);
	void onFinish();

}
