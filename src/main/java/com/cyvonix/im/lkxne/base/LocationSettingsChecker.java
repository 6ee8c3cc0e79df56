/*
 * Reads and writes boolean display settings in the private "settings" SharedPreferences file; both
 * getters return true when their key has never been written.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 系统设置：是否显示位置、是否在wifi下自动更新
 */
public class LocationSettingsChecker {

	private final SharedPreferences preferences;

	private LocationSettingsChecker(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Returns a new wrapper on every call, built on the application context so no activity is
	 * kept.
	 */
	public static LocationSettingsChecker getInstance(Context context) {
		return new LocationSettingsChecker(context.getApplicationContext());
	}

	public boolean isLocationShown() {
		return preferences.getBoolean("diaplay_location", true);
	}

	public boolean isWifiAutoUpdate() {
		return preferences.getBoolean("is_wifi_load", true);
	}

	/**
	 * apply() writes to disk asynchronously, but the getters see the new value at once.
	 */
	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
