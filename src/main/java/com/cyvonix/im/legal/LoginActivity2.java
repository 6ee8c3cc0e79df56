/*
 * Login screen offering phone/password login plus QQ and WeChat sign-in buttons. Password login
 * sends a "user.login" JSON request on the Volley queue, with LoginResponseListener and
 * LoginErrorListener handling the outcome. When saveUserInfo gets a response, it stores the user
 * in AppConfig and preferences, binds and starts the XMPP service, opens MainActivity and finishes
 * this screen. QQ results return through onActivityResult into qqAuthListener, and loginWithQQ and
 * getQqUserInfo carry that flow on. Clicks are handled by small listener classes that are given
 * this activity.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LoginRequest;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.lkxne.share.QQLoginRespons;
import com.cyvonix.im.lkxne.share.ShareUtil;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 登录
 *
 */
public class LoginActivity2 extends BaseActivity {

    // 界面控件
    private EditText accountEdit;
    private EditText passwordEdit;

    private Button loginButton;
    private Button registerButton;
    private ImageView qqButton;
    private ImageView wxButton;
    private TextView forgetPwdText;

    private ServiceConnection serviceConnection;

    private Intent serviceIntent;

    /**
     * Both observers are unregistered in onDestroy.
     */
    private ContentObserver phoneObserver = new ContactObserver(this, null);

    private ContentObserver accountObserver = new LoginActivityObserver(this, null);

    Tencent tencent;

    IWXAPI wxApi;

    /**
     * These listeners are created during field initialisation, so they already exist when
     * onActivityResult passes them to the Tencent SDK.
     */
    IUiListener qqAuthListener = new QQLoginListener(this, this);

    IUiListener qqUserInfoListener = new QQUserInfoListener(this, this);

    /**
     * 绑定前台元素
     */
    private void bindViews() {
        accountEdit = (EditText) findViewById(R.id.account);
        passwordEdit = (EditText) findViewById(R.id.pwd);
        loginButton = (Button) findViewById(R.id.login);
        registerButton = (Button) findViewById(R.id.regist);
        qqButton = (ImageView) findViewById(R.id.qq);
        wxButton = (ImageView) findViewById(R.id.wx);
        // Pre-fills the account box with the last saved phone number and puts the cursor at its
        // end.
        if (!CommonUtils.isEmpty(prefs.phone().get())) {
            accountEdit.setText(prefs.phone().get());
            accountEdit.setSelection(accountEdit.getText().toString().length());
        }
        forgetPwdText = (TextView) findViewById(R.id.forget_pwd);
        // Underlines the "forgot password" text by setting the paint flag. Anti-aliasing smooths
        // the drawn glyphs.
        forgetPwdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        forgetPwdText.getPaint().setAntiAlias(true);
    }
    
    

    /**
     * 登陆
     * @param mobile
     * @param password
     */
    private  void login(String mobile, String password) {
        // Uses the request queue obtained from ImageLoader, the same source LawyerListFragment
        // uses.
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        // mobile and password are also handed to the success listener together with the loading
        // dialog.
        LoginRequest loginRequest = new LoginRequest(mobile, password);
        final JsonRequest<LoginResponse> request = new JsonRequest<LoginResponse>(
                "user.login", loginRequest, LoginResponse.class, new LoginResponseListener(this, loadingDialog, mobile, password), new LoginErrorListener(this, loadingDialog));
        requestQueue.add(request);
    }

    /**
     * 初始化分享sdk and 设置点击事件
     */
    private void initSdk() {
        // initSdk must run after bindViews, because it attaches click listeners to the buttons
        // found there.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        setWxClickListener();
        setQqClickListener();
        loginButton.setOnClickListener(new LoginClick(this));
        registerButton.setOnClickListener(new RegisterClick(this));
        forgetPwdText.setOnClickListener(new ResetPwdClick(this));
    }

    /**
     * 尝试登陆
     */
    final void attemptLogin() {
        String mobile = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Checks run in order: the phone is checked first, so when both fields are empty only the
        // phone prompt appears. A request is sent only when both fields are filled.
        if (CommonUtils.isEmpty(mobile)) {
            Toast.makeText(getApplicationContext(), "请输入手机号！", Toast.LENGTH_LONG).show();
        } else if(CommonUtils.isEmpty(password)) {
            Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_LONG).show();
        }else {
            login(mobile, password);
        }
    }

    /**
     * 微信登陆绑定事件监听
     */
    private void setWxClickListener() {
        wxButton.setOnClickListener(new WechatLoginClick(this));
    }

    /**
     * qq登陆绑定事件监听
     */
    private void setQqClickListener() {
        qqButton.setOnClickListener(new QQLoginClick(this));
    }

    /**
     * 绑定xmpp信息
     */
    public void bindXmppService() {
        serviceConnection = new BindServiceConnection(this);
        serviceIntent = new Intent(context, XMPPService.class);
        serviceIntent.setAction("com.cyvonix.im.lkxle.im.service.XMPPService");
        // This login path always sets "create_account" to false.
        serviceIntent.putExtra("create_account", false);
        // The service is stopped before binding. Any exception from stopping is only logged and
        // does not block the bind.
        try {
            stopService(serviceIntent);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // BIND_AUTO_CREATE creates the service if needed. Starting it as well keeps it running
        // after the connection is unbound in onDestroy.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(serviceIntent);
    }

    /**
     * 保存登陆用户信息 并 启动后续页面
     * @param response
     */
    protected void saveUserInfo(LoginResponse response) {
        User user = response.getUser();
        // The user is kept in the static AppConfig.currentUser for in-memory access and also
        // persisted in one chained preferences edit.
        AppConfig.currentUser = user;
        prefs.edit()
                .phone().put(user.getPhone())
                .userId().put(Integer.parseInt(user.getId()))
                .photo().put(user.getPhoto())
                .userName().put(user.getUserName())
                .email().put(user.getEmail())
                .trueName().put(user.getTrueName())
                .apply();
        // Order: data is saved, then the service is bound, then MainActivity is opened, and only
        // then is this screen finished.
        bindXmppService();
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * 开始qq登陆
     * @param response
     */
    protected void loginWithQQ(QQLoginRespons response) {
        // Passes the QQ access token and openid to ShareUtil. QQLoginCallback receives the result
        // along with the original response.
        new ShareUtil(context, new QQLoginCallback(this, response)).login(response.getAccess_token(), response.getOpenid());
    }

    /**
     * 获取qq的信息
     * @param token
     * @param id
     */
    protected void getQqUserInfo(String token, String id) {
        // Fetches the QQ profile with the token held by the Tencent instance. The result arrives
        // in qqUserInfoListener.
        new UserInfo(context, tencent.getQQToken()).getUserInfo(qqUserInfoListener);
    }

    /**
     * 返回的第三方调用反馈回数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 加入qq登陆回调
        Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener);
        // For this request/result code pair the data is also handed to Tencent.handleResultData
        // with the same auth listener.
        if(requestCode == 10100 && resultCode == 10101) {
            Tencent.handleResultData(data, qqAuthListener);
        }

        // super runs last, after the Tencent listeners have seen the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login_new);
        bindViews();
        initSdk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(phoneObserver);
        getContentResolver().unregisterContentObserver(accountObserver);
        // serviceConnection is set only once bindXmppService has run, so unbinding is skipped
        // otherwise. An unbind failure is logged.
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every registered activity and ends the process, so back on this screen
        // exits the app instead of returning to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LuximApplication.getInstance().finishAllActivities();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
}
