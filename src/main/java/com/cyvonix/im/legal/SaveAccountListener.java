/*
 * Volley success listener for saving account details. It shows the server's message, then writes
 * the photo and the current true name, nickname and email into the activity's preferences.
 */
package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

//保存信息的监听类
class SaveAccountListener implements Response.Listener<BaseResponse> {
    private final String photo;

    SaveAccountListener(AccountSetActivity activity, String photo) {
        this.activity = activity;
        this.photo = photo;
    }

    public void onSaveResponse(BaseResponse response) {
        Toast.makeText(activity.context, response.getReMsg(), Toast.LENGTH_SHORT).show();
        // The names and email are read from the views when the response arrives, and all four
        // values are written whatever message the server returned.
        activity.prefs.edit().photo().put(photo).trueName()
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
