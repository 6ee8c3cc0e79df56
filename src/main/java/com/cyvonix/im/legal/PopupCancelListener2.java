package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelListener2 implements View.OnClickListener {
  final AccountSetActivity activity;
  private final PopupWindow popupWindow;

  PopupCancelListener2(AccountSetActivity accountSetActivity, PopupWindow popupWindow) {
    this.activity = accountSetActivity;
    this.popupWindow = popupWindow;
  }

  /**
   * The cancel action runs before dismissal; if it throws, the popup stays open.
   */
  public void onClick(View v) {
    this.activity.popupActions.cancel();
    this.popupWindow.dismiss();
  }
}
