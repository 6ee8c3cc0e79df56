/*
 * A dialog fragment that shows a template text above an input box and passes the typed text to an
 * InputCallback when the positive button is pressed.
 */
package com.cyvonix.im.lkxne.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonix.im.legal.R;

/**
 * 输入对话框：显示 template（如被追问的回答），确定后把输入交给 InputCallback
 */
public class InputDialog extends DialogFragment implements DialogInterface.OnClickListener {

	private String template;
	private InputCallback callback;
	private EditText input;

	/**
	 * The framework uses this constructor when it re-creates the fragment, and template and
	 * callback are then null.
	 */
	public InputDialog() {
	}

	public InputDialog(String template, InputCallback callback) {
		this.template = template;
		this.callback = callback;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.dialog_input, null);
		((TextView) view.findViewById(R.id.tv_template)).setText(template);
		input = (EditText) view.findViewById(R.id.et_input);
		// Only the positive button reports input. Cancel has a null listener, so it just closes
		// the dialog.
		return new AlertDialog.Builder(getActivity()).setTitle("追问").setView(view)
				.setPositiveButton("确定", this).setNegativeButton("取消", null).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Guards the re-created case, where no callback exists and the input is dropped.
		if (callback != null) {
			callback.onInput(input.getText().toString());
		}
	}
}
