/*
 * Parses the JSON reply with fastjson. Only when success is true and isReg is false does it start
 * the activity's countdown and request an SMS code for the number in the phone field; otherwise it
 * shows the reply's msg as a toast.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSONObject;

 class RegisterResponseListener implements com.android.volley.Response.Listener<String> {

  RegisterResponseListener(RegisterActivity activity){

    this.activity = activity;
  }
  final RegisterActivity activity;

  public void handleRegisterResponse(String response){
    JSONObject json = JSONObject.parseObject(response);
    System.out.println("res:" + json.toString());
    if (json.getBoolean("success")){
      if (!json.getBoolean("isReg")){
        activity.countDownTimer.start();
        activity.sendSmsCode(activity.phoneEdit.getText().toString());
      } else{
        activity. showToast(json.getString("msg"));
      }

    } else
      activity.showToast(json.getString("msg"));
  }

  @Override
  public void onResponse(String response) {
     handleRegisterResponse(response);
  }
};
