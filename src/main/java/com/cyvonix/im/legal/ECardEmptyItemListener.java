/*
 * Item click listener with an empty handler, so clicks on its list have no effect; the activity
 * reference is never read.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

class ECardEmptyItemListener implements AdapterView.OnItemClickListener {
	final ECardActivity activity;
	
	ECardEmptyItemListener(ECardActivity activity) {
		this.activity=activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
