/*
 * Binds a WeChat or QQ account to a phone number: the user enters a phone, requests an SMS code,
 * enters the code and submits the binding. Clicks and network results are handled by separate
 * listener classes built with this activity, which reach its package-visible fields and methods
 * such as sendSmsCode, bindThirdParty and onLoginResponse. onLoginResponse stores the returned
 * user in AppConfig.currentUser and prefs, restarts and binds the XMPP service, then replaces this
 * screen with MainActivity. initViews registers an SMS content observer and creates the countdown
 * timer. onDestroy cancels the timer, unregisters the observer and unbinds the service if it was
 * bound.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.cyvonix.im.legal.json.BindThreeAccountRequest;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.lkxne.share.QQUserInfo;
import com.cyvonix.im.lkxne.share.ShareUtil;
import com.cyvonix.im.lkxne.share.WXUserInfo;
import com.cyvonix.im.lkxne.sms.SmsObserver;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.ImageLoader;

/**
 * 第三方登录绑定手机号码的界面
 */
public class BindThreeActivity extends TitleActivity {
    /**
     * Read as text in bindThirdParty at the moment the bind is sent, not while the user types.
     */
    EditText authCodeInput; //验证码输入框
    Button authCodeButton; // 获得验证码



    private Button wxLoginButton;
    EditText phoneInput;

    // 获取验证码的倒计时定时器
    CodeCountdownTimer authCodeTimer;

    Vibrator vibrator;

    private SmsObserver smsObserver;

    /**
     * Binds after the stop, so no binding of this screen keeps the old service alive through the
     * restart.
     */
    public void startXmppService() {
        // The intent's action and its create_account=false extra are used for the stop, the bind
        // and the start alike.
        xmppConnection = new EmptyServiceConnection(BindThreeActivity.this);
        xmppIntent = new Intent(context, XMPPService.class);
        xmppIntent.setAction("com.cyvonix.im.lkxle.im.service.XMPPService");
        xmppIntent.putExtra("create_account", false);
        // 重启XMPP服务
        try {
            // A failure to stop is printed and ignored, so binding and starting still run.
            stopService(xmppIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
        // 绑定XMPP服务
        bindService(xmppIntent, xmppConnection, BIND_AUTO_CREATE);
        // startService keeps the service running on its own after onDestroy unbinds; with
        // BIND_AUTO_CREATE alone its life would be tied to this binding.
        startService(xmppIntent);
    }

    private ServiceConnection xmppConnection;
    private Intent xmppIntent;

    protected  void onLoginResponse(LoginResponse response) {
        User user = response.getUser();
        // Integer.parseInt throws NumberFormatException for a non-numeric id, which ends the
        // method before the XMPP restart and the move to MainActivity.
        AppConfig.currentUser = user;
        // 把收到的用户信息保存到本地
          prefs.edit().phone().put(user.getPhone())
                .userId().put(Integer.parseInt(user.getId()))
                .photo().put(user.getPhoto())
                .userName().put(user.getUserName())
                .email().put(user.getEmail())
                .trueName().put(user.getTrueName())
                .apply();
          startXmppService(); //启动XMPP服务
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing removes the bind screen, so Back from MainActivity does not return here.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        setTitleText("绑定手机号");
        initViews();
        bindListeners();
    }

    private void initViews() {
        authCodeButton = (Button) findViewById(R.id.get_auth_code);
        wxLoginButton = (Button) findViewById(R.id.wx_login);
        authCodeInput = (EditText) findViewById(R.id.auth_code);
        phoneInput = (EditText) findViewById(R.id.phone);
        // 90000 ms counted down in 1000 ms steps, that is 90 one-second ticks; the timer is
        // cancelled in onDestroy.
        authCodeTimer = new CodeCountdownTimer(this, 90000, 1000);
        vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
        // new Handler() binds to the looper of the thread running onCreate, the main thread; the
        // long array is handed to the SMS code callback.
        smsObserver = new SmsObserver(new Handler(), context, new BindThreeSmsCodeCallback(this, new long[] { 800, 400, 800,
                400 }));
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
        LuximApplication.getInstance().addActivity(this);
    }

    private void bindListeners() {
        authCodeButton.setOnClickListener(new GetCodeClickListener(this));
        wxLoginButton.setOnClickListener(new BindClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authCodeTimer.cancel();
        getContentResolver().unregisterContentObserver(smsObserver);
        // xmppConnection is only set once startXmppService has run, so a screen closed before
        // login has nothing to unbind.
        if (xmppConnection != null) {
            unbindService(xmppConnection);
        }
    }

    /**
     * The phone number and code are read from the inputs at call time. If userInfo is neither a WeChat
     * nor a QQ user, the request goes out with no third-party account fields and nothing is saved
     * locally.
     */
    protected void bindThirdParty(Object userInfo) {
        // 要发送的绑定用户信息
        BindThreeAccountRequest request = new BindThreeAccountRequest();
        request.setUserType(1);
        request.setPhone(phoneInput.getText().toString());
        request.setValidateCode(authCodeInput.getText().toString());

        // The account type is chosen from the runtime class. The account id and login type are
        // written to prefs before the request is sent, so they stay stored even if the bind later
        // fails.
        if (userInfo instanceof WXUserInfo) {
            WXUserInfo wxUser = (WXUserInfo) userInfo;
            request.setThirdPartyAccountType("1"); // 微信
            request.setNickName(wxUser.getNickname());
            request.setThirdPartyAccount(wxUser.getOpenid());
            request.setPhoto(wxUser.getHeadimgurl());
            prefs.edit().account().put(wxUser.getOpenid())
                    .loginType().put("wx")
                    .apply();
        } else if (userInfo instanceof QQUserInfo) {
            QQUserInfo qq = (QQUserInfo) userInfo;
            request.setThirdPartyAccountType("2"); // QQ
            request.setNickName(qq.getNickname());
            request.setPhoto(qq.getFigureurl_qq_2());
            request.setThirdPartyAccount(qq.getOpenId());
            prefs.edit().account().put(qq.getOpenId())
                    .loginType().put("qq")
                    .apply();
        }
        // A new ShareUtil is built for each bind, with a LoginListener wrapping this activity.
        ShareUtil shareUtil = new ShareUtil(context, new LoginListener(this));
        shareUtil.bind(request);
    }

    void sendSmsCode(String phone) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        // The dialog goes to both listeners so either outcome can close it.
        RequestQueue requestQueue  = ImageLoader.getInstance().getRequestQueue(context);
        String url = "https://api.legalapp.example/common/sendSMS.do";
        SmsCodeRequest smsRequest = new SmsCodeRequest(this, Request.Method.POST, url,
                new SmsSendResponseListener(this, dialog),
                new SmsSendErrorListener(this, dialog), phone);
        // Volley runs the request asynchronously and delivers the listener callbacks on the main
        // thread.
        requestQueue.add(smsRequest);
    }
}
