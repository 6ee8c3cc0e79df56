/*
 * TextWatcher on the message field that keeps the send button's enabled state in step with the
 * text.
 */
package com.cyvonix.im.lkxne.im;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 有输入时才可发送
 */
class InputWatcher implements TextWatcher {
	final IMChatActivity activity;

	InputWatcher(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace counts as input; only a length of 0 disables sending.
		activity.sendButton.setEnabled(s.length() > 0);
	}
}
