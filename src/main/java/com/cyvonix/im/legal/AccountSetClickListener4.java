package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener4 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener4(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.editAddress();
    }
}
