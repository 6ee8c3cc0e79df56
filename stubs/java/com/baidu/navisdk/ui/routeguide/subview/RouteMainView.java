// Stand-in for the navigation SDK's main guidance panel (next turn, distance): nothing is drawn here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class RouteMainView {

	public RouteMainView(Activity activity, ViewGroup container, RouteGuideListener listener) {
	}

	public void dispose() {
	}

	public void hide() {
	}

	public void update() {
	}

	public void resume() {
	}

	public void showPanel() {
	}

	public void setDayMode(boolean day) {
	}

	public void updateData(Bundle bundle) {
	}

	public void updateValue(int value) {
	}

	public void initData(Bundle bundle) {
	}
}
