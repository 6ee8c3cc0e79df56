// Stand-in for the navigation SDK's progress dialog: a spinner and a message (android.R.id.message).
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog that shows a spinner beside a message, which setMessage replaces and returns the
 * dialog.
 */
public class BNCommonProgressDialog extends Dialog {

	private final TextView message;

	public BNCommonProgressDialog(Activity activity) {
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setPadding(24, 24, 24, 24);
		layout.addView(new ProgressBar(activity));
		message = new TextView(activity);
		message.setId(android.R.id.message);
		layout.addView(message);
		setContentView(layout);
	}

	public BNCommonProgressDialog setMessage(String text) {
		message.setText(text);
		return this;
	}
}
