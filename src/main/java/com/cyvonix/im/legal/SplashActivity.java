/*
 * Launch screen that picks where the user goes next. It loads keys and code tables, then compares
 * the installed version with the last recorded one: a first run or a newer version opens the
 * guide, no saved user id opens the login screen, and otherwise it logs in again with the saved
 * credentials, by phone or by third-party account. A successful login stores the user in AppConfig
 * and preferences, starts the XMPP service and opens the main screen after two seconds.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.cyvonix.im.legal.json.LoginRequest;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.share.ShareUtil;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;

/**
 * 启动页面<br/>
 * 判断是否需要登录
 */
public class SplashActivity extends BaseActivity{
	
	private ServiceConnection serviceConnection;
	private String versionName="";
	private Intent serviceIntent;
	
	private void login(String account, String password){

		//实例化请求队列  
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(context);  
		//实例化请求对象  
		LoginRequest loginRequest=new LoginRequest(account,password);  

		requestQueue.add(new JsonRequest<LoginResponse>("user.login", loginRequest, LoginResponse.class, new SplashLoginListener(this), new SplashLoginErrorListener(this)));  
	}
	private void initConfig(){
		// Keys are loaded only when one is missing, so later launches in the same process reuse
		// them; the code tables are reloaded every time.
		if(AppConfig.publicKey==null||AppConfig.privateKey==null){
			AppConfig.loadPrivateKey(getResources());
			AppConfig.loadPublicKey(getResources());
		}
		AppConfig.loadTypeCodes(this);
		AppConfig.loadLocationCodes(this);
	}
	
	
	/**
	 * 启动xmpp服务
	 */
	public void startXmppService(){
		serviceConnection= new SplashServiceConnection(this); 

		serviceIntent=new Intent(context,XMPPService.class);
		serviceIntent.setAction("com.cyvonix.im.lkxle.im.service.XMPPService");
		serviceIntent.putExtra("create_account",false);
		// Any running instance is stopped first so the service restarts with this intent; a
		// failure here is only logged.
		try{
			stopService(serviceIntent);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Binding with BIND_AUTO_CREATE and also starting the service keeps it running after the
		// binding ends.
		bindService(serviceIntent, serviceConnection, Activity.BIND_AUTO_CREATE);
		startService(serviceIntent);
	}
	protected void onLoginSuccess(LoginResponse response){
		User user=response.getUser();
		AppConfig.currentUser=user;
		// Integer.parseInt throws NumberFormatException for a non-numeric id, before apply runs,
		// so nothing from this chain is saved in that case.
		prefs.edit().phone().put(user.getPhone()).userId().put(Integer.parseInt(user.getId())).photo().put(user.getPhoto()).userName().put(user.getUserName()).email().put(user.getEmail()).trueName().put(user.getTrueName()).apply();
		startXmppService();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(context, MainActivity.class));
				finish();
			}
		}, 2000);
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initConfig();
		PackageManager pm = context.getPackageManager();  

		try {    
			versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;  

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();   
		}  
		
		// Example: an empty saved version on first install sends the user to the guide, and the
		// current version is recorded after finish so the next launch skips it.
		if("".equals(prefs.lastVersion().get())||CommonUtils.compareVersion(versionName, prefs.lastVersion().get())>0){
			startActivity(new Intent(context, GuidActivity.class));
			finish();
			prefs.edit().lastVersion().put(versionName).apply();
			
		}else{
			if(prefs.userId().get()==0||CommonUtils.compareVersion(versionName, prefs.lastVersion().get())>0){
				startActivity(new Intent(context,LoginActivity2.class));
				finish();
			}else{
				String type=prefs.loginType().get();
				String account=prefs.account().get();
				if("".equals(type)){
					startActivity(new Intent(context,LoginActivity2.class));
					finish();
				}else if("phone".equals(type)){
					String password=prefs.password().get();
					login(account, password);
				}else{
					ShareUtil shareUtil=new ShareUtil(context, new SplashShareLoginListener(this));
					shareUtil.login("", account);
				}
			}
			
		}
		
	}
	
	


}
