/*
 * When an SMS is intercepted, it extracts the auth code with CommonUtils, puts the code in the
 * code field, and vibrates with the given pattern.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.sms.SmsCallback;

 class SmsCodeCallback implements SmsCallback{
  final RegisterActivity activity;

  SmsCodeCallback(RegisterActivity activity, long[] pattern){
    this.activity = activity;
    this.vibratePattern = pattern;
  }

  private final long[] vibratePattern;

  @Override
  public void onSmsIntercepted(String sms) {
    String code = com.cyvonix.im.lkxne.util.CommonUtils.extractAuthCode(sms);
    activity.codeEdit.setText(code);
    // A repeat index of -1 plays the pattern a single time.
    activity. vibrator.vibrate(vibratePattern, -1);
  }

}
