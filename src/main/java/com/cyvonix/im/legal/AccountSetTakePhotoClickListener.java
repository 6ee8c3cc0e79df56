package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

class AccountSetTakePhotoClickListener implements View.OnClickListener {
  final AccountSetActivity activity;
  private final PopupWindow popupWindow;

  AccountSetTakePhotoClickListener(AccountSetActivity accountSetActivity, PopupWindow popupWindow) {
    this.activity = accountSetActivity;
    this.popupWindow = popupWindow;
  }

  /**
   * The take-photo action runs before dismissal; if it throws, the popup stays open.
   */
  public void onClick(View v) {
    this.activity.popupActions.takePhoto();
    this.popupWindow.dismiss();
  }
}
