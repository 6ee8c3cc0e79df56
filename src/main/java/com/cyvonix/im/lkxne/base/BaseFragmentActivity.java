/*
 * The support-library counterpart of BaseActivity. It has the same context, prefs and database
 * fields, but they are protected and there are no toast helpers.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.lkxne.db.DatabaseHelper;
import com.cyvonix.im.lkxne.util.UserPrefs;

/**
 * 使用 support 库 Fragment/Loader 的页面基类
 */
public class BaseFragmentActivity extends FragmentActivity {

	protected Context context = this;

	protected UserPrefs prefs = LuximApplication.getInstance().getDataManager();

	protected DatabaseHelper databaseHelper = LuximApplication.getInstance().getDatabase();
}
