package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's openGallery, whichever view was
 * clicked.
 */
class AccountSetGalleryClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetGalleryClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery();
    }
}
