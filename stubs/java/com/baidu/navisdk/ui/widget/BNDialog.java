// Stand-in for the navigation SDK's dialog: title, message (android.R.id.message) and up to two buttons
// (android.R.id.button1 / button2); a button click closes the dialog, then calls that button's listener.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message and two buttons, each hidden until its text is set; every setter returns the dialog
 * for chaining. A click dismisses first, then runs that button's listener if one is set, and any
 * click not from the first button counts as the second.
 */
public class BNDialog extends Dialog implements View.OnClickListener {

	public interface OnNaviClickListener {
		void onClick();
	}

	private final TextView message;
	private final Button firstButton;
	private final Button secondButton;
	private OnNaviClickListener firstListener;
	private OnNaviClickListener secondListener;

	public BNDialog(Activity activity) {
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		message = new TextView(activity);
		message.setId(android.R.id.message);
		layout.addView(message);
		firstButton = addButton(layout, android.R.id.button1);
		secondButton = addButton(layout, android.R.id.button2);
		setContentView(layout);
	}

	private Button addButton(LinearLayout layout, int id) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setVisibility(View.GONE);
		button.setOnClickListener(this);
		layout.addView(button);
		return button;
	}

	public BNDialog enableBackKey(boolean enable) {
		setCancelable(enable);
		return this;
	}

	public BNDialog setTitleText(String text) {
		setTitle(text);
		return this;
	}

	public BNDialog setContentMessage(String text) {
		message.setText(text);
		return this;
	}

	public BNDialog setFirstBtnText(String text) {
		firstButton.setText(text);
		firstButton.setVisibility(View.VISIBLE);
		return this;
	}

	public BNDialog setSecondBtnText(String text) {
		secondButton.setText(text);
		secondButton.setVisibility(View.VISIBLE);
		return this;
	}

	public BNDialog setOnFirstBtnClickListener(OnNaviClickListener listener) {
		firstListener = listener;
		return this;
	}

	public BNDialog setOnSecondBtnClickListener(OnNaviClickListener listener) {
		secondListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		OnNaviClickListener listener = v == firstButton ? firstListener : secondListener;
		if (listener != null) {
			listener.onClick();
		}
	}
}
