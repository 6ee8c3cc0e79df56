package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's saveInfo, whichever view was clicked.
 */
class AccountSetSaveClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetSaveClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveInfo();
    }
}
