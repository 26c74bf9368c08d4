/*
 * Address record that MapService fills from AMap POI lookups, AMap reverse geocoding or Google
 * replies and hands to SearchCallback. Fields stay null or 0.0 unless a source sets them, and
 * AMap-based results store the adcode in postalCode and a fixed country string.
 */
package panda.app.householdpowerplants.map.bean;

public class PlaceAddress {
	private double latitude;
	private double longitude;
	private String name;

	private String country;

	private String postalCode;

	private String route;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}
}
