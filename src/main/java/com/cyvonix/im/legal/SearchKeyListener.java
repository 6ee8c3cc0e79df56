/*
 * Forwards only the ENTER key-down to the activity's onKeyDown; other keys and the ENTER key-up
 * return false and reach the field normally.
 */
package com.cyvonix.im.legal;

import android.view.KeyEvent;
import android.view.View;

/** 输入框自己会吃掉回车（含键盘的“搜索”键），到不了 onKeyDown：在这里交给搜索 */
class SearchKeyListener implements View.OnKeyListener {
	final SearchActivity activity;

	SearchKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)
			return false;
		activity.onKeyDown(keyCode, event);
		return true;
	}
}
