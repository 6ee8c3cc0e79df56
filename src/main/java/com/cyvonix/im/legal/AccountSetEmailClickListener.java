package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's editEmail, whichever view was clicked.
 */
class AccountSetEmailClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetEmailClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editEmail();
    }
}
