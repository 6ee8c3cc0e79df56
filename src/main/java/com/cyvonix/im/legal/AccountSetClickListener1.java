package com.cyvonix.im.legal;

import android.view.View;

class AccountSetClickListener1 implements View.OnClickListener {
    final AccountSetActivity_ activity;

    AccountSetClickListener1(AccountSetActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoPopup();
    }
}
