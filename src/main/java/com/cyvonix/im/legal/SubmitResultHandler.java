/*
 * Handler for contract submit results, bound to the looper of the thread that creates it. A
 * message with what 0 carries the email in obj and shows a success dialog whose button ends the
 * activity.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class SubmitResultHandler extends Handler {
	final ContractWebActivity activity;
	
	SubmitResultHandler(ContractWebActivity activity) {
		this.activity=activity;
	}
	
	@Override
    public void dispatchMessage(Message msg) {
		// Overriding dispatchMessage rather than handleMessage means posted Runnables are not run;
		// codes other than 0 are ignored.
		switch (msg.what) {
		case 0:
			AlertDialog.Builder builder=new AlertDialog.Builder(activity.context);
			String email=(String) msg.obj;
			builder.setMessage("提交成功！您的合同已交给专业律师审核。之后我们会把合同发到邮箱"+email+",请注意查收。").setPositiveButton("好哒，谢谢！",new SubmitFinishListener(this));
	        builder.create().show();
			break;
		}
	}

}
