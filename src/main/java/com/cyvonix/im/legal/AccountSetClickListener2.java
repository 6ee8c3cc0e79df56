package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener2 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener2(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick();
    }
}
