/*
 * Settings screen whose rows open account safety, feedback and about pages, show choice dialogs
 * for wifi auto-update and location display, and start an update check. One activity listens to
 * every row and dispatches on the view id. onCreate obtains the LocationSettingsChecker before
 * initViews because initViews calls refreshSettingStatus, which reads it. The update flow runs
 * through checkUpdate, the download confirmation dialog and a DownloadTask, with SystemSetHandler
 * built on this activity.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.LocationSettingsChecker;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.AppDownload;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.io.File;

/**
 * 设置
 */
public class SystemSetInfoActivity extends TitleActivity implements View.OnClickListener{

	//定义组件
	private LinearLayout 
	safeCenterLayout, 
	checkUpdateLayout, 
	wifiLoadLayout, 
	clearCacheLayout,
	locationLayout,
	suggestionLayout,
	aboutUsLayout;
	
	private ImageView newVersionIcon;
	private TextView versionView;
	TextView wifiLoadStatusView,locationStatusView;
	
	//设置
	LocationSettingsChecker settings;
	//加载数据显示layout
	LoadingDialog loadingDialog;
	private Context context=this;

	private void initViews(){
		loadingDialog=new LoadingDialog(context);
		suggestionLayout=(LinearLayout)findViewById(R.id.ll_suggestion);
		aboutUsLayout=(LinearLayout)findViewById(R.id.ll_about_us);
		safeCenterLayout = (LinearLayout) findViewById(R.id.safe_center);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.check_update);
		wifiLoadLayout = (LinearLayout) findViewById(R.id.wifi_load);
		clearCacheLayout = (LinearLayout) findViewById(R.id.ll_clear_catch);
		locationLayout=(LinearLayout) findViewById(R.id.ll_location_display);
		versionView=(TextView) findViewById(R.id.tv_v_no);
		wifiLoadStatusView = (TextView) findViewById(R.id.wifi_load_open);
		locationStatusView=(TextView) findViewById(R.id.location_display);
		newVersionIcon=(ImageView) findViewById(R.id.have_new_version);
		//设置当前状态
		refreshSettingStatus();
		
		// The cache row is hidden, so clearCache is not reached through its click while it stays
		// gone.
		clearCacheLayout.setVisibility(View.GONE);
		
		
	}
	/**
	 * Shows the current location and wifi choices and the installed version name, also keeping
	 * that name in versionName; if the package lookup fails the version view keeps its layout text
	 * and versionName stays null.
	 */
	private void refreshSettingStatus(){
		if(!settings.isLocationShown()){
			locationStatusView.setText("隐藏");
		}else{
			locationStatusView.setText("显示");
		}
		if(settings.isWifiAutoUpdate()){
			wifiLoadStatusView.setText("wifi下自动更新");
		}else{
			wifiLoadStatusView.setText("不自动更新");
		}
		PackageManager pm = context.getPackageManager();  

		try {    
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionView.setText(pinfo.versionName);
			versionName=pinfo.versionName;
			versionView.setText(versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
	}
	
	
	/**
	 * Builds a file path in the cache folder from the last path segment of url, creating the
	 * folder first. The suffix keeps its leading slash, so a url ending in /app.apk contributes
	 * /app.apk. A url without any slash makes lastIndexOf return -1 and substring throw
	 * StringIndexOutOfBoundsException.
	 */
	final String getCachePath(String url){
		String suffix=url.substring(url.lastIndexOf("/"), url.length());
		String pathString=Environment.getExternalStorageDirectory().getPath()+"/Luxim/ne/cache/";
		File file=new File(pathString);
		if (!file.exists()) {
			file.mkdirs();
		}
		pathString=pathString+suffix;
		return pathString;
	}
	
	
	private void setListeners(){
		safeCenterLayout.setOnClickListener(this);
		
		checkUpdateLayout.setOnClickListener(this);
		wifiLoadLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		suggestionLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
	}
	/**
	 * Queries the update endpoint with type=1; the loading dialog is local and passed to both
	 * listeners, separate from the loadingDialog field.
	 */
	private void checkUpdate(){
		final LoadingDialog loadingDialog=new LoadingDialog(context);
		loadingDialog.show();
		RequestQueue requestQueue=ImageLoader.getInstance().getRequestQueue(context);
		requestQueue.add(new ActivityStringRequest(this, Method.POST, "https://api.legalapp.example/common/updateSoftware.do"+"?type=1", new UpdateCheckListener(this,loadingDialog), new UpdateErrorListener(this,loadingDialog)));
	}
	/**
	 * Finishes this screen after opening feedback, so back from there does not return here.
	 */
	private void openSuggestion(){
		startActivity(new Intent(context, SuggestionActivity.class));
		finish();
	}
	private void showWifiUpdateDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage("设置是否在wifi下自动更新");
		builder.setPositiveButton("自动更新", new WifiUpdateClickListener(this));
		builder.setNegativeButton("不自动更新", new NoAutoUpdateClickListener(this));
		builder.create().show();
	}
	private void showLocationDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage("隐藏地理位置后将看不到提问后的位置");
		builder.setPositiveButton("隐藏", new HideLocationClickListener(this));
		builder.setNegativeButton("显示", new SystemSetDisplayDialogListener(this));
		builder.create().show();
	}
	/**
	 * 清除缓存
	 */
	private void clearCache(){
		// Runs CacheClearTask on its own thread so the work does not block the UI thread.
		new Thread(new CacheClearTask(this)).start();
		
		
	}
	AppDownload appDownload=new AppDownload();
	String versionName;
	ProgressDialog progressDialog;
	@SuppressLint("HandlerLeak") 
	Handler handler =new SystemSetHandler(this);
	 /**
	  * Configures a horizontal progress dialog running from 0 to 100 but does not show it here; it
	  * stays in the progressDialog field, while a separate alert with the download layout is shown
	  * at once. Its two buttons get listeners holding this activity and that alert.
	  */
	 protected void showDownloadDialog() {  
	        progressDialog = new ProgressDialog(this);  
	        progressDialog.setMessage("下载中...");  
	        progressDialog.setIndeterminate(false);  
	        progressDialog.setMax(100);  
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
	        progressDialog.setCancelable(true);  

	       AlertDialog alertDialog=new AlertDialog.Builder(context).create();
	       alertDialog.show();
	       Window window=alertDialog.getWindow();
	      
	       window.setContentView(R.layout.dialog_app_download);
	       
	       Button okButton=(Button) window.findViewById(R.id.btn_ok);
	       Button cancelButton=(Button) window.findViewById(R.id.btn_cancel);
	       okButton.setOnClickListener(new SystemSetDownloadConfirmClickListener(this, alertDialog));
		       
		       cancelButton.setOnClickListener(new SystemSetDownloadCancelClickListener(this, alertDialog));
	       
	      
	    }  
	/**
	 * Starts a DownloadTask holding this activity with the given url.
	 */
	protected void downloadApk(String url)
	    {  
	       new DownloadTask(this).execute(url); 
	    }  
	@Override
	public void onClick(View v) {
		// Each case matches a row's id; the cache row's case is reached only if that row is made
		// visible.
		switch(v.getId()){
		case R.id.safe_center:{
			startActivity(new Intent(context,AccountSafeActivity.class));
			break;
		}
		case R.id.check_update:{
			checkUpdate();
			break;
		}
		case R.id.wifi_load:{
			showWifiUpdateDialog();
			break;
		}
		//清除缓存
		case R.id.ll_clear_catch:
			clearCache();
			
			break;
		case R.id.ll_location_display:
			showLocationDialog();
			break;
		case R.id.ll_suggestion:
			openSuggestion();
			break;
		case R.id.ll_about_us:
			startActivity(new Intent(context, AboutUsActivity.class));
			break;
		default:
			break;
		}
	}





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加载布局
		setContentView(R.layout.system_setting_info);
		setTitleText("设置");
		settings=LocationSettingsChecker.getInstance(this);	
		//初始化组件
		initViews();
		//设置监听器
		setListeners();
		
		LuximApplication.getInstance().addActivity(this);
	}

	

	

}
