// Stand-in for the navigation SDK's map controller (a renderer): it keeps the map status it is given and
// whether the road-condition layer is shown.
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapStatusController {

	private static final MapStatusController instance = new MapStatusController();

	private MapStatus mapStatus = new MapStatus();
	private boolean roadConditionShown;

	public static MapStatusController getInstance() {
		return instance;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setMapStatus(MapStatus status, int animationMs) {
		mapStatus = status;
	}

	public void showRoadCondition(boolean show) {
		roadConditionShown = show;
	}

	public void enableRoadConditionUpdate(boolean enable) {
	}

	public boolean isRoadConditionShown() {
		return roadConditionShown;
	}
}
