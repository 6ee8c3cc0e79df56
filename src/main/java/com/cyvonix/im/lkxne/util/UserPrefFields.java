package com.cyvonix.im.lkxne.util;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

/**
 * UserPrefs 的编辑器，put 之后调用 apply() 保存
 */
public class UserPrefFields extends EditorHelper<UserPrefFields> {

	UserPrefFields(SharedPreferences sharedPreferences) {
		super(sharedPreferences);
	}

	public IntPrefEditorField<UserPrefFields> userId() {
		return intField("userId");
	}

	public StringPrefEditorField<UserPrefFields> phone() {
		return stringField("phone");
	}

	public StringPrefEditorField<UserPrefFields> photo() {
		return stringField("photo");
	}

	public StringPrefEditorField<UserPrefFields> userName() {
		return stringField("userName");
	}

	public StringPrefEditorField<UserPrefFields> email() {
		return stringField("email");
	}

	public StringPrefEditorField<UserPrefFields> trueName() {
		return stringField("trueName");
	}

	public StringPrefEditorField<UserPrefFields> account() {
		return stringField("account");
	}

	public StringPrefEditorField<UserPrefFields> password() {
		return stringField("password");
	}

	public StringPrefEditorField<UserPrefFields> loginType() {
		return stringField("loginType");
	}

	public StringPrefEditorField<UserPrefFields> lastVersion() {
		return stringField("lastVersion");
	}
}
