/*
 * Sends third-party login and account-bind requests as POSTs to one endpoint, through the shared
 * Volley queue taken from ImageLoader. Each request gets its own response and error listeners.
 * These reach back into this object for the context and the ShareLoginListener, so both must stay
 * valid until the reply arrives.
 */
package com.cyvonix.im.lkxne.share;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyvonix.im.legal.json.BindThreeAccountRequest;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.util.ImageLoader;

public class ShareUtil {
	
	final Context context;
	final ShareLoginListener listener;
	
	public ShareUtil(Context context,ShareLoginListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * 执行登录
	 * @param token
	 * @param openId
	 */
	public void login(String token,String openId){
		// The openId is passed to the request. The token goes only to the response listener, which
		// hands it back on code 14.
		RequestQueue rq = ImageLoader.getInstance().getRequestQueue(context);
		rq.add(new ThirdPartyLoginRequest(this, Request.Method.POST, "http://api.imserver.example/phone/api.do", new LoginResponseListener(this, token, openId), new LoginErrorListener(this), openId));
	}
	
	/**
	 * 绑定第三方账号
	 * @param request
	 */
	public void bind(BindThreeAccountRequest request){
		RequestQueue rq = ImageLoader.getInstance().getRequestQueue(context);
		rq.add(new BindRequest(this, Request.Method.POST, "http://api.imserver.example/phone/api.do", new BindResponseListener(this), new BindErrorListener(this), request));
	}
	
	/**
	 * Callbacks the caller implements. For a login, each reply or error ends in exactly one of
	 * these three calls.
	 */
	public interface ShareLoginListener {

		/**
		 * 当返回码是14时
		 * @param accessToken
		 * @param openId
		 */
		void code14ToDo(String accessToken,String openId);
		
		void successLogin(LoginResponse response);

		/**
		 * 登录失败（请求出错或其他返回码）
		 * @param msg
		 */
		void failLogin(String msg);
		
	}
	
}
