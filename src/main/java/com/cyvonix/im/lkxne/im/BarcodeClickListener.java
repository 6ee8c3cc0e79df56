/*
 * Click handler that opens the add-roster page's barcode dialog.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

class BarcodeClickListener implements View.OnClickListener {
	final IMAddRosterActivity activity;

	BarcodeClickListener(IMAddRosterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBarcodeDialog();
	}
}
