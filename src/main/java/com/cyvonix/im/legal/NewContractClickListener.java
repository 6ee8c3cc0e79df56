/*
 * Opens the contract template screen when the New button in the contract list's title bar is
 * tapped, using the list activity's context.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

/**
 * 我的合同标题栏的“新建”：打开合同模板选择
 */
class NewContractClickListener implements View.OnClickListener {
	final ContractListActivity activity;

	NewContractClickListener(ContractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, GenerateContractActivity_.class));
	}
}
