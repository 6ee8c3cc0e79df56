package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that only dismisses the given alert dialog; its click method does not use the
 * stored activity.
 */
class DialogDismissClick implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    DialogDismissClick(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
