// Stand-in for the WeChat SDK's IWXAPI implementation (the Tencent WeChat SDK can't be had).
// Like WeChat, it answers every request by starting the app's registered *.wxapi.WXEntryActivity with an
// intent that handleIntent turns into the answer: SendAuth.Resp with a code for the configured account,
// SendMessageToWX.Resp (success) for a share.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

class WXApiImplV10 implements IWXAPI {

	private static final String TYPE = "_wxapi_command_type", ERR = "_wxapi_baseresp_errcode", CODE = "_wxapi_sendauth_resp_token",
			STATE = "_wxapi_sendauth_resp_state";
	private final Context context;

	WXApiImplV10(Context context) {
		this.context = context;
	}

	public boolean isWXAppInstalled() {
		return true;
	}

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		int type = intent == null ? 0 : intent.getIntExtra(TYPE, 0);
		BaseResp resp;
		if (type == 1) {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.token = intent.getStringExtra(CODE);
			auth.state = intent.getStringExtra(STATE);
			resp = auth;
		} else if (type == 2) {
			resp = new SendMessageToWX.Resp();
		} else {
			return false;
		}
		resp.errCode = intent.getIntExtra(ERR, 0);
		handler.onResp(resp);
		return true;
	}

	/** Sign-in: a new code for wx.test.openid, kept in wx.test.code for the OAuth stand-in. */
	public boolean sendReq(BaseReq req) {
		ComponentName entry = entryActivity();
		if (entry == null) return false;
		WXAPIFactory.SENT.add(req);
		Intent intent = new Intent().setComponent(entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (req instanceof SendAuth.Req) {
			intent.putExtra(TYPE, 1).putExtra(STATE, ((SendAuth.Req) req).state);
			if (System.getProperty("wx.test.openid") == null) {
				intent.putExtra(ERR, -2); // ERR_USER_CANCEL
			} else {
				String code = UUID.randomUUID().toString();
				System.setProperty("wx.test.code", code);
				intent.putExtra(CODE, code);
			}
		} else {
			intent.putExtra(TYPE, 2);
		}
		new Handler(Looper.getMainLooper()).post(new EntryStarter(context, intent));
		return true;
	}

	private ComponentName entryActivity() {
		try {
			for (ActivityInfo a : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
				if (a.name.endsWith(".wxapi.WXEntryActivity")) return new ComponentName(a.packageName, a.name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	static class EntryStarter implements Runnable {
		final Context context;
		final Intent intent;

		EntryStarter(Context context, Intent intent) {
			this.context = context;
			this.intent = intent;
		}

		public void run() {
			context.startActivity(intent);
		}
	}
}
