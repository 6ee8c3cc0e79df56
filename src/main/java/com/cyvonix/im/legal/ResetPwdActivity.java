/*
 * Password reset screen: the user requests an SMS code for a phone number, then submits the code
 * with a new password. Views, a 90-second countdown ticking each second and an SMS content
 * observer are set up in initViews, which onCreate runs before setListeners, so the click
 * listeners find them ready. Both requests go through the shared Volley queue and report back
 * through listener objects that receive this activity. onDestroy cancels the countdown and
 * unregisters the observer.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.ResetPwdRequest;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.sms.SmsObserver;
import com.cyvonix.im.lkxne.util.ImageLoader;

public class ResetPwdActivity extends BaseActivity{
	

	EditText phoneEdit,codeEdit,passwordEdit,confirmEdit;
	Button getCodeButton;
	private Button resetButton;

	Context context=this;
	ResetPwdCountdownTimer countDownTimer;
	private SmsObserver smsObserver;
	Vibrator vibrator;
	private void initViews(){
		
		phoneEdit=(EditText) findViewById(R.id.et_phone);
		codeEdit=(EditText)findViewById(R.id.et_verification_code);
		passwordEdit=(EditText) findViewById(R.id.et_password);
		confirmEdit=(EditText) findViewById(R.id.et_confirm);
		
		getCodeButton=(Button) findViewById(R.id.btn_get_vcode);
		resetButton=(Button) findViewById(R.id.btn_reset_pwd);
		countDownTimer=new ResetPwdCountdownTimer(this,90*1000,1000);
		vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		// 监听短信库，收到验证码短信时振动提示
		smsObserver= new SmsObserver(new Handler(), context,new ResetPwdVibrateCallback(this,new long[] {800,400,800,400}));
		// Observes the whole SMS provider tree, descendants included, so new messages reach the
		// callback; it is unregistered in onDestroy so callbacks stop once the screen closes.
		this.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);  
		
		
	}
	private void setListeners(){
		getCodeButton.setOnClickListener(new ResetPwdGetCodeClickListener(this));
		resetButton.setOnClickListener(new ResetPwdConfirmClickListener(this));
		
	}
	/**
	 * Shows a loading dialog before queuing the request and passes it to both the success and
	 * error listeners, which receive it along with this activity.
	 */
	final void resetPassword(String pwd){
		final LoadingDialog loadingDialog=new LoadingDialog(context);
		loadingDialog.show();
		RequestQueue requestQueue=ImageLoader.getInstance().getRequestQueue(context);
		
		ResetPwdRequest resetPwdRequest=new ResetPwdRequest();
		resetPwdRequest.setPhone(phoneEdit.getText().toString());
		resetPwdRequest.setNewPassword(pwd);
		resetPwdRequest.setResetType("2");
		resetPwdRequest.setValidateCode(codeEdit.getText().toString());
		
		
		
		requestQueue.add(new JsonRequest<BaseResponse>("user.resetPwd", resetPwdRequest, BaseResponse.class, new ResetPwdSuccessListener(this, loadingDialog), new ResetPwdErrorListener(this,loadingDialog)));
	}
	
	/**
	 * Queues a POST to the SMS endpoint built from this activity and the raw phone string; no
	 * check of the number happens here.
	 */
	protected void sendVerificationCode(String phone){
		RequestQueue requestQueue=ImageLoader.getInstance().getRequestQueue(context);
		requestQueue.add(new ResetPwdSmsRequest(this,Request.Method.POST, "https://api.legalapp.example/common/sendSMS.do", new ResetPwdCodeResponseListener(this),new ResetPwdCodeErrorListener(this), phone));
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_reset_pwd);
		LuximApplication.getInstance().addActivity(this);
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
		getContentResolver().unregisterContentObserver(smsObserver);
	}
	
	

}
