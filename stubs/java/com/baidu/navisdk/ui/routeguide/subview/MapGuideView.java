// Stand-in for the navigation SDK's map overlay (car position, end-point label): there is no GL map here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class MapGuideView {

	public MapGuideView(Activity activity, MapGLSurfaceView mapView, RouteGuideListener listener) {
	}

	public void setPosition(int x, int y) {
	}

	public void setText(String text) {
	}
}
