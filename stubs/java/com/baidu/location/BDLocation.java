// Stand-in for the Baidu location SDK's BDLocation: one position fix with its address.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String addrStr;
	private final String province;
	private final String city;
	private final String district;

	/**
	 * Package-private with final fields, so only classes in this package can build a fix; the
	 * SDK's BDLocation is public and mutable.
	 */
	BDLocation(double latitude, double longitude, String addrStr, String province, String city, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
