// Stand-in for the navigation SDK's navigator: there is no compass overlay to move here.
package com.baidu.navisdk.ui.routeguide;

import android.content.Context;

public class BNavigator {

	private static final BNavigator instance = new BNavigator();

	public static BNavigator getInstance() {
		return instance;
	}

	public void updateCompassLocation(Context context) {
	}
}
