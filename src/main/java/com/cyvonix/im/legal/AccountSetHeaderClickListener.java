package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's onHeaderClick, whichever view was
 * clicked.
 */
class AccountSetHeaderClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetHeaderClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick();
    }
}
