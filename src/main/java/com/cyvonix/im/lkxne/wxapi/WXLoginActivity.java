/*
 * Shows a login screen whose button sends a WeChat authorization request through
 * WxLoginClickListener, which reads the wxApi field set here. On each resume it loads the image
 * URL passed as the img extra, if any, into the message view with Picasso.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXLoginActivity extends Activity {

	private Button loginButton;
	private ImageView messageImage;
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_login);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		loginButton = (Button) findViewById(R.id.login);
		messageImage = (ImageView) findViewById(R.id.message);
		loginButton.setOnClickListener(new WxLoginClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		String pictureUrl = getIntent().getStringExtra("img");
		// Loading is skipped when CommonUtils.isEmpty reports the extra as empty.
		if (!CommonUtils.isEmpty(pictureUrl)) {
			Picasso.with(this).load(getIntent().getStringExtra("img")).into(messageImage);
		}
	}
}
