// Stand-in for the navigation SDK's location provider (a device service): it reports the position the host
// or a test sets, in degrees x 1e5 as the toolbar reads it; no route result, so the route values are 0.
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class LocationProvider {

	private static final LocationProvider instance = new LocationProvider();

	private GeoPoint currentLocation = new GeoPoint(0, 0);

	public static LocationProvider getInstance() {
		return instance;
	}

	public void setCurrentLocation(GeoPoint point) {
		currentLocation = point;
	}

	public GeoPoint getCurrentLocation() {
		return currentLocation;
	}

	public int getModuleOption() {
		return 0;
	}

	public int getX() {
		return 0;
	}

	public int getY() {
		return 0;
	}

	public String getCityName() {
		return "";
	}

	public int getCityCode() {
		return 0;
	}
}
