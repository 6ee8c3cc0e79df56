/*
 * Runnable that asks the input method to show the keyboard for the chat input field.
 */
package com.cyvonix.im.lkxne.im;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 弹出输入法
 */
class InputFocusRunnable implements Runnable {
	final IMChatActivity activity;

	InputFocusRunnable(IMChatActivity activity) {
		this.activity = activity;
	}

	/**
	 * SHOW_IMPLICIT is a soft request; the keyboard may stay hidden if messageInput does not have
	 * focus.
	 */
	@Override
	public void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.messageInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
