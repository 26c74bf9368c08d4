/*
 * Reports whether the Google Maps SDK initializes: MapsInitializer.initialize returns a status
 * code, and only ConnectionResult.SUCCESS gives true.
 */
package panda.app.householdpowerplants.map.service;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class PlayServices {

	public static boolean isAvailable(Context context) {

		boolean available = false;
		int code = com.google.android.gms.maps.MapsInitializer.initialize(context);

		if (code == ConnectionResult.SUCCESS) {
			available = true;
		}

		return available;

	}

}
