// Stand-in for the navigation SDK's simple-guide model: the guidance engine (here the host or a test) fills
// sSimpleGuideBundle ("resid", "road_name", ...); getData hands a copy with the requested update values.
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGSimpleGuideModel {

	public static Bundle sSimpleGuideBundle = new Bundle();

	private static final RGSimpleGuideModel instance = new RGSimpleGuideModel();

	public static RGSimpleGuideModel getInstance() {
		return instance;
	}

	public Bundle getData(int updateType, int remainDist, int startDist) {
		Bundle bundle = new Bundle(sSimpleGuideBundle);
		bundle.putInt("updatetype", updateType);
		bundle.putInt("remain_dist", remainDist);
		bundle.putInt("start_dist", startDist);
		return bundle;
	}

	public Bundle getDataFromRouteResult(int cityCode, int y, String cityName, int x, int option) {
		return new Bundle();
	}
}
