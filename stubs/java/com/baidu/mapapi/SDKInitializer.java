// Stand-in for the Baidu map SDK's initializer (the map SDK, a renderer, can't be had):
// there is no native map engine to load, so initializing does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context appContext) {
	}
}
