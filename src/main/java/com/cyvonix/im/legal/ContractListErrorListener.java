/*
 * Same error handling as CommentsErrorListener, built for a ContractListActivity: dismiss the
 * dialog, then toast the error message.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * 加载合同列表失败，同我的评价
 */
class ContractListErrorListener extends CommentsErrorListener {

	ContractListErrorListener(ContractListActivity activity, LoadingDialog dialog) {
		super(activity, dialog);
	}
}
