package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

 class VerifyCodeResponseListener implements com.android.volley.Response.Listener<String>{

   VerifyCodeResponseListener(RegisterActivity activity){
      this.activity = activity;
   }
   final RegisterActivity activity;

   public void handleVerifyResponse(String response){
    JSONObject json = JSON.parseObject(response);
    // Only reCode "00" counts as success. Any other value stops the countdown and shows reMsg in
    // the failure toast.
    if ("00".equals(json.getString("reCode")))
      activity.showToast("请求成功！");
    else {
      activity.countDownTimer.cancel();
      activity.countDownTimer.onFinish();
      activity.showToast("请求验证码失败：" + json.getString("reMsg"));
    }
  }

  @Override
  public void onResponse(String response) {

    handleVerifyResponse(response);
  }
};
