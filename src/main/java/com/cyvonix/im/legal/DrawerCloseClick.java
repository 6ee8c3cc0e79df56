/*
 * Click handler that closes every open drawer of the main activity's drawer layout, whichever view
 * was clicked.
 */
package com.cyvonix.im.legal;

import android.view.View;

class DrawerCloseClick implements View.OnClickListener {
    final MainActivity activity;

    DrawerCloseClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.drawer.closeDrawers();
    }
}
