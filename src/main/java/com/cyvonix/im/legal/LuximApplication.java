/*
 * Application subclass that runs once at process start. It initialises the map SDK, loads the
 * RSA-style public and private keys into AppConfig when either is missing, and creates the shared
 * AppConfig, UserPrefs and DatabaseHelper objects. Other classes reach these through the static
 * getInstance and the getters. Activities passed to addActivity are finished together by
 * finishAllActivities, which then ends the process.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.cyvonix.im.lkxne.db.DatabaseHelper;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序类
 *
 */
public class LuximApplication extends Application {

    /**
     * 数据保存实体类
     */
    private static UserPrefs dataManager;

    /**
     * 应用内存类
     */
    private static AppConfig session;

    /**
     * 数据库支持类
     */
    private static DatabaseHelper database;
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static LuximApplication instance;

    // 保存退出activity的list
    private List<Activity> activities = new ArrayList<Activity>();

    public static LuximApplication getInstance() {
        return instance;
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivities() {

        // Null entries are skipped, and any exception while finishing is logged.
        try {
            for (Activity activity : activities)
                if (activity != null)
                    activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // This is in finally, so the process exits even if finishing an activity throws.
            System.exit(0);
        }

    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 获取内存对象
     * @return
     */
    public AppConfig getSession() {
        return session;
    }

    /**
     * 获取文件保存对象
     * @return
     */
    public UserPrefs getDataManager() {
        return dataManager;
    }

    /**
     * 获取数据库管理对象
     * @return
     */
    public DatabaseHelper getDatabase() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        instance = this;
        session = new AppConfig();

        // Runs only when either key is null, and in that case both keys are loaded.
        if (AppConfig.publicKey == null || AppConfig.privateKey == null) {
            AppConfig.loadPrivateKey(getResources());
            AppConfig.loadPublicKey(getResources());
        }
        dataManager = UserPrefs.getInstance(getApplicationContext());
        database = DatabaseHelper.getInstance(getApplicationContext());

    }

}
