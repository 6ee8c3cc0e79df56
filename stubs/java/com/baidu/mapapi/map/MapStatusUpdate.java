// Stand-in for the Baidu map SDK's MapStatusUpdate: a new centre (nothing is drawn, so no zoom is kept).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
