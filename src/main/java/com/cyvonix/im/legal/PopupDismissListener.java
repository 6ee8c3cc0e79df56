/*
 * Click handler for the account screen that closes the popup window it was built with, so each
 * listener instance serves one popup.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    private final PopupWindow window;

    PopupDismissListener(AccountSetActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();

    }

    final AccountSetActivity activity;

}
