/*
 * Asks for confirmation before a phone call by building a two-button alert on the activity's
 * context, with the dial and close listeners each given this listener.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

class AboutUsCallListener implements View.OnClickListener{
	final AboutUsActivity aboutUsActivity;
	AboutUsCallListener(AboutUsActivity aboutUsActivity){
		this.aboutUsActivity=aboutUsActivity;
	}
	@Override
	public void onClick(View v) {
		
		AlertDialog.Builder builder=new AlertDialog.Builder(aboutUsActivity.context);
		builder.setMessage("是否拨打电话：55501234");
		builder.setNegativeButton("拨打", new AboutUsDialClickListener(this));
		builder.setPositiveButton("取消", new CloseDialogListener(this));
		builder.create().show();
		
	}
	
}
