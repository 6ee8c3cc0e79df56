package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's editTrueName, whichever view was
 * clicked.
 */
class AccountSetTrueNameClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetTrueNameClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editTrueName();
    }
}
