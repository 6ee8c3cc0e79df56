package com.cyvonix.im.legal;

import android.view.View;

class AccountSetGalleryClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetGalleryClickListener(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery();
    }
}
