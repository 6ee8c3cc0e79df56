// Stand-in for the Baidu map SDK's BaiduMap (a renderer that can't be had here): it draws
// nothing but keeps the centre and overlays it is given, so they can be read.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public LatLng target;
	public final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

	public void setMapType(int mapType) {
	}

	public void setMapStatus(MapStatusUpdate update) {
		target = update.target;
	}

	/** No animation: the new status applies at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}
}
