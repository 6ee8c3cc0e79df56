/*
 * Base QQ callback for the second login activity: cancel and error become on-screen messages,
 * while a completed call passes its result to onUserInfo for subclasses to handle.
 */
package com.cyvonix.im.legal;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQBaseUiListener implements IUiListener {
    final LoginActivity2 activity;

    QQBaseUiListener(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCancel() {
        this.activity.showMessage("onCancel");
    }

    @Override
    public void onError(UiError error) {
        this.activity.showMessage("onError:code:" + error.errorCode + ", msg:" + error.errorMessage + ", detail:" + error.errorDetail);
    }

    @Override
    public void onComplete(Object result) {
        // A result that is not a JSONObject throws ClassCastException here.
        onUserInfo((JSONObject) result);
    }

    protected void onUserInfo(JSONObject jsonObject) {
    }
}
