/*
 * Centres the row's ripple on its first child and sets its colour and speed; the question list
 * adapter posts it so it runs after layout.
 */
package com.cyvonix.im.legal;

import android.graphics.Color;
import android.view.View;

import com.gc.materialdesign.views.LayoutRipple;

class RippleSetupRunnable implements Runnable {
	final QuestionListAdapter owner;

	private final LayoutRipple ripple;

	RippleSetupRunnable(QuestionListAdapter adapter, LayoutRipple ripple) {
		this.owner = adapter;
		this.ripple = ripple;
	}

	@Override
	public void run() {
		View child = ripple.getChildAt(0);
		// The half sizes use integer division: a child at x 10 with width 301 gives an origin of
		// 10 + 150 = 160.
		float xpoint = com.nineoldandroids.view.ViewHelper.getX(child) + child.getWidth() / 2;
		ripple.setxRippleOrigin(xpoint);
		float yPoint = com.nineoldandroids.view.ViewHelper.getY(child) + child.getHeight() / 2;
		ripple.setyRippleOrigin(yPoint);
		ripple.setRippleColor(Color.parseColor("#82e0ff"));
		ripple.setRippleSpeed(30);
	}
}
