package com.cyvonix.im.legal;

import android.view.View;

class DrawerMenuClick implements View.OnClickListener {
    final MainActivity activity;

    DrawerMenuClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.drawer.isDrawerOpen(3)) {
            this.activity.drawer.closeDrawer(3);
        } else {
            this.activity.drawer.openDrawer(3);
        }
    }
}
