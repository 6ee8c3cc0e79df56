/*
 * Receives WeChat SDK callbacks and drives the WeChat login chain. An auth reply with the expected
 * state starts an access_token fetch; the token reply logs in through ShareUtil; a code-14 reply
 * fetches the WeChat profile for the bind screen. Listeners reach back into this activity through
 * its package-level fields and methods. On success the user details are saved, the XMPP service is
 * restarted and bound, and the main screen opens. The failure listeners finish the activity.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.legal.MainActivity;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Kept so the listener classes can use this activity as a Context.
	 */
	Context context = this;
	private Intent serviceIntent;
	private ServiceConnection serviceConnection;
	private IWXAPI wxApi;
	/**
	 * Set in onCreate. onLoginSuccess and WxShareLoginListener write to it, so it must be set
	 * before any login reply arrives.
	 */
	UserPrefs prefs;
	

	/**
	 * 微信方法--2：通过code调取access_token
	 * 
	 * @param code
	 */
	private void fetchAccessToken(String code) {
		// Exchanges the authorization code for an access_token and openid; the code is appended to
		// the query as given.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
		WxTokenRequest request = new WxTokenRequest(this, Request.Method.GET, url, new WxTokenResponseListener(this), new WxTokenErrorListener(this));
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);
		requestQueue.add(request);
	}

	/**
	 * Called from WxShareLoginListener when the login reply has code 14; the profile it fetches is
	 * handed to the bind screen.
	 */
	final void fetchWechatUserInfo(String accessToken, String openId) {
		// 通过access_token获取用户信息
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
		WxUserInfoRequest request = new WxUserInfoRequest(this, Request.Method.GET, url, new WxUserInfoResponseListener(this), new WxUserInfoErrorListener(this));
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);
		requestQueue.add(request);
	}
	
	/**
	 * 初始化微信
	 */
	private void initWxApi() {
		// Creates the API object once; later calls reuse it.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
		}
		// Without WeChat installed the intent is never passed to the SDK, so this launch gets no
		// onResp callback.
		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(context, "你还没有安装微信", Toast.LENGTH_SHORT).show();
		} else {
			// The app id is registered before handleIntent hands the launching intent to this
			// handler.
			wxApi.registerApp("YOUR_WECHAT_APP_ID");// 注册微信APPID
			wxApi.handleIntent(getIntent(), this);// 传人Intent和IWXAPIEventHandler的对象
		}
	}

	/**
	 * Returns the current time in milliseconds, prefixed by type when one is given. For example,
	 * type "img" at 1234 ms gives "img1234", and null gives "1234".
	 */
	public static String timestampOf(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Stops any running XMPP service first, then binds with auto-create and starts it, so the
	 * service restarts for the newly logged-in user with create_account set to false.
	 */
	public void bindXmppService() {
		serviceConnection = new XmppServiceConnection(this);
		serviceIntent = new Intent(context, XMPPService.class);
		serviceIntent.setAction("com.cyvonix.im.lkxle.im.service.XMPPService");
		serviceIntent.putExtra("create_account", false);
		// A failure to stop is only logged, so binding still goes ahead.
		try {
			stopService(serviceIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		startService(serviceIntent);
	}

	/**
	 * 登录成功
	 * @param response
	 */
	protected void onLoginSuccess(LoginResponse response) {
		// The user is stored globally before the prefs are written. The id string must parse as an
		// int, or a NumberFormatException stops the rest of this method.
		User user = response.getUser();
		AppConfig.currentUser = user;
		// 登录成功后，保存手机号，用户id，头像图片地址，用户名，邮箱，真实姓名
		this.prefs.edit()
				.phone().put(user.getPhone())
				.userId().put(Integer.parseInt(user.getId()))
				.photo().put(user.getPhoto())
				.userName().put(user.getUserName())
				.email().put(user.getEmail())
				.trueName().put(user.getTrueName())
				.apply();
		// 启动即使通讯的服务
		bindXmppService();
		// 跳转至主页面
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes this entry screen, so Back from the main screen does not return to it.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK callback only starts network requests. prefs is first used when their replies
		// arrive, after onCreate has set it below.
		initWxApi();
		prefs = LuximApplication.getInstance().getDataManager();
		// 登记当前activity
		LuximApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// serviceConnection is set only by bindXmppService, so unbinding happens only after a
		// successful login.
		if (serviceConnection != null) {
			unbindService(serviceConnection);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored and passed to the SDK, so a WeChat reply reaching an existing
		// instance still arrives at onResp.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	// 微信请求回调
	@Override
	public void onReq(BaseReq req) {
	}

	// 请求应答
	@Override
	public void onResp(BaseResp resp) {
		// Share replies close the screen, and failed or non-auth replies close it too; only a
		// successful SendAuth reply goes on.
		if (resp instanceof SendMessageToWX.Resp) {
			// 微信分享响应
			this.finish();
		} else if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
			// 取消、拒绝授权或其他应答：不登录
			this.finish();
		} else {
			System.out.println("errorCode:" + resp.errCode);
			// 微信登录响应
			String state = ((SendAuth.Resp) resp).state;
			// The token field carries the authorization code that fetchAccessToken exchanges.
			String token = ((SendAuth.Resp) resp).token;
			String userName = ((SendAuth.Resp) resp).userName;
			String resultUrl = ((SendAuth.Resp) resp).resultUrl;
			System.out.println("respInfo:" + state + ", " + userName + ", " + resultUrl);
			// Only replies carrying the state set by WxLoginClickListener go on. Others leave the
			// activity open.
			if ("lkxing_login".equals(state)) {
				// 根据code获取token
				fetchAccessToken(token);
			}
		}
	}

}
