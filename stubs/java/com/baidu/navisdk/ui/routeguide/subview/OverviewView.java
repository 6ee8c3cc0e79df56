// Stand-in for the navigation SDK's route overview: nothing is drawn here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.ViewGroup;

public class OverviewView {

	public OverviewView(Activity activity, ViewGroup container, RouteGuideListener listener) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void dispose() {
	}

	public void setDayMode(boolean day) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void refresh() {
	}

	public void setVisible(boolean visible) {
	}

	public void setIndex(int index) {
	}
}
