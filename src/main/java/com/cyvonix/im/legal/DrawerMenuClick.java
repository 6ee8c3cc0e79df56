package com.cyvonix.im.legal;

import android.view.Gravity;
import android.view.View;

/**
 * Toggles the activity's left-edge navigation drawer, closing it when open and opening it
 * otherwise.
 */
class DrawerMenuClick implements View.OnClickListener {
    final MainActivity activity;

    DrawerMenuClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.drawer.isDrawerOpen(Gravity.LEFT)) {
            this.activity.drawer.closeDrawer(Gravity.LEFT);
        } else {
            this.activity.drawer.openDrawer(Gravity.LEFT);
        }
    }
}
