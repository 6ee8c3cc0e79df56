package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

//保存信息的监听类
class SaveAccountListener implements Response.Listener<BaseResponse> {
    private final String value;

    SaveAccountListener(AccountSetActivity activity, String value2) {
        this.activity = activity;
        value = value2;
    }

    public void onSaveResponse(BaseResponse arg0) {
        Toast.makeText(activity.context, arg0.getReMsg(), Toast.LENGTH_SHORT).show();
        activity.prefs.edit().photo().put(value).trueName()
                .put(activity.trueNameView.getText().toString()).userName()
                .put(activity.nicknameView.getText().toString()).email()
                .put(activity.emailView.getText().toString()).apply();
    }

    final AccountSetActivity activity;

    @Override
    public void onResponse(BaseResponse response) {
        onSaveResponse(response);
    }
}
