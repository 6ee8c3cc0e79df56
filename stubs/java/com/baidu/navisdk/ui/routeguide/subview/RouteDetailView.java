// Stand-in for the navigation SDK's route detail list: nothing is drawn here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.ViewGroup;

public class RouteDetailView {

	public RouteDetailView(Activity activity, ViewGroup container, RouteGuideListener listener) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void dispose() {
	}

	public void setDayMode(boolean day) {
	}

	public void pause() {
	}
}
