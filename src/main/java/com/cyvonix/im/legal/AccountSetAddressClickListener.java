package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's editAddress, whichever view was
 * clicked.
 */
class AccountSetAddressClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetAddressClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editAddress();
    }
}
