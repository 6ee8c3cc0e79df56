/*
 * Click handler that starts an external scanner by its intent action and reports when none is
 * installed.
 */
package com.cyvonix.im.lkxne.im;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * 扫一扫：交给已安装的扫码程序
 */
class ScanClickListener implements View.OnClickListener {
	final IMAddRosterActivity activity;

	ScanClickListener(IMAddRosterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// Request code 0; the scan result comes back through the activity's onActivityResult.
			activity.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 0);
		} catch (ActivityNotFoundException e) {
			activity.showMessage("未安装扫码程序");
		}
	}
}
