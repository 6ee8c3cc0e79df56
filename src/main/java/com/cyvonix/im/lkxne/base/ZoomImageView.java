/*
 * Draws the drawable through a single Matrix. fitCenter resets the matrix to fit the view, scale
 * multiplies it around a focus point within the 1–4 limit, and one-finger moves shift it only
 * while zoomed. zoom tracks the total scale relative to the fitted state, and ZoomScaleListener
 * feeds pinch steps into scale.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片控件，图片先按控件大小居中显示
 */
public class ZoomImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Total scale relative to the fitted image; 1 means fitted and not zoomed.
	 */
	float zoom = 1f;
	private float lastX;
	private float lastY;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Refit on every new bitmap so that zoom and pan from the previous image are dropped.
		fitCenter();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitCenter();
	}

	/** 按控件大小居中显示，缩放复位 */
	void fitCenter() {
		Drawable d = getDrawable();
		// Before layout the width is 0; onSizeChanged runs the fit again once the size is known.
		if (d == null || getWidth() == 0) {
			return;
		}
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	/** 以(x,y)为中心缩放，倍数限制在1到4之间 */
	void scale(float factor, float x, float y) {
		// Example: zoom 3 and pinch factor 2: 3×2=6 is clamped to 4, so factor becomes 4/3 and
		// zoom ends at exactly 4.
		factor = Math.max(1f, Math.min(4f, zoom * factor)) / zoom;
		zoom *= factor;
		matrix.postScale(factor, factor, x, y);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// 放大后由本控件拖动，翻页控件不再拦截
		getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
		// Drags only with one pointer, no pinch running and zoom above 1; at zoom 1 the image
		// stays put.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress() && zoom > 1f) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, so the first move after a down or a pinch does not jump.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
