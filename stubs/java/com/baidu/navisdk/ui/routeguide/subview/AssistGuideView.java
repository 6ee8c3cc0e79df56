// Stand-in for the navigation SDK's assist view (cameras, speed limits): nothing is drawn here.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

public class AssistGuideView {

	public interface SubviewListener {
	}

	public AssistGuideView(Context context, ViewGroup container, RouteGuideListener listener) {
	}

	public void setSubviewListener(SubviewListener listener) {
	}

	public void hide() {
	}

	public void onConfigurationChanged(Configuration config) {
	}

	public void updateData(Bundle bundle) {
	}

	public void start() {
	}

	public void stop() {
	}
}
