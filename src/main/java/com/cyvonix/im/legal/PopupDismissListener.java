package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    private final PopupWindow window;

    PopupDismissListener(AccountSetActivity a, PopupWindow window2) {
        activity = a;
        window = window2;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();

    }

    final AccountSetActivity activity;

}
