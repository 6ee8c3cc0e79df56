/*
 * Comment action of the popup built by PraiseClickListener: it closes that popup first, then opens
 * the evaluations screen for the tapped answer, reaching context and activity through the parent's
 * adapter.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyvonix.im.legal.json.AnswerVO;

class EvaluationClickListener implements View.OnClickListener{
		
		final PraiseClickListener parent;

		EvaluationClickListener(PraiseClickListener parent, PopupWindow popupWindow, AnswerVO answer){
			this.parent = parent;
			this.popup = popupWindow;
			this.answer = answer;
		}
		private final PopupWindow popup;

		private final AnswerVO answer;

		@Override
		public void onClick(View v) {
			// 关闭popoWindow; 进入评论界面
			popup.dismiss();
			Intent intent = new Intent(parent.adapter.context, EvaluationsActivity.class);
			// The whole answer object is sent as the "answer_bean" extra, so AnswerVO has to fit
			// one of Intent's object putExtra overloads.
			intent.putExtra("answer_bean", answer);
			parent.adapter.activity.startActivity(intent);
		}
};
