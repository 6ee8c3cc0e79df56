/*
 * Opens EcardNewActivity for one lawyer, passing the id, name and photo as extras, and starts it
 * from the adapter's context.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class LawyerCardClick implements View.OnClickListener {

	final LawyerListAdapter adapter;
	private final LawyerVO lawyer;

	LawyerCardClick(final LawyerListAdapter adapter, final LawyerVO lawyer) {
		this.adapter = adapter;
		this.lawyer = lawyer;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.context, EcardNewActivity.class);
		// Appending "" makes the id a String extra, so the receiver must read it as a string.
		it.putExtra("lawyer_id", lawyer.getLawyerId() + "");
		it.putExtra("lawyer_name", lawyer.getName());
		it.putExtra("photo", lawyer.getPhoto());
		adapter.context.startActivity(it);
	}

}
