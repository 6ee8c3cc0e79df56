/*
 * A base activity that gives subclasses a context field, the application's user prefs and database
 * helper, and short and long toast helpers.
 */
package com.cyvonix.im.lkxne.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.lkxne.db.DatabaseHelper;
import com.cyvonix.im.lkxne.util.UserPrefs;

/**
 * 页面基类：上下文、用户数据、数据库与提示
 */
public class BaseActivity extends Activity {

	public Context context = this;

	/**
	 * These initializers run when the activity object is constructed, before onCreate, so the
	 * application instance must already exist by then.
	 */
	public UserPrefs prefs = LuximApplication.getInstance().getDataManager();

	public DatabaseHelper databaseHelper = LuximApplication.getInstance().getDatabase();

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
}
