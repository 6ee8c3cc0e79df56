/*
 * Click listener with an empty handler; clicks on its view do nothing and the activity is not
 * read.
 */
package com.cyvonix.im.legal;

import android.view.View;

class EcardNewEmptyClickListener implements View.OnClickListener {
	final EcardNewActivity activity;
	
		EcardNewEmptyClickListener(EcardNewActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
		}
		
	}
