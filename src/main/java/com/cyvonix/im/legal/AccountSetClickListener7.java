package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener7 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener7(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.editTrueName();
    }
}
