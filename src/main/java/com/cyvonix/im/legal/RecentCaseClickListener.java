/*
 * Opens the recent case list screen, passing the loaded lawyer's cases as a Serializable extra.
 * lawyerDetail must be set before this is clicked, and the list's runtime type must be
 * serializable for the cast to succeed.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class RecentCaseClickListener implements View.OnClickListener{
	final ECardActivity activity;
	
		RecentCaseClickListener(ECardActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(activity.context, RecentCaseListActivity.class);
			intent.putExtra("recent_case_list", (Serializable)activity.lawyerDetail.getRecentCase());
			activity.startActivity(intent);
		}
		
}
