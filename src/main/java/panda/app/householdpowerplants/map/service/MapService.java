/*
 * Turns place searches and coordinates into PlaceAddress results, trying AMap first and falling
 * back to Google web services. searchPoi runs an AMap POI search, and a single hit or none goes
 * through handlePoiItem, which falls back to textSearch with the keyword. reverseGeocode asks AMap
 * and calls reverseGeocodeGoogle when AMap fails or returns no address. All outcomes go to the
 * single SearchCallback set by setCallback, and every path that reaches it ends with onFinish.
 */
package panda.app.householdpowerplants.map.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.map.bean.GeocodeResponse;
import panda.app.householdpowerplants.map.bean.GeocodeResult2;
import panda.app.householdpowerplants.map.bean.Place;
import panda.app.householdpowerplants.map.bean.PlaceAddress;
import panda.app.householdpowerplants.map.bean.PlaceResponse;
import panda.app.householdpowerplants.map.json.GsonHelper;
import panda.app.householdpowerplants.utils.ValidationUtils;

public class MapService {

	/**
	 * Single shared instance holding the callback, so the latest setCallback receives the results
	 * of every search still in flight.
	 */
	private static MapService instance = null;
	/**
	 * Google key read from the app manifest meta-data during the first getInstance; it stays null
	 * if that lookup fails.
	 */
	private static String apiKey = null;
	private SearchCallback callback;

	public static MapService getInstance() {
		// Created lazily on the first call, and the key lookup runs only then.
		if (instance == null) {
			instance = new MapService();
			try {
				ApplicationInfo ai = MainApplication.getApp().getPackageManager().getApplicationInfo(MainApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				apiKey = bundle.getString("com.google.android.geo.API_KEY");
			} catch (Exception e) {
			}
		}
		return instance;
	}

	/**
	 * Receives the results of the place searches.
	 */
	public interface SearchCallback {
		/**
		 * Google result list; an empty list arrives when the reply holds no results.
		 */
		public void onSuccessResult(ArrayList<PlaceAddress> list);

		/**
		 * Called only when the HTTP request fails; parse errors skip it and send only onFinish.
		 */
		public void onFailed();

		/**
		 * Sent last on every path that reaches the callback, whether it succeeds or fails.
		 */
		public void onFinish();

		/**
		 * AMap found no POI but suggested cities to search in.
		 */
		public void onSuccessCityList(ArrayList<SuggestionCity> cities);

		/**
		 * An AMap keyword search returned more than one POI.
		 */
		public void onSuccessPoiList(List<PoiItem> poiItems);

		/**
		 * A single address from an AMap POI or from AMap reverse geocoding.
		 */
		public void onSuccessResultItem(PlaceAddress item);
	}

	public void setCallback(SearchCallback callback) {
		this.callback = callback;
	}

	/**
	 * search poi
	 * @param context
	 * @param name search keyword
	 * @param poiId POI id
	 * @param city city
	 */
	public void searchPoi(Context context, String name, String poiId, String city) {
		doPoiSearch(context, name, poiId, city);
	}

	/**
	 * Reverse geocodes a coordinate.
	 * @param context
	 * @param lat
	 * @param lng
	 */
	public void reverseGeocode(Context context, double lat, double lng) {
		// Starts with AMap, and the Google fallback happens inside doAMapReverseGeocode.
		doAMapReverseGeocode(context, lat, lng);
	}

	/**
	 * Google Places API text search
	 */
	public void textSearch(String query) {
		// The language comes from the device locale, for example "en", so names come back in that
		// language.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("query", query);
		param.put("key", apiKey);
		param.put("language", Locale.getDefault().getLanguage());

		HttpFetcher fetcher = new HttpFetcher();
		// The endpoint ends with "?" because HttpFetcher appends the encoded parameters directly.
		fetcher.requestJson("https://maps.googleapis.com/maps/api/place/textsearch/json?", param, new HttpFetcher.ResponseListener() {

			@Override
			public void onSuccess(String result) {
				ArrayList<PlaceAddress> retList = new ArrayList<PlaceAddress>();
				try {
					// An anonymous TypeToken subclass carries the target type to GsonHelper.
					PlaceResponse res = GsonHelper.fromJson(result, new TypeToken<PlaceResponse>() {
					});
					ArrayList<Place> list = res.getResults();

					for (Place r : list) {
						PlaceAddress obj = new PlaceAddress();
						double lat = r.getGeometry().getLocation().getLatitude();
						double lng = r.getGeometry().getLocation().getLongitude();

						String name = r.getName();
						// Only a Place tagged "country" or "route" gets that field, filled from
						// its vicinity. Other types are ignored, and a Place with both tags sets
						// both fields.
						for (String type : r.getTypes()) {
							if (type.equals("country")) {
								obj.setCountry(r.getVicinity());
							}

							if (type.equals("route")) {
								obj.setRoute(r.getVicinity());
							}
						}
						obj.setLongitude(lat);
						obj.setLatitude(lng);
						obj.setName(name);
						retList.add(obj);
					}

					if (callback != null) {
						callback.onSuccessResult(retList);
						callback.onFinish();
					}

				} catch (Exception ex) {
					// A malformed or unexpected reply, such as one with missing geometry, ends
					// here with onFinish only, with no onFailed and no result.
					if (callback != null) {
						callback.onFinish();
					}
				}
			}

			@Override
			public void onError() {

				if (callback != null) {
					callback.onFailed();
					callback.onFinish();
				}

			}
		});

	}

	/**
	 * Google Geocoding API reverse geocoding
	 * @param lat
	 * @param lng
	 */
	public void reverseGeocodeGoogle(double lat, double lng) {
		HashMap<String, String> param = new HashMap<String, String>();
		// Coordinates go as one "lat,lng" value, so 31.2 and 121.5 are sent as latlng=31.2%2C121.5
		// after encoding.
		param.put("latlng", lat + "," + lng);
		param.put("language", Locale.getDefault().getLanguage());

		HttpFetcher fetcher = new HttpFetcher();
		fetcher.requestJson("https://maps.googleapis.com/maps/api/geocode/json?", param, new HttpFetcher.ResponseListener() {

			@Override
			public void onSuccess(String result) {
				ArrayList<PlaceAddress> retList = new ArrayList<PlaceAddress>();

				try {
					GeocodeResponse res = GsonHelper.fromJson(result, new TypeToken<GeocodeResponse>() {
					});
					ArrayList<GeocodeResult2> list = res.getResults();

					for (GeocodeResult2 r : list) {
						PlaceAddress obj = new PlaceAddress();
						double lat = r.getGeometry().getLocation().getLatitude();
						double lng = r.getGeometry().getLocation().getLongitude();
						String name = r.getFormattedAddress();
						// Each component's types decide which field takes its long name. A later
						// component overwrites an earlier one, and a field that no component names
						// stays null.
						for (GeocodeResult2.AddressComponent addressComponent : r.getAddressComponents()) {
							if (addressComponent != null) {
								for (String type : addressComponent.getTypes()) {
									if (type.equals("country")) {
										obj.setCountry(addressComponent.getLongName());
									} else if (type.equals("route")) {
										obj.setRoute(addressComponent.getLongName());
									} else if (type.equals("postal_code")) {
										obj.setPostalCode(addressComponent.getLongName());
									}
								}
							}
						}
						obj.setLongitude(lat);
						obj.setLatitude(lng);
						obj.setName(name);
						retList.add(obj);
					}

					if (callback != null) {
						callback.onSuccessResult(retList);
						callback.onFinish();
					}
				} catch (Exception e) {
					// A parse failure reports only onFinish, as in textSearch.
					if (callback != null) {
						callback.onFinish();
					}
				}

			}

			@Override
			public void onError() {
				if (callback != null) {
					callback.onFailed();
					callback.onFinish();
				}
			}
		});
	}

	/**
	 * poi search with AMap
	 * @param context
	 * @param name search keyword
	 * @param poiId POI id
	 * @param city city
	 */
	public void doPoiSearch(Context context, final String name, String poiId, String city) {
		PoiSearch search;

		// An empty poiId selects a keyword search; otherwise the POI is fetched by id, and name is
		// still kept for the Google fallback.
		if (ValidationUtils.isStringEmpty(poiId) == true) {
			// keyword search
			PoiSearch.Query query;
			// Without a city the search spans all cities; with one, results are limited to that
			// city.
			if (ValidationUtils.isStringEmpty(city) == true) {
				query = new PoiSearch.Query(name, "", "");
				query.setCityLimit(false);
			} else {
				query = new PoiSearch.Query(name, "", city);
				query.setCityLimit(true);
			}
			// Only the first page of up to 30 POIs is requested, and no later page is ever
			// fetched.
			query.setPageNum(0);
			query.setPageSize(30);
			search = new PoiSearch(context, query);
			search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
				@Override
				public void onPoiSearched(PoiResult poiResult, int rCode) {
					handlePoiResult(poiResult, rCode, name);
				}

				@Override
				public void onPoiItemSearched(PoiItem poiItem, int rCode) {
					handlePoiItem(poiItem, rCode, name);
				}
			});
			search.searchPOIAsyn();
		} else {
			// search by POI id
			search = new PoiSearch(context, null);
			// An id lookup answers through onPoiItemSearched, and the same handlers as the keyword
			// branch are attached.
			search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
				@Override
				public void onPoiSearched(PoiResult poiResult, int rCode) {
					handlePoiResult(poiResult, rCode, name);
				}

				@Override
				public void onPoiItemSearched(PoiItem poiItem, int rCode) {
					handlePoiItem(poiItem, rCode, name);
				}
			});
			search.searchPOIIdAsyn(poiId);
		}
	}

	/**
	 * Handles a POI search result: several POIs go to the callback as a list,
	 * a single POI is handled as an item, otherwise suggested cities are reported.
	 * @param poiResult
	 * @param rCode
	 * @param name
	 */
	private void handlePoiResult(PoiResult poiResult, int rCode, final String name) {
		// Decision order: two or more hits send the list to the callback, and exactly one hit goes
		// to handlePoiItem. No hits with suggested cities send the city list. No hits without
		// cities, a null result or a failed code all pass null to handlePoiItem, which then runs
		// the Google text search.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (poiResult != null) {
				List<PoiItem> pois = poiResult.getPois();
				if (ValidationUtils.isListEmpty(pois) == false) {

					if (pois.size() > 1) {

						if (callback != null) {
							callback.onSuccessPoiList(pois);
							callback.onFinish();
						}

					} else {
						handlePoiItem(pois.get(0), rCode, name);
					}
				} else {
					// no POI found, offer suggested cities
					List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
					if (ValidationUtils.isListEmpty(suggestionCities) == false) {
						if (callback != null) {
							callback.onSuccessCityList((ArrayList<SuggestionCity>)suggestionCities);
							callback.onFinish();
						}

					}

					else {
						handlePoiItem(null, rCode, name);
					}
				}
			} else {
				handlePoiItem(null, rCode, name);
			}
		} else {
			handlePoiItem(null, rCode, name);
		}
	}

	/**
	 * Reports a single POI; falls back to the Google text search when there is none.
	 * @param poiItem
	 * @param rCode
	 * @param name
	 */
	private void handlePoiItem(PoiItem poiItem, int rCode, final String name) {
		// A failed code or a missing item both continue as a Google text search on the same
		// keyword.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (poiItem != null) {
				double lat = poiItem.getLatLonPoint().getLatitude();
				double lng = poiItem.getLatLonPoint().getLongitude();
				// The AMap adcode is stored as the postal code and the direction as the route.
				String postalCode = poiItem.getAdCode();
				String route = poiItem.getDirection();
				// The display name joins province name, city name, ad name, direction, snippet and
				// title with no separators.
				String detailName = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getDirection() + poiItem.getSnippet() + poiItem.getTitle();
				PlaceAddress pa = new PlaceAddress();
				pa.setLongitude(lat);
				pa.setLatitude(lng);
				pa.setName(detailName);
				pa.setCountry("0086");
				pa.setRoute(route);
				pa.setPostalCode(postalCode);

				if (callback != null) {
					callback.onSuccessResultItem(pa);
					callback.onFinish();
				}

			} else {
				textSearch(name);
			}
		} else {
			textSearch(name);
		}
	}

	/**
	 * Reverse geocoding with AMap; falls back to Google on failure.
	 * @param context
	 * @param lat
	 * @param lng
	 */
	public void doAMapReverseGeocode(Context context, final double lat, final double lng) {
		// A new GeocodeSearch is made for each call, so each query has its own listener capturing
		// lat and lng.
		final GeocodeSearch geocoderSearch = new GeocodeSearch(context);
		LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
		float radius = 200f;
		// Searches within 200 m of the point, reading the coordinates in AMap's own coordinate
		// system.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, GeocodeSearch.AMAP);
		geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			// Forward geocoding is never requested here, so this callback has nothing to do.
			@Override
			public void onGeocodeSearched(GeocodeResult result, int rCode) {
			}
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
				// The result is accepted only with a success code and a non-empty formatted
				// address. Anything else, including an empty address, retries the same point with
				// Google.
				if (rCode == AMapException.CODE_AMAP_SUCCESS) {
					if (result != null && result.getRegeocodeAddress() != null
							&& !TextUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
						// The adcode becomes the postal code and the district becomes the route,
						// matching how handlePoiItem uses postalCode for the adcode.
						String postalCode = result.getRegeocodeAddress().getAdCode();
						String route = result.getRegeocodeAddress().getDistrict();
						String name = result.getRegeocodeAddress().getFormatAddress();

						PlaceAddress pa = new PlaceAddress();
						pa.setLongitude(lat);
						pa.setLatitude(lng);
						pa.setName(name);
						pa.setCountry("0086");
						pa.setRoute(route);
						pa.setPostalCode(postalCode);
						if (callback != null) {
							callback.onSuccessResultItem(pa);
							callback.onFinish();
						}
					} else {
						reverseGeocodeGoogle(lat, lng);
					}
				} else {
					// AMap failed, try Google
					reverseGeocodeGoogle(lat, lng);
				}
			}
		});
		// Returns at once, and the listener above reports later.
		geocoderSearch.getFromLocationAsyn(query);
	}

}
