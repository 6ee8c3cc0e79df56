/*
 * Registration screen logic. The get-code button checks for an 11-character phone and first asks
 * the server whether that number is registered, with the reply going to RegisterResponseListener.
 * sendSmsCode sends the SMS request. onRegisterClick checks the fields in order and calls register
 * to send user.register. initRegister sets up a 90-second countdown, the vibrator and an observer
 * on the SMS content provider. onDestroy cancels the timer and unregisters the observer. The view
 * fields must be assigned before initRegister and the click handlers run.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.RegisterRequest;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.sms.SmsObserver;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;

/**
 * 注册
 *
 * 
 */
public class RegisterActivity extends BaseActivity {

	EditText phoneEdit;

	EditText confirmEdit;

	EditText passwordEdit;

	EditText codeEdit;

	ImageView portraitView;

	Button registerButton;

	Button sendCodeButton;

	TextView agreementView;

	Vibrator vibrator;
	UserPrefs sessionHelper;

	/**
	 * 倒计时90秒
	 */
	RegisterCountdownTimer countDownTimer;

	Context appContext = this;

	// 短信内容观察者
	private SmsObserver smsObserver;

	private void checkPhoneRegistered(String phone) {
		// Only reached from btnGetVericode, after the phone has passed the 11-character check.
		String url = "http://api.counselapp.example/common/isReg.do?phone="+phone;
		RegisterStringRequest request = new RegisterStringRequest(this, Method.POST, url,
				new RegisterResponseListener(this),
				new RegisterErrorListener(this));
		RequestQueue requestQueue =ImageLoader.getInstance().getRequestQueue(appContext);
		//一定要加入到消息队列中，否则请求是不会送出的
		requestQueue.add(request);
	}
	/**
	 * 初始化注册页面
	 */
	void initRegister() {

		//把activity加入集合
		LuximApplication.getInstance().addActivity(this);

		sessionHelper = UserPrefs.getInstance(this);

		// 90,000 ms in total with a 1,000 ms tick, which gives 90 ticks.
		countDownTimer = new RegisterCountdownTimer(this, 90 * 1000, 1000);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		smsObserver = new SmsObserver(new Handler(), appContext,
				new SmsCodeCallback(this, new long[] { 800, 400, 800, 400 }));

		// notifyForDescendants is true, so changes under child URIs also reach the observer.
		// onDestroy unregisters it.
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms"), true, smsObserver);

	}

	void sendSmsCode(String phoneNum) {
		// 请求接口
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(appContext);
		RegisterSmsRequest request = new RegisterSmsRequest(this, Method.POST, "http://api.counselapp.example/common/sendSMS.do", new VerifyCodeResponseListener(this) , new VerifyCodeErrorListener(this) ,phoneNum);
		requestQueue.add(request);
	}

	/**
	 * The request body is built from the edit fields. Of the parameters, only userName reaches
	 * RegisterSuccessListener, together with the password field's text.
	 */
	void register(String userName, String password, String vcode) {

		// 请求接口
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this);
		String phone = phoneEdit.getText().toString();
		String passwordText = passwordEdit.getText().toString();

		RegisterRequest req = new RegisterRequest();

		req.setPhone(phone);
		req.setPassword(passwordText);
		// Every account created here gets user type 1.
		req.setUserType("1");
		req.setValidateCode(codeEdit.getText().toString());
		JsonRequest<BaseResponse> request = new JsonRequest<BaseResponse>(
				"user.register", req, BaseResponse.class,
				new RegisterSuccessListener(this, userName, passwordText), new RegisterSubmitErrorListener(this));
		requestQueue.add(request);

	}

	void onRegisterClick() {
		String phone = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String confirm = confirmEdit.getText().toString();
		String vcode = codeEdit.getText().toString();
		// Checks stop at the first failure, so only one message shows. A 10-character phone gives
		// the phone message even when the other fields are empty too.
		if (CommonUtils.isEmpty(phone) || (phone.length() != 11)) {
			showToast("请输入手机号！");
		}
		else if(CommonUtils.isEmpty(vcode)){
			showToast("请输入验证码！");
		}
		else if (CommonUtils.isEmpty(password)) {
			showToast("请输入登录密码！");
		} else if (CommonUtils.isEmpty(confirm)) {
			showToast("请输入确认密码！");
		} else if (!password.equals(confirm)) {
			// This message uses a short toast, while showToast uses a long one.
			Toast.makeText(appContext, "密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			register(phone, password, vcode);
		}
	}

	@Override
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	void tvServiceAgreement() {
		Uri uri = Uri.parse("http://file.counselapp.example/docs/agreement.html");
		// ACTION_VIEW hands the agreement page to whatever app handles the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	void btnGetVericode() {

		String phone = phoneEdit.getText().toString();
		if (CommonUtils.isEmpty(phone) || (phone.length() != 11)) {
			showToast("请输入手机号！");
		} else {

				checkPhoneRegistered(phone);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover an onDestroy that runs before initRegister has set these fields.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

}
