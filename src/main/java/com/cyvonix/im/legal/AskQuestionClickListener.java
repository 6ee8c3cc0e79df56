/*
 * Opens the ask-question screen for the lawyer held by the owning activity, passing that lawyer's
 * id and name as extras.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class AskQuestionClickListener implements View.OnClickListener {
	final EcardNewActivity activity;
	
		AskQuestionClickListener(EcardNewActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(activity.context,AskQuestionActivity.class);
			// The id goes through a StringBuilder, so it is stored as a String extra whatever the
			// field's type.
			intent.putExtra("lawyer_id",new StringBuilder().append(activity.lawyerId).toString());
			intent.putExtra("lawyer_name",activity.lawyerName);
			activity.startActivity(intent);
		}
		
	}
