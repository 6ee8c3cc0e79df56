/*
 * A callback that receives the text the user confirmed in InputDialog.
 */
package com.cyvonix.im.lkxne.base;

/**
 * 输入框确认后的回调
 */
public interface InputCallback {
	void onInput(String text);
}
