/*
 * Opens the app's SQLite database through OrmLite, shares one helper instance, caches DAOs per
 * entity class and creates the entity tables in numbered steps. onCreate and onUpgrade run the
 * same step loop, so a fresh install builds the same tables as an upgrade does. getDao builds each
 * DAO once, then returns the cached one.
 */
package com.cyvonix.im.lkxne.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cyvonix.im.lkxne.model.BSchedule;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static DatabaseHelper instance;

	/**
	 * Synchronized, so concurrent first callers still create only one helper, which the content
	 * providers share.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}

		return instance;
	}

	public DatabaseHelper(Context context) {
		// Schema version 3 is the last step handled in onUpgrade; raising it needs a matching new
		// case there.
		super(context, "Luxim_ne_v1.db", null, 3);
	}

	@Override
	public void close() {
		super.close();
		Set<String> keySet = daoCache.keySet();

		for (String key : keySet) {
			Dao d = daoCache.get(key);
		}
	}

	/**
	 * Keyed by the class's simple name, not the Class object.
	 */
	private Map<String, Dao> daoCache = new HashMap<String, Dao>();

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public synchronized Dao getDao(Class clazz) throws SQLException {

		Dao dao = null;
		String className = clazz.getSimpleName();
		if (daoCache.containsKey(className)) {
			dao = daoCache.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daoCache.put(className, dao);
		}
		return dao;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource cs) {
		System.out.println("创建数据库-初次安装");
		// A fresh install runs steps 1 to 3, so it gets the same tables as a device upgraded step
		// by step.
		onUpgrade(database, cs, 1, 3);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion,
			int newVersion) {
		System.out.println("数据库-老版本：" + oldVersion + "    新版本：" + newVersion);
		// 每一次升级，都得追加下面的语句，并且把case标签改为上一版系列号+1；
		for (int i = oldVersion; i <= newVersion; i++) {
			switch (i) {
			case 1:
				try {
					// Uses the inherited connectionSource field rather than the cs argument.
					TableUtils.createTableIfNotExists(connectionSource,
							Contact.class);
					TableUtils.createTableIfNotExists(connectionSource,
							Chat.class);
					TableUtils.createTableIfNotExists(
							connectionSource, BSchedule.class);
				} catch (SQLException e) {
					// A failed table is only printed; the loop goes on to the remaining steps.
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					TableUtils.createTableIfNotExists(connectionSource,
							Notice.class);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					TableUtils.createTableIfNotExists(connectionSource,
							NewFriend.class);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

}
