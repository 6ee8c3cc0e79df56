/*
 * Opens a lawyer's card screen when the lawyer's photo in an answer row is tapped, passing the
 * lawyer id, name and photo as extras. Taps on answers whose regType is 2 do nothing, and answers
 * without a ready card show a toast instead.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.AnswerVO;

class CardClickListener implements View.OnClickListener{
		
		final QuestionDetailAdapter adapter;

		CardClickListener(QuestionDetailAdapter adapter, AnswerVO answer){
			this.adapter = adapter;
			this.answer = answer;
		}
		private final AnswerVO answer;

		@Override
		public void onClick(View v) {
			if (answer.getRegType() != 2) {
				if (answer.isShowCard()){
					Intent intent = new Intent(adapter.context, EcardNewActivity.class);
					// The id is turned into a String by concatenation, so the card screen gets it
					// as a String extra.
					intent.putExtra("lawyer_id", answer.getReplyLawyerId() + "");
					intent.putExtra("lawyer_name", answer.getLawyerName());
					intent.putExtra("photo", answer.getPhoto());
					adapter.activity.startActivity(intent);
				} else {
					adapter.activity.showToast("该律师的名片还在制作中...");
				}
			}
		}
};
