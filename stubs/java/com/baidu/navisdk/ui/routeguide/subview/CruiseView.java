// Stand-in for the navigation SDK's cruise view: nothing is drawn here, so nothing is ever hit.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

public class CruiseView {

	public CruiseView(Activity activity, ViewGroup container, RouteGuideListener listener) {
	}

	public void destroy() {
	}

	public void onConfigurationChanged(Configuration config) {
	}

	public void start() {
	}

	public void stop() {
	}

	public void updateData(Bundle bundle) {
	}

	public boolean isHit(String x, String y) {
		return false;
	}
}
