package com.cyvonix.im.legal;

import android.view.View;

/**
 * Click handler that forwards every click to the activity's editNickname, whichever view was
 * clicked.
 */
class AccountSetNicknameClickListener implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetNicknameClickListener(AccountSetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editNickname();
    }
}
