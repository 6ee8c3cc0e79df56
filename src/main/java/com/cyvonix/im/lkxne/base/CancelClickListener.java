/*
 * Closes the pick-photo popup when the cancel button is tapped.
 */
package com.cyvonix.im.lkxne.base;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PickPhotoPopup popup;

	CancelClickListener(PickPhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
