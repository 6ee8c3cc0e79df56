/*
 * Shows the signed-in user's account name and email on the security centre screen and opens the
 * password change flow when that row is tapped. onCreate must set the layout before bindViews,
 * which looks up the views and fills them from prefs. bindListeners then relies on updatePwdLayout
 * already being bound.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.TitleActivity;

public class AccountSafeActivity extends TitleActivity {
	Context context = this;
	private TextView accountView;
	private TextView emailView;

	private LinearLayout updatePwdLayout;

	private void bindViews() {
		accountView = (TextView) findViewById(R.id.tv_account);
		emailView = (TextView) findViewById(R.id.tv_email);
		updatePwdLayout = (LinearLayout) findViewById(R.id.ll_update_pwd);
		// Account and email come from the preferences. They are read once, when the views bind.
		accountView.setText(prefs.account().get());
		emailView.setText(prefs.email().get());
	}

	private void bindListeners() {
		updatePwdLayout.setOnClickListener(new AccountSafeChangePwdClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_safe);
		setTitleText("安全中心");
		bindViews();
		bindListeners();
		LuximApplication.getInstance().addActivity(this);
	}
}
