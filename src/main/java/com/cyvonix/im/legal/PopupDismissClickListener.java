/*
 * Closes the given popup when its cancel item is tapped; the owning child click listener is kept
 * but not used in the click.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
	final AnswerChildClickListener owner;
	private final PopupWindow popupWindow;

	PopupDismissClickListener(AnswerChildClickListener owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
