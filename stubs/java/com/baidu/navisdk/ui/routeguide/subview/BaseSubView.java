// Stand-in for the navigation SDK's base of the guidance sub-views: show/hide run the sub-view's
// animations; refresh, progress and dispose have nothing of their own to draw or release.
package com.baidu.navisdk.ui.routeguide.subview;

public class BaseSubView {

	protected RouteGuideListener listener;

	public void show() {
		showWithAnimation();
	}

	public void hide() {
		hideWithAnimation();
	}

	public void refresh() {
	}

	public void dispose() {
	}

	public void setProgress(int progress) {
	}

	protected void showWithAnimation() {
	}

	protected void hideWithAnimation() {
	}
}
