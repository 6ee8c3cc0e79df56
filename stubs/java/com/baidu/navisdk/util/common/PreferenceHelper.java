// Stand-in for the navigation SDK's preferences: the shared preferences file "navi_sdk".
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getInstance call builds a new wrapper over the "navi_sdk" preferences file.
 */
public class PreferenceHelper {

	private final SharedPreferences prefs;

	private PreferenceHelper(Context context) {
		prefs = context.getSharedPreferences("navi_sdk", Context.MODE_PRIVATE);
	}

	public static PreferenceHelper getInstance(Context context) {
		return new PreferenceHelper(context);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
