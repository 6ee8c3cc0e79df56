// Stand-in for the Baidu map SDK's BaiduMap (a renderer that can't be had here): it draws
// nothing but keeps the map type, centre, zoom level and overlays it is given, so they can be read.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public int mapType = MAP_TYPE_NORMAL;
	public LatLng target;
	public float zoom = 12f;
	public final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setMapStatus(MapStatusUpdate update) {
		target = update.target;
		if (update.zoom != null) {
			zoom = update.zoom;
		}
	}

	/** No animation: the new status applies at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}
}
