package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.ResetPwdRequest;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

class ResetPasswordClick implements View.OnClickListener {
    private final AlertDialog dialog;
    final AccountSafeChangePwdClick owner;
    private final EditText accountField;
    private final EditText passwordField;
    private final EditText confirmField;

    ResetPasswordClick(AccountSafeChangePwdClick accountSafeChangePwdClick, EditText editText, EditText editText2, EditText editText3, AlertDialog alertDialog) {
        this.owner = accountSafeChangePwdClick;
        this.accountField = editText;
        this.passwordField = editText2;
        this.confirmField = editText3;
        this.dialog = alertDialog;
    }

    private void resetPassword(String str, String str2) {
        LoadingDialog loadingDialog = new LoadingDialog(this.owner.activity.context);
        loadingDialog.show();
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this.owner.activity.context);
        ResetPwdRequest resetPwdRequest = new ResetPwdRequest(this.owner.activity.prefs.phone().get(), "1", str, str2);
        requestQueue.add(new JsonRequest("user.resetPwd", resetPwdRequest, BaseResponse.class, new PasswordChangeListener(this, loadingDialog), new ErrorDismissListener(this, loadingDialog)));
    }

    @Override
    public void onClick(View view) {
        String account = this.accountField.getText().toString();
        String password = this.passwordField.getText().toString();
        if (password.equals(this.confirmField.getText().toString())) {
            resetPassword(account, password);
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.owner.activity.context, "两次密码不一致", 0).show();
        this.passwordField.setText("");
        this.confirmField.setText("");
    }
}
