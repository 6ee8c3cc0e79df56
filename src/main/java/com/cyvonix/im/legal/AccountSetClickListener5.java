package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener5 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener5(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.editEmail();
    }
}
