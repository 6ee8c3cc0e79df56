/*
 * Click handler that passes the trimmed phone field text to requestUserInfo.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

/**
 * 按输入的手机号查找用户
 */
class SearchClickListener implements View.OnClickListener {
	final IMAddRosterActivity activity;

	SearchClickListener(IMAddRosterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Empty input is passed on without a check.
		activity.requestUserInfo(activity.phoneEditText.getText().toString().trim());
	}
}
