package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's showPhotoPopup, whichever view was
 * clicked.
 */
class AccountSetPhotoPopupClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetPhotoPopupClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoPopup();
    }
}
