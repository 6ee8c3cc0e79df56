/*
 * Binder callback interface that delivers a login status code as an int.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 登陆接口
 */
public interface ILoginCallback extends IInterface {

	void onLoginStatus(int loginState) throws RemoteException;

}
