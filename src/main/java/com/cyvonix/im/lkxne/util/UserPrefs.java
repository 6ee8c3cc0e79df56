package com.cyvonix.im.lkxne.util;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * 登录用户信息的本地保存（SharedPreferences），每个键一个字段
 */
public class UserPrefs extends SharedPreferencesHelper {

	private UserPrefs(Context context) {
		super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
	}

	public static UserPrefs getInstance(Context context) {
		return new UserPrefs(context.getApplicationContext());
	}

	public UserPrefFields edit() {
		return new UserPrefFields(getSharedPreferences());
	}

	public IntPrefField userId() {
		return intField("userId", 0);
	}

	public StringPrefField phone() {
		return stringField("phone", "");
	}

	public StringPrefField photo() {
		return stringField("photo", "");
	}

	public StringPrefField userName() {
		return stringField("userName", "");
	}

	public StringPrefField email() {
		return stringField("email", "");
	}

	public StringPrefField trueName() {
		return stringField("trueName", "");
	}

	/** 登录账号：手机号，或QQ/微信的openid */
	public StringPrefField account() {
		return stringField("account", "");
	}

	public StringPrefField password() {
		return stringField("password", "");
	}

	/** 登录方式：phone、qq、wx */
	public StringPrefField loginType() {
		return stringField("loginType", "");
	}

	public StringPrefField lastVersion() {
		return stringField("lastVersion", "");
	}
}
