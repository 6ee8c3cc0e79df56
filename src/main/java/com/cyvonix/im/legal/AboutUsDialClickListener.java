/*
 * Dialog button callback that starts an ACTION_CALL intent for a fixed tel: number from the
 * owner's aboutUsActivity; the which argument is ignored, so any button wired to this listener
 * dials.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** 关于我们：确认后拨打客服电话 */
class AboutUsDialClickListener implements DialogInterface.OnClickListener {
	final AboutUsCallListener owner;

	AboutUsDialClickListener(AboutUsCallListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.aboutUsActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:55501234")));
	}
}
