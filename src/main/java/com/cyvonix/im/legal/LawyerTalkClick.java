/*
 * Opens AskQuestionActivity for one lawyer, passing the name and the id, turned into a String, as
 * extras, and starts it from the adapter's context.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class LawyerTalkClick implements View.OnClickListener {

	final LawyerListAdapter adapter;
	private final LawyerVO lawyer;

	LawyerTalkClick(final LawyerListAdapter adapter, final LawyerVO lawyer) {
		this.adapter = adapter;
		this.lawyer = lawyer;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.context, AskQuestionActivity.class);
		it.putExtra("lawyer_name", lawyer.getName());
		it.putExtra("lawyer_id", lawyer.getLawyerId() + "");
		adapter.context.startActivity(it);
	}

}
