package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener3 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener3(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.editNickname();
    }
}
