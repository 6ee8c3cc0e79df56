/*
 * Click handler that builds a confirmation dialog showing the lawyer's office phone, with "拨打" on
 * the negative button and "取消" on the positive one.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

class ECardCallLawyerClickListener implements View.OnClickListener {
	final ECardActivity activity;
	
		ECardCallLawyerClickListener(ECardActivity activity) {
			this.activity=activity;
		}
		
		@Override
		public void onClick(View v) {
			    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			    builder.setMessage("是否拨打电话:"+activity.lawyerDetail.getLawyerOfficeTel()+" ?")
			    	   .setNegativeButton("拨打", new DialPhoneClickListener(this))
			           .setPositiveButton("取消", new CancelCallClickListener(this));
			    // The dialog is shown only when the office phone is non-empty; for an empty number
			    // the click shows nothing.
			    if(!CommonUtils.isEmpty(activity.lawyerDetail.getLawyerOfficeTel()))
				    builder.create().show();
		}
		
	}
