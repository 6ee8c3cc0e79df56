// Stand-in for the navigation SDK's route card on the toolbar: nothing is drawn here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class RouteCardHelper {

	public RouteCardHelper(Context context, View parent) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void applyTheme(boolean day) {
	}
}
