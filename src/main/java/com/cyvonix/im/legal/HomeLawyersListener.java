/*
 * On a successful home lawyers reply, it closes the loading dialog and appends the recent lawyers,
 * then the recommended ones, to the fragment's shared list. It then lays the grid out as a single
 * horizontal row with one column per lawyer.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.Response.Listener;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.HomeLawyersResponse;

class HomeLawyersListener implements Listener<HomeLawyersResponse> {
	final HomeFragment host;

	private final LoadingDialog dialog;

	HomeLawyersListener(HomeFragment host, LoadingDialog dialog) {
		this.host = host;

		this.dialog = dialog;
	}

	public void onResponse(HomeLawyersResponse response) {
		onSuccess(response);
	}

	public void onSuccess(HomeLawyersResponse response) {
		dialog.dismiss();

		host.lawyers.addAll(response.getRecentLawyers());
		host.lawyers.addAll(response.getRecommendLawyers());

		host.lawyerGrid.setAdapter(host.lawyerAdapter);
		DisplayMetrics metrics = new DisplayMetrics();
		// The fragment's context must be an Activity here, since the screen metrics come from its
		// window manager.
		Activity activity = (Activity) host.context;

		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Sizes are dp scaled by density: with 5 lawyers at density 2, the grid is 5 × 72 × 2 =
		// 720 pixels wide and each column 71 × 2 = 142 pixels.
		float density = metrics.density;
		final int itemWidth = 72;
		final int columnWidth = 71;

		host.lawyerGrid.setSelector(R.color.Transparent);//设置 点击每一项时透明色
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (host.lawyerAdapter.getCount() * itemWidth * density),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		host.lawyerGrid.setLayoutParams(layoutParams);
		host.lawyerGrid.setColumnWidth((int) (columnWidth * density));
		host.lawyerGrid.setStretchMode(GridView.NO_STRETCH);
		int count = host.lawyerAdapter.getCount();
		host.lawyerGrid.setNumColumns(count);

	}
}
