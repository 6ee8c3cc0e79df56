package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener8 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener8(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.saveInfo();
    }
}
