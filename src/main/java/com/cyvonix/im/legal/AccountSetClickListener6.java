package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener6 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener6(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery();
    }
}
