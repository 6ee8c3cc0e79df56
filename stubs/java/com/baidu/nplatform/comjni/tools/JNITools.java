// Stand-in for the navigation SDK's native tools: longitude/latitude to spherical Mercator metres.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {

	public static Bundle LL2MC(double longitude, double latitude) {
		Bundle bundle = new Bundle();
		bundle.putInt("MCx", (int) (Math.toRadians(longitude) * 6378137));
		bundle.putInt("MCy", (int) (Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * 6378137));
		return bundle;
	}
}
