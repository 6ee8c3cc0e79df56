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

/**
 * Confirm handler of the change-password dialog. It reads the three fields and, when the new
 * password matches the confirmation, queues a "user.resetPwd" request and closes the dialog. On a
 * mismatch it shows a toast, clears both new-password fields and keeps the dialog open for another
 * try.
 */
class ResetPasswordClick implements View.OnClickListener {
    private final AlertDialog dialog;
    final AccountSafeChangePwdClick owner;
    private final EditText oldPasswordField;
    private final EditText newPasswordField;
    private final EditText confirmField;

    ResetPasswordClick(AccountSafeChangePwdClick accountSafeChangePwdClick, EditText oldPasswordEdit, EditText newPasswordEdit, EditText confirmEdit, AlertDialog alertDialog) {
        this.owner = accountSafeChangePwdClick;
        this.oldPasswordField = oldPasswordEdit;
        this.newPasswordField = newPasswordEdit;
        this.confirmField = confirmEdit;
        this.dialog = alertDialog;
    }

    /**
     * Builds the request from the stored phone, the fixed value "1" and both passwords, and passes
     * one loading dialog to both listeners so the outcome can dismiss it.
     */
    private void resetPassword(String oldPassword, String newPassword) {
        LoadingDialog loadingDialog = new LoadingDialog(this.owner.activity.context);
        loadingDialog.show();
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this.owner.activity.context);
        ResetPwdRequest resetPwdRequest = new ResetPwdRequest(this.owner.activity.prefs.phone().get(), "1", oldPassword, newPassword);
        requestQueue.add(new JsonRequest("user.resetPwd", resetPwdRequest, BaseResponse.class, new PasswordChangeListener(this, loadingDialog), new ErrorDismissListener(this, loadingDialog)));
    }

    @Override
    public void onClick(View view) {
        String oldPassword = this.oldPasswordField.getText().toString();
        String newPassword = this.newPasswordField.getText().toString();
        // An exact string comparison, so two empty fields also count as a match and are sent.
        if (newPassword.equals(this.confirmField.getText().toString())) {
            resetPassword(oldPassword, newPassword);
            // The dialog closes right after queueing; the server's answer is handled only by
            // PasswordChangeListener or ErrorDismissListener.
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.owner.activity.context, "两次密码不一致", Toast.LENGTH_SHORT).show();
        // The old password is kept so only the two mismatched fields need retyping.
        this.newPasswordField.setText("");
        this.confirmField.setText("");
    }
}
