/*
 * Two-method listener for the result of a connection attempt.
 */
package com.cyvonix.im.lkxne.im.service;

/**
 * 连接结果回调：登录成功，或连接失败/断开（带原因）
 */
public interface ConnectionCallback {
	void onConnected();

	void onConnectionFailed(String message);
}
