package com.cyvonix.im.legal;

import android.view.View;

class DrawerToggleClick implements View.OnClickListener {
    final MainActivity activity;

    DrawerToggleClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.drawer.closeDrawers();
    }
}
