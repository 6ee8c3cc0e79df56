/*
 * Shows a lawyer's detail card for the lawyer_id extra and lets the user share it to WeChat
 * Moments, a WeChat friend or QQ. onCreate reads the id, finds the views, sends a lawyer.detail
 * JsonRequest, binds click listeners and builds the share popup. bindLawyer fills the views from a
 * LawyerDetailVO and sizes the recent-case list. Picking any options-menu item opens the popup,
 * whose item listener gets this activity and the WeChat API; share() then sends to QQ directly or
 * runs a WeChat share task on a new thread. onActivityResult forwards results to the Tencent
 * instance.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.adapter.RecentCaseAdapter;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.ScrollListView;
import com.cyvonix.im.legal.json.CommontItem;
import com.cyvonix.im.legal.json.LawyerDetailRequest;
import com.cyvonix.im.legal.json.LawyerDetailResponse;
import com.cyvonix.im.legal.json.LawyerDetailVO;
import com.cyvonix.im.legal.json.RecentCase;
import com.cyvonix.im.lkxne.model.LevelFormatter;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.DateUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 律师信息详情界面
 */
public class ECardActivity extends BaseActivity {
    /**
     * Hides the context this class would otherwise inherit; this one always points at this
     * activity.
     */
    Context context = this;
	private RequestQueue requestQueue;
    /**
     * Filled in initShareMenu; the order of the adds is the row order shown in the popup.
     */
    List<CommontItem> shareItems = new ArrayList<CommontItem>();

    /**
     * Starts as an empty LawyerDetailVO from initData; share() reads its name and photo at the
     * moment an item is picked.
     */
    LawyerDetailVO lawyerDetail;
    private RecentCaseAdapter recentCaseAdapter; // 最近办理的案件列表Adapter
    private Tencent shareApi;
    private PopupWindow sharePopup;
    private View cardView;

    private ImageView headerImage;
	private String lawyerId;

	private TextView cardNoText;
	private TextView caseNumText;

	private TextView contactText;
	private TextView educationText;
	private TextView evaluationText;
	private TextView flagsText;
	private TextView genericText;

	private TextView levelText;
	private TextView mainProjectText;
	private TextView moreRecentButton;
	private TextView mottoText;
	private TextView nameText;

	private TextView officeAddressText; //办公地址
	private TextView officeText; //执业机构
	private TextView officeTelText; //办公电话
	private ImageView anchorImage;
    private TextView resumeText;
	private RatingBar ratingBar;
    private ScrollListView recentCaseList; // 最近办理的案件
    private ScrollView scrollView;

    private TextView timeCountText;

    /**
     * Returns an empty string for empty input. Otherwise it divides the days since startTime by
     * 365.0, rounds to two decimals half-up, then rounds half-up to whole years by adding 0.5 and
     * truncating.
     */
    private String formatWorkYears(String startTime) {
    	String workYears = "";
    	if(!CommonUtils.isEmpty(startTime)){
    		double years = DateUtils.daysSince(startTime) / 365.0;
    		BigDecimal decimal = new BigDecimal(years);
    		// The two roundings can push a value up: 547 days gives 1.4986 years, which is 1.50
    		// after setScale, then (int)(2.0) = 2, so the text is 2年 although the raw value is
    		// below 1.5.
    		years = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    		workYears = ((int)(years + 0.5))  + "年";
    	}
    	return workYears;
    }

    private void initShareMenu() {
        // The same app id is used to create and to register the WeChat API, which is then handed
        // to the share item listener.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The Tencent instance is kept in shareApi for shareToQQ and onActivityResult.
        shareApi = Tencent.createInstance(
                "YOUR_QQ_APP_ID", getApplicationContext());
        shareItems.add(new CommontItem(R.drawable.icon_pyq, "分享到朋友圈"));
        shareItems.add(new CommontItem(R.drawable.icon_wx, "分享到微信好友"));
        shareItems.add(new CommontItem(R.drawable.icon_wx, "分享到QQ"));
        View v = LinearLayout.inflate(context, R.layout.pop_share_menu, null);
        ListView menuList = (ListView) v.findViewById(R.id.share_menus);
        menuList.setAdapter(new ECardMenuAdapter(this, context,
                shareItems, R.layout.item_share_menu));
        menuList.setOnItemClickListener(new ECardShareItemListener(this, api));
        sharePopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for setOutsideTouchable to dismiss the popup on a touch
        // outside; setFocusable lets it take focus and the Back key.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setFocusable(true);
    }

    /**
     * flag 2 shares to QQ on the calling thread. Any other flag is passed to ECardWeChatShareTask,
     * which runs on a new thread, so share() returns at once.
     */
    final void share(final IWXAPI api, final int flag) {
        // The link carries lawyerId from the intent extra; if the extra is missing, the text null
        // ends up in it.
        final String url = "http://wx.legalapp.example/lawyer/detail.do?lawyerId="
                + lawyerId;
        final String title = "我是" + lawyerDetail.getName() + "律师,我在法易通为您服务！";
        final String imageUrl = CommonUtils.getThumbnailUrl(lawyerDetail.getPhoto());
        if (flag == 2) {
            shareToQQ(url, title, "与你共同构建一个诚信、透明、便捷、共赢的移动在线法律服务平台。", imageUrl);
        } else {
            new Thread(new ECardWeChatShareTask(this, url, title, imageUrl, flag, api))
                    .start();
        }
    }

    private void shareToQQ(String url, String title, String summary, String imageUrl) {
    	Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("title", title);
        params.putString("imageUrl", imageUrl);
        params.putString("summary", summary);
        params.putString("appName", "法易通普通版YOUR_QQ_APP_ID");
        // The Tencent SDK reports the outcome to ECardQQListener; onActivityResult forwards
        // activity results to shareApi for this.
        shareApi.shareToQQ(this, params, new ECardQQListener(this));
    }

    private void initData() {
    	// requestQueue must be set before requestLawyerDetail, which adds to it.
    	this.requestQueue = ImageLoader.getInstance().getRequestQueue(context);
    	lawyerDetail = new LawyerDetailVO(); // 根据id查询律师
        requestLawyerDetail();
    }

    private void initViews() {
        anchorImage = (ImageView) findViewById(R.id.anchor);
        scrollView = (ScrollView) findViewById(R.id.sv_card);
        moreRecentButton = (TextView) findViewById(R.id.tv_more_recent);
        levelText = (TextView) findViewById(R.id.lv_level);
        genericText = (TextView) findViewById(R.id.tv);
        educationText = (TextView) findViewById(R.id.tv_personal_education);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        nameText = (TextView) findViewById(R.id.tv_name);
        flagsText = (TextView) findViewById(R.id.tv_flags);
        evaluationText = (TextView) findViewById(R.id.tv_evaluation_number);
        caseNumText = (TextView) findViewById(R.id.tv_case_number);
        contactText = (TextView) findViewById(R.id.tv_contact_number);
        cardNoText = (TextView) findViewById(R.id.lawyer_card_no);
        officeText = (TextView) findViewById(R.id.lawyer_office);
        officeAddressText = (TextView) findViewById(R.id.lawyer_office_address);
        officeTelText = (TextView) findViewById(R.id.lawyer_office_tel);
        timeCountText = (TextView) findViewById(R.id.lawyer_time_count);

        resumeText = (TextView) findViewById(R.id.tv_personal_resume);
        ratingBar = (RatingBar) findViewById(R.id.rb_stars);
        mainProjectText = (TextView) findViewById(R.id.tv_main_project);
        mottoText = (TextView) findViewById(R.id.tv_personal_moto);
        recentCaseList = (ScrollListView)findViewById(R.id.lv_recent_case);
        // levelText is hidden from the start, although bindLawyer still sets its text.
        levelText.setVisibility(View.GONE);
    }

    private void bindListeners() {
        recentCaseList.setOnItemClickListener(new ECardEmptyItemListener(this));
        moreRecentButton.setOnClickListener(new RecentCaseClickListener(this)); // 查看更多
        officeTelText.setOnClickListener(new ECardCallLawyerClickListener(this)); // 打电话给律师
    }

    /**
     * Sends the current user id and lawyerId; lawyerId is null if the extra was missing.
     */
    private void requestLawyerDetail() {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        LawyerDetailRequest request = new LawyerDetailRequest();
        request.setUserId(prefs.userId().get() + "");
        request.setLawyerId(lawyerId);
        JsonRequest<LawyerDetailResponse> jsonRequest = new JsonRequest<LawyerDetailResponse>(
        		"lawyer.detail",
        		request, LawyerDetailResponse.class,
                new LawyerDetailListener(this, dialog),
                new LawyerDetailErrorListener(this, dialog));
        requestQueue.add(jsonRequest);
    }

    protected void bindLawyer(LawyerDetailVO lawyer) {
    	// Picasso loads the photo asynchronously and shows the no-portrait drawable while it
    	// loads.
    	com.squareup.picasso.Picasso.with(this.context)
    		.load(CommonUtils.defaultPicUrl(lawyer.getPhoto()))
    		.placeholder(R.drawable.icon_no_portrait)
    		.into(this.headerImage);
    	this.nameText.setText(lawyer.getName() + " " + lawyer.getLawyerPlace());
        this.levelText.setText("LV." + LevelFormatter.getLevelName(lawyer.getLevel()));
        this.flagsText.setText("业务领域:" + lawyer.getLawyerTagsStr());
        this.evaluationText.setText("用户评价:" + lawyer.getCommentNum() + "个评价");
        // getStarLevel() must not return null, since floatValue() is called on it.
        this.ratingBar.setRating(lawyer.getStarLevel().floatValue());
        this.contactText.setText("服务人次:" + lawyer.getReplyNum() + "人次");
        this.cardNoText.setText("执业证号:" + lawyer.getLawyerCardNo());
        this.officeText.setText("执业机构:" + lawyer.getLawyerOffice());
    	this.officeAddressText.setText("办公地址:" + lawyer.getLawyerOfficeAddress());
    	this.officeTelText.setText("办公电话:" + lawyer.getLawyerOfficeTel());
        // formatWorkYears turns the start time into whole years, or an empty string if there is
        // none.
        this.timeCountText.setText("从业年限:" + formatWorkYears(lawyer.getLawyerStartTime()));
        this.educationText.setText("教育背景:" + lawyer.getEducationBackground());
        this.resumeText.setText(lawyer.getIntroduction());
        this.mainProjectText.setText(lawyer.getMainProject());
        this.mottoText.setText(lawyer.getMotto());
        // getRecentCase() must not be null. "More" is hidden when there are at most 2 cases.
        if (lawyer.getRecentCase().size() <= 2) {
            moreRecentButton.setVisibility(View.GONE);
        }

        // Lists the first two cases; "More" stays visible when there are more.
        List<RecentCase> list = new ArrayList<RecentCase>();
		if(lawyer.getRecentCase().size() > 0){
			list.add(lawyer.getRecentCase().get(0));
		}
		if(lawyer.getRecentCase().size() > 1){
			list.add(lawyer.getRecentCase().get(1));
		}
		// The adapter holds at most the first two cases.
		this.recentCaseAdapter = new RecentCaseAdapter(list, context);
		this.recentCaseList.setAdapter(this.recentCaseAdapter);
		System.out.println("childcunt = " + this.recentCaseAdapter.getCount());
		// Sets the list's height to the sum of its rows so that it shows every row at full size.
		// Each row is measured with unspecified specs and adds one divider height; two 120 px rows
		// with a 1 px divider give 242.
		int totalHeight = 0;
	    for (int i = 0, len = this.recentCaseAdapter.getCount(); i < len; i++) {
	        View listItem = this.recentCaseAdapter.getView(i, null, this.recentCaseList);
	        listItem.measure(0, 0); // 计算子项View 的宽高
	        totalHeight += listItem.getMeasuredHeight() + this.recentCaseList.getDividerHeight(); // 统计所有子项的总高度
	    }

	    ViewGroup.LayoutParams params = this.recentCaseList.getLayoutParams();
	    params.height = totalHeight  ;
	    this.recentCaseList.setLayoutParams(params);
        // Scrolls the card back to the top after the content has changed size.
        scrollView.scrollTo(0, 0);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shareApi is null until initShareMenu runs in onCreate.
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardView = LinearLayout.inflate(context, R.layout.activity_ecard_2, null);
        setContentView(R.layout.activity_ecard_2);
        // Read before initData, whose request sends it.
        lawyerId = getIntent().getStringExtra("lawyer_id");
        initViews();
        initData();
        bindListeners();
        LuximApplication.getInstance().addActivity(this);
        // The popup is built during onCreate, before the options menu can open it.
        initShareMenu();
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_wx, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
    	DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		float density = metric.density;
		int width = anchorImage.getWidth();
		int height = anchorImage.getHeight();
		// The offsets move the popup from below-left of the anchor to its top-right corner. For a
		// 48x48 anchor, x moves 48 right and y moves 48 up, so the popup's top-left meets the
		// anchor's top-right.
		sharePopup.showAsDropDown(anchorImage, width, -height);
        // Any menu item opens the popup; the selection is still passed on to the superclass.
        return super.onMenuItemSelected(featureId, item);
    }
}
