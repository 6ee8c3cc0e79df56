/*
 * Shows a lawyer's card page in a WebView and lets the user share whatever page is current to
 * WeChat or QQ. onCreate reads the lawyer id, name and photo from the intent and loads the card
 * page for the signed-in user. It then wires the three buttons and builds a popup menu of three
 * share targets. share() inspects the url field to decide whether a case, an activity or the card
 * itself is shared, fills shareUrl, shareType and caseId, then hands off to QQ or to a background
 * WeChat task. sendShareRequest reports a share using those fields, so share() must set them
 * first.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.CommontItem;
import com.cyvonix.im.legal.json.ShareRequest;
import com.cyvonix.im.lkxne.request.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class EcardNewActivity extends TitleActivity {
	Context context = this;
	WebView webView;
	String url;
	String lawyerId;
	String lawyerName;
	//网页用到的变量
	private int shareType;//分享类型 1分享活动 2案例
	private int caseId;//分享内容id
	private ImageView shareButton,sendButton,editorButton;
	PopupWindow sharePopup;
	/**
	 * Filled once in initSharePopup with three entries; the adapter shows them in this order:
	 * moments, WeChat friend, QQ.
	 */
	List<CommontItem> shareItems = new ArrayList<CommontItem>(); 
	/**
	 * Scene code sent with the share report; shareWebPage sets it to 3 just before calling
	 * sendShareRequest.
	 */
	int shareScene;
	private Tencent tencentAuth;
	String shareText;
	String shareUrl;//分享的链接，url 仍是当前页面
	private String photoUrl;

	/**
	 * The title button stays hidden; clearing its text and setting the more icon only show if
	 * other code makes it visible again.
	 */
	private void hideTitleMoreButton() {
		titleRightButton.setVisibility(View.GONE);
		titleRightButton.setText("");
		titleRightButton.setBackgroundResource(R.drawable.icon_more_selector);
	}
	
	/**
	 * Reads url, lawyerName, lawyerId and photoUrl and writes caseId, shareUrl and shareType.
	 * scene 2 goes to QQ, and any other value is passed unchanged to the WeChat task with api.
	 */
	final void share(IWXAPI api,int scene){

		CommonUtils.getThumbnailUrl(photoUrl);
		
		String imageThumbUrl ="";
		// A null lawyerName appears in the title as the text "null", by Java string concatenation.
		String shareTitle = "我在法客通,我推荐"+this.lawyerName+"律师";
		// The case id is the first parameter, cut before any "&". Example: "?id=15&userId=3" gives 15.
		if(url.contains("case/detail.do")){//案例分享
			String firstParam = url.substring(url.indexOf("?"),url.contains("&") ? url.indexOf("&") : url.length() );
			// Integer.valueOf throws NumberFormatException if the text after the first "=" is not
			// a number, for example "?id=abc".
			this.caseId = Integer.valueOf(firstParam.substring(firstParam.indexOf("=")+1,firstParam.length() ));
			imageThumbUrl = "http://wx.ecard.example/lawyerCard/img/fximg.jpg";
			//去掉userId
			shareUrl = url.replace("&userId=", "&nothing=");
			shareType = 2;
		}
		
		else if(url.contains("http://wx.ecard.example/v2/lawyer_card/toActivityRw.do")){//活动分享
			// This branch requires an "&" after the first parameter, because indexOf("&") is used
			// directly as the end index.
			String firstParam = url.substring(url.indexOf("?"),url.indexOf("&") );
			this.caseId = Integer.valueOf(firstParam.substring(firstParam.indexOf("=")+1,firstParam.length() ));
			imageThumbUrl = "http://wx.ecard.example/lawyerCard/img/fximg.jpg";
			//去掉userId(活动分享)
			shareUrl = url.replace("&userId=", "&nothing=");
			shareType = 1;
		}
		else{//名片分享
			imageThumbUrl=CommonUtils.getThumbnailUrl(photoUrl);
			// A card share always links to the basic card page for lawyerId, with no userId.
			// shareText is only assigned in this branch.
			shareUrl = "http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId="+lawyerId;
			shareText = shareTitle;
			shareType = 0;
			caseId = 0;
		}
		
		if(scene==2){
			//分享到QQ
			shareWebPage(shareUrl, shareTitle, 
					"与你共同构建一个诚信、透明、便捷、共赢的移动在线法律服务平台。", 
					imageThumbUrl);
		}else{
			// WeChat sharing runs on its own thread rather than the UI thread.
			new Thread(new EcardNewWeChatShareTask(this, imageThumbUrl, scene, api)).start();
		}
	}
	
	
	/** 分享链接 */
	private void shareWebPage(String url,String title,String des,String thumbUrl){
		// 第三方分享
		Bundle params = new Bundle();
		// These Bundle keys are the QQ SDK share fields; the des argument becomes the summary.
		params.putString("targetUrl", url);
		params.putString("title", title);
		params.putString("imageUrl", thumbUrl);
		params.putString("summary",des);
		params.putString("appName","法客通普通版YOUR_QQ_APP_ID");
		
		tencentAuth.shareToQQ(this, params, new EcardNewQQListener(this));
		shareScene = 3;
		// The share is reported to the server as soon as the QQ call is issued, not from the
		// result in EcardNewQQListener.
		sendShareRequest();
	}
	
	/**
	 * initSharePopup runs after this in onCreate and replaces tencentAuth with a new instance.
	 */
	private void initShareButtons() {
		
		tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		
		//share button
		shareButton = (ImageView) findViewById(R.id.share);
		sendButton = (ImageView) findViewById(R.id.send);
		editorButton = (ImageView) findViewById(R.id.editor);
		
		shareButton.setOnClickListener(new ShowSharePopupClickListener(this));
		sendButton.setOnClickListener(new AskQuestionClickListener(this));
		editorButton.setOnClickListener(new EcardNewEmptyClickListener(this));
	}
	
	private void initSharePopup() {
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		// The app id is registered with WeChat here, before any menu click can pass api to
		// share().
		api.registerApp("YOUR_WECHAT_APP_ID");
		
		tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		
		shareItems.add(new CommontItem(R.drawable.icon_pyq, "分享到朋友圈"));
		shareItems.add(new CommontItem(R.drawable.icon_wx, "分享到微信好友"));
		shareItems.add(new CommontItem(R.drawable.icon_wx, "分享到QQ"));
			
		View popView = View.inflate(context, R.layout.pop_share_menu, null);
		ListView shareListView = (ListView) popView.findViewById(R.id.share_menus);
		shareListView.setAdapter(new EcardNewMenuAdapter(this, context, shareItems, R.layout.item_share_menu));
		shareListView.setOnItemClickListener(new EcardNewShareItemListener(this,api));
		sharePopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A non-null background together with outside-touchable lets a touch outside the popup
		// dismiss it.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.setOutsideTouchable(true);
		sharePopup.setFocusable(true);
	}

	/**
	 * Sends whatever caseId, shareScene and shareType were last set, through the shared request
	 * queue.
	 */
	final void sendShareRequest() {
		ShareRequest request = new ShareRequest(prefs.userId().get(),caseId, shareScene,shareType);
		JsonRequest<BaseResponse,ShareRequest> sendRequest = 
				new JsonRequest<BaseResponse,ShareRequest>("lawyer.v2.share",request,BaseResponse.class,
							new EcardNewResponseListener(this),new EcardNewErrorListener(this)
		);
		ImageLoader.getInstance().getRequestQueue(context).add(sendRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lawyerId = this.getIntent().getStringExtra("lawyer_id");
		lawyerName = this.getIntent().getStringExtra("lawyer_name");
		this.photoUrl = this.getIntent().getStringExtra("photo");
		setContentView(R.layout.activity_web_ecard);

		setTitleText("律师名片");
		hideTitleMoreButton();

		webView = (WebView) findViewById(R.id.ecard);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");//设置编码格式
		webView.canGoBack();
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// share() and onKeyDown both read this url field, not the WebView's own address, so it
		// must be set before either runs. While it names the basicInfo page, share() takes the
		// card branch.
		url = "http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId="
				+ lawyerId + "&&userId=" + prefs.userId().get() + "&&deviceType=1";
		webView.loadUrl(url);
		webView.setWebViewClient(new EcardNewWebViewClient(this));
		webView.setWebChromeClient(new EcardNewTitleChromeClient(this));
		
		// Both init methods call findViewById, so they must run after setContentView.
		initShareButtons();
		initSharePopup();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 在名片首页时关闭页面，否则回到名片首页
			// Example: while url still names the basicInfo page, back closes the activity; after
			// another page's url is stored here, back reloads the card home instead.
			if (url.contains("/lawyer_card/basicInfo")) {
				finish();
			}else {
				webView.loadUrl("http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId="
								+ lawyerId
								+ "&&userId="
								+ prefs.userId().get()
								+ "&&deviceType=1");
				url = "http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId="
								+ lawyerId
								+ "&&userId="
								+ prefs.userId().get()
								+ "&&deviceType=1";
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Back has been handled here, and super.onKeyDown is skipped for it.
		return false;
	}
}
