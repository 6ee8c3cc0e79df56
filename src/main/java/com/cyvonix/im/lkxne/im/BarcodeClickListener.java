package com.cyvonix.im.lkxne.im;

import android.view.View;

class BarcodeClickListener implements View.OnClickListener {
	final IMAddRosterActivity activity;

	BarcodeClickListener(IMAddRosterActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showBarcodeDialog();
	}
}
