/*
 * Dismisses the pick-photo popup when a touch is released above its button panel.
 */
package com.cyvonix.im.lkxne.base;

import android.view.MotionEvent;
import android.view.View;

import com.cyvonix.im.legal.R;

class OutsideTouchListener implements View.OnTouchListener {
	final PickPhotoPopup popup;

	OutsideTouchListener(PickPhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = popup.contentView.findViewById(R.id.ll_pick_photo)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Both values are in contentView coordinates, so y above the panel's top means the
			// dimmed area.
			if (y < top) {
				popup.dismiss();
			}
		}
		// Consumes every touch, including those inside the panel area.
		return true;
	}
}
