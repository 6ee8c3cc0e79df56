// Stand-in for the navigation SDK's HUD: one text line (distance, next road, heading) with the turn icon,
// added to the guidance container.
package com.baidu.navisdk.ui.routeguide.subview.hud;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public class HudView extends TextView {

	public HudView(Activity activity, ViewGroup container) {
		super(activity);
		setVisibility(GONE);
		container.addView(this);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void refreshLayout() {
		requestLayout();
	}

	public void updateData(Bundle bundle) {
		setText(bundle.getString("hud_remaindist", "") + " " + bundle.getString("hud_nextroad", "") + " "
				+ bundle.getString("hud_head_angle", ""));
		setCompoundDrawablesWithIntrinsicBounds(bundle.getInt("hud_resid"), 0, 0, 0);
	}
}
