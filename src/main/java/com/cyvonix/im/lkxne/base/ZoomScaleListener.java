/*
 * Forwards each pinch step's factor and focus point to ZoomImageView.scale.
 */
package com.cyvonix.im.lkxne.base;

import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomImageView view;

	ZoomScaleListener(ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		// Returning true makes the detector measure the next factor from this step.
		return true;
	}
}
