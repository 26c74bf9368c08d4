/*
 * Wraps an AMap location client set up for high-accuracy, GPS-first fixes with addresses,
 * delivered to the listener given to the constructor. restartLocation starts or restarts updates,
 * stopLocation pauses them, and destroy releases the client. After destroy, stopLocation finds no
 * client and does nothing.
 */
package panda.app.householdpowerplants.map.service;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeSearch;

import panda.app.householdpowerplants.MainApplication;

public class LocationService {
	
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption clientOption = null;
	private GeocodeSearch geocodeSearch = null;
	private int radius = 200;
	
	/**
	 * Hidden so every instance is built through the listener constructor, although the listener
	 * may still be null.
	 */
	private LocationService() {};
	
	public LocationService(AMapLocationListener listener) {
		setup(listener);
	}

	/**
	 * A null listener creates only the geocoder and leaves the location client and its options
	 * null.
	 */
	private void setup(AMapLocationListener listener) {

		geocodeSearch = new GeocodeSearch(MainApplication.getAppContext());
		
		if (listener != null) { 
			locationClient = null;
			clientOption = null;
			
			locationClient = new AMapLocationClient(MainApplication.getAppContext());
			clientOption = new AMapLocationClientOption();
			clientOption.setNeedAddress(true);
			
			clientOption.setGpsFirst(true);
			/*setLocationMode 
				Hight_Accuracy 
				Battery_Saving  
				Device_Sensors 
			*/
			clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			clientOption.setWifiActiveScan(true);
			clientOption.setMockEnable(false);
			
			// location update interval in milliseconds
			clientOption.setInterval(5000);

			locationClient.setLocationListener(listener); 
			locationClient.setLocationOption(clientOption);
		}

	}
	
	// stops a running location request and starts a new one
	public void restartLocation() {
		// Requires a client, so the service must have been built with a non-null listener and not
		// yet destroyed.
		if (locationClient.isStarted()) {
			locationClient.stopLocation();
		}
		locationClient.startLocation();
	}
	
	public void destroy() {
		// A second destroy finds the client null and does nothing.
		if (locationClient != null) {
			locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
            geocodeSearch = null;
        }
	}

	
	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
		}
	}
	
}
