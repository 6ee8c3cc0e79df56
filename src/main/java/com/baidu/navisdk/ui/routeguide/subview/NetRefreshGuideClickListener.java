/*
 * Click handler that sets the toolbar's netRefreshGuideLayout to GONE, so it also stops taking
 * layout space, and stores false under the sp_net_refresh_newbie_guide key through the
 * PreferenceHelper given at construction.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.util.common.PreferenceHelper;

/**
 * 新手引导“知道了”：收起引导并记住不再显示
 */
class NetRefreshGuideClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;
	final PreferenceHelper pref;

	NetRefreshGuideClickListener(RouteGuideToolbarView toolbar, PreferenceHelper pref) {
		this.toolbar = toolbar;
		this.pref = pref;
	}

	@Override
	public void onClick(View v) {
		toolbar.netRefreshGuideLayout.setVisibility(View.GONE);
		pref.putBoolean("sp_net_refresh_newbie_guide", false);
	}
}
