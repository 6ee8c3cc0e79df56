package com.cyvonix.im.legal;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * ActionBarDrawerToggle that makes the activity rebuild its options menu each time the drawer
 * finishes opening or closing, so menu contents can follow the drawer state.
 */
class DrawerStateListener extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * mainActivity receives the menu invalidation, while the remaining arguments go unchanged to
     * the ActionBarDrawerToggle constructor.
     */
    DrawerStateListener(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View view) {
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        this.activity.invalidateOptionsMenu();
    }
}
