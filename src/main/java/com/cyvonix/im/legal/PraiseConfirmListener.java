/*
 * Praise action of the popup: it queues the agree request through the adapter, passing the lawyer
 * id and the answer id as strings. It also passes the count view that a success response will
 * raise.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvonix.im.legal.json.AnswerVO;

class PraiseConfirmListener implements View.OnClickListener{
		
		final PraiseClickListener parent;

		PraiseConfirmListener(PraiseClickListener parent, AnswerVO answer, TextView tvEva, PopupWindow popupWindow){
			this.parent = parent;
			this.answer = answer;
			this.countView = tvEva;
			this.popup = popupWindow;
		}
		private final AnswerVO answer;

		private final TextView countView;

		private final PopupWindow popup;

		@Override
		public void onClick(View v) {
			// 提交赞
			parent.adapter.submitAgree(answer.getReplyLawyerId() + "", answer.getAnswerId() + "", countView);
			// The popup closes right after queuing and does not wait for the reply; the count
			// changes later, and only on success.
			popup.dismiss();
		}
};
