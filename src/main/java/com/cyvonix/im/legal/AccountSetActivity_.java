/*
 * Extends AccountSetActivity with AndroidAnnotations wiring: it finds the views, attaches click
 * listeners and moves uploadAndSave onto BackgroundExecutor. During onCreate, helper is made the
 * current notifier so this activity registers as its listener. Every setContentView variant then
 * calls helper.notifyViewChanged, which reaches onViewChanged. onViewChanged binds the parent's
 * fields, sets each listener and ends with refreshViews, so the screen fills from prefs as soon as
 * the layout is set.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountSetActivity_ extends AccountSetActivity implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	private void initAnnotations(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier it replaces, which is restored after super.onCreate
		// so the registration in initAnnotations lands on helper.
		OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(helper);
		initAnnotations(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousValue);
		// The layout is set only after super.onCreate because refreshViews, reached through
		// onViewChanged, uses the imageLoader and requestQueue that the parent's onCreate
		// prepares.
		setContentView(R.layout.activity_setting_account);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		helper.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		emailView = (TextView) hasViews.findViewById(R.id.tv_email);
		addressLayout = (LinearLayout) hasViews.findViewById(R.id.chang_address);
		nicknameView = (TextView) hasViews.findViewById(R.id.nickname);
		nicknameLayout = (LinearLayout) hasViews.findViewById(R.id.chang_nickname);
		netHeaderImage = (ImageView) hasViews.findViewById(R.id.net_header_img);
		localHeaderImage = (ImageView) hasViews.findViewById(R.id.local_header_img);
		emailLayout = (LinearLayout) hasViews.findViewById(R.id.change_email);
		headerLayout = (LinearLayout) hasViews.findViewById(R.id.chang_header);
		trueNameLayout = (LinearLayout) hasViews.findViewById(R.id.chang_true_name);
		trueNameView = (TextView) hasViews.findViewById(R.id.true_name);
		saveButton = (Button) hasViews.findViewById(R.id.save_info);
		addressView = (TextView) hasViews.findViewById(R.id.address);

		// Each listener is attached only when its view exists in the current layout, so a layout
		// without a row leaves that field null instead of failing.
		if (headerLayout != null) {
			headerLayout.setOnClickListener(new AccountSetPhotoPopupClickListener(this));
		}
		if (localHeaderImage != null) {
			localHeaderImage.setOnClickListener(new AccountSetHeaderClickListener(this));
		}
		if (nicknameLayout != null) {
			nicknameLayout.setOnClickListener(new AccountSetNicknameClickListener(this));
		}
		if (addressLayout != null) {
			addressLayout.setOnClickListener(new AccountSetAddressClickListener(this));
		}
		if (emailLayout != null) {
			emailLayout.setOnClickListener(new AccountSetEmailClickListener(this));
		}
		if (netHeaderImage != null) {
			netHeaderImage.setOnClickListener(new AccountSetGalleryClickListener(this));
		}
		if (trueNameLayout != null) {
			trueNameLayout.setOnClickListener(new AccountSetTrueNameClickListener(this));
		}
		if (saveButton != null) {
			saveButton.setOnClickListener(new AccountSetSaveClickListener(this));
		}

		// Runs last because it writes into the views just found and creates loadingDialog.
		refreshViews();
	}

	@Override
	public void uploadAndSave() {
		// runs the upload off the main thread
		BackgroundExecutor.execute(new AccountSetBackgroundTask(this, "", 0, ""));
	}

	/**
	 * Reaches the parent's synchronous uploadAndSave, which the override above no longer calls
	 * directly.
	 */
	void runBackgroundTask() {
		super.uploadAndSave();
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
}
