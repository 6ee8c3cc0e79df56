/*
 * Shows a contract form from the contract_item extra in a JavaScript-enabled WebView and submits
 * its filled fields to be emailed. The web view client, chrome client, dialog click listeners and
 * SubmitResultHandler are built with this activity and reach fieldsText, loadingDialog,
 * showSendDialog and saveContract. showSendDialog asks whether to send to userEmail or to change
 * the address. saveContract parses fieldsText into ContractField pairs and posts contract.save
 * with the user id, the contract's type code and the email.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.ContractField;
import com.cyvonix.im.legal.json.ContractSaveRequest;
import com.cyvonix.im.lkxne.model.ContractItem;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

// 合同web页面
public class ContractWebActivity extends BaseActivity {
	private ContractItem contractItem; //合同信息
	String fieldsText = "";
	/**
	 * Created along with the activity on the main thread, so the messages it handles run there.
	 */
	Handler handler = new SubmitResultHandler(this);
	LoadingDialog loadingDialog;
	WebView webView;

    //保存合同
	final void saveContract(String email) {
		// Expects fieldsText in the form 'k':'v','k2':'v2'. For example, 'name':'Li','age':'30'
		// gives (name, Li) and (age, 30). Every comma-separated piece must contain a colon, or
		// keyValue[1] throws. Anything after a second colon is dropped, and commas inside values split
		// the field.
		List<ContractField> fields = new ArrayList<ContractField>();
		fields.clear();
		String pairs[] = fieldsText.split(",");
		for (String pair : pairs) {
			String keyValue[] = pair.split(":");
			String name = keyValue[0].replace("'", "");
			String value = keyValue[1].replace("'", "");
			fields.add(new ContractField(name, value));
		}
		// Kept in a field rather than a local, so it stays reachable after this method returns.
		loadingDialog = new LoadingDialog(context);
		loadingDialog.show();
		RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(
				context);
		LuximApplication.getInstance().getSession();
		// The user id is read from prefs as a String; the ContractItem from the intent supplies
		// the type code.
		String userId = prefs.userId().get() + "";
		ContractSaveRequest request = new ContractSaveRequest(
				userId,
				contractItem.getTypeCode(), email, fields);
		JsonRequest<BaseResponse> jsonRequest = new JsonRequest<BaseResponse>("contract.save",request, BaseResponse.class,
				new SubmitSuccessListener(this, email),
				new SubmitErrorListener(this));
		requestQueue.add(jsonRequest);
	}

	//自定义发送邮箱提示信息
	final void showSendDialog(final String fieldsText, final String userEmail) {
		// prefs is reset from the UserPrefs singleton before the dialog is built.
		prefs = UserPrefs.getInstance(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("合同将会发送到邮箱" + userEmail + ",是否发送？");
		// The positive button opens the change-email path with fieldsText. The negative button
		// submits to userEmail.
		builder.setPositiveButton("发送到另外邮箱",new ChangeEmailClickListener(this, fieldsText)); //改变邮箱
		builder.setNegativeButton("发送", new SubmitClickListener(this, userEmail));
		builder.create().show();
	}


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must be non-null and hold a ContractItem under contract_item, or this line
		// throws before the layout is set.
		contractItem = ((ContractItem) getIntent().getExtras().get("contract_item"));
		setContentView(R.layout.activity_person_loan);

		webView = (WebView) findViewById(R.id.wv_step1);
		WebSettings webSettings = this.webView.getSettings();
		// JavaScript is enabled for the loaded page; the SuppressLint annotation on onCreate
		// silences the lint warning for this call.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webView.canGoBack();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl(contractItem.getUrl());
		webView.setWebViewClient(new ContractWebViewClient(this));
		webView.setWebChromeClient(new AlertChromeClient(this));
		LuximApplication.getInstance().addActivity(this);
	}
}
