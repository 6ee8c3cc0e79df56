// Stand-in for the MaterialDesign library's LayoutRipple (not served by any registry):
// a clickable layout that draws a ripple from a set origin when pressed.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A press restarts a circle at the origin given by the setters, not at the touch point; each frame
 * grows it by rippleSpeed until it passes the larger side.
 */
public class LayoutRipple extends RelativeLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float xRippleOrigin;
	private float yRippleOrigin;
	private float rippleSpeed = 10;
	private float radius;

	public LayoutRipple(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setWillNotDraw(false);
		paint.setColor(0x33000000);
	}

	public void setxRippleOrigin(float x) {
		xRippleOrigin = x;
	}

	public void setyRippleOrigin(float y) {
		yRippleOrigin = y;
	}

	public void setRippleColor(int color) {
		paint.setColor(color);
		paint.setAlpha(80);
	}

	public void setRippleSpeed(int speed) {
		rippleSpeed = speed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			radius = 1;
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (radius > 0) {
			canvas.drawCircle(xRippleOrigin, yRippleOrigin, radius, paint);
			radius = radius > Math.max(getWidth(), getHeight()) ? 0 : radius + rippleSpeed;
			invalidate();
		}
	}
}
