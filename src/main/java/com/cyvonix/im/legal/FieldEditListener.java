/*
 * Confirm-button handler for a single-field edit dialog on the account screen. It copies the typed
 * text into the target view and closes the dialog, and it checks the value first only when the
 * field type is the email label.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.EmailValidator;

class FieldEditListener implements View.OnClickListener {
    private final EditText input;
    private final AlertDialog dialog;
    private final String type;
    private final TextView target;

    FieldEditListener(AccountSetActivity activity, EditText input, AlertDialog dialog, String type,
                      TextView target) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        String value = input.getText().toString();
        // Empty input just closes the dialog and leaves the target's text unchanged.
        if (CommonUtils.isEmpty(value)) {
            dialog.dismiss();
        } else {
            if (type.equals("邮箱")) {
                if (EmailValidator.isValid(value)) {
                    target.setText(input.getText().toString());
                    dialog.dismiss();
                } else {

                    // An invalid email keeps the dialog open and shows a short toast, so the user
                    // can correct the text.
                    Toast.makeText(activity.context, "邮箱不正确", Toast.LENGTH_SHORT).show();
                }
            } else {
                target.setText(input.getText().toString());
                dialog.dismiss();
            }
        }
    }

    final AccountSetActivity activity;

}
