// Stand-in for the navigation SDK's assist-guide model: there are no camera or speed-limit data here.
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGAssistGuideModel {

	private static final RGAssistGuideModel instance = new RGAssistGuideModel();

	public static RGAssistGuideModel getInstance() {
		return instance;
	}

	public Bundle getData(int updateType, int arg1, int arg2) {
		Bundle bundle = new Bundle();
		bundle.putInt("updatetype", updateType);
		return bundle;
	}
}
