/*
 * Failure handler for the SMS code request: it stops the countdown, runs its finish step, and
 * shows the error message as a toast.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

  class VerifyCodeErrorListener implements Response.ErrorListener {

    VerifyCodeErrorListener(RegisterActivity activity){
      this.activity = activity;
    }
    final RegisterActivity activity;
    @Override
    public void onErrorResponse(VolleyError error) {
      // CountDownTimer.cancel does not call onFinish, so onFinish is called directly after it.
      activity.countDownTimer.cancel();
      activity.countDownTimer.onFinish();
      activity.showToast("请求验证码失败：" + error.getMessage());
    }
  };
