// Stand-in for the WeChat SDK's WXAPIFactory (the Tencent WeChat SDK can't be had).
// Sign-in answers for the account in system property wx.test.openid (set only by a test or the start
// command; unset = the user cancels); shares are recorded in SENT. See WXApiImplV10.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {

	/** every request handed to WeChat, in order */
	public static final List<BaseReq> SENT = new CopyOnWriteArrayList<BaseReq>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApiImplV10(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApiImplV10(context);
	}
}
