/*
 * Shows a small popup beside an answer's praise area with two actions: praise, handled by
 * PraiseConfirmListener, and comment, handled by EvaluationClickListener. Each click builds a
 * fresh popup and fresh listeners, and hands them the same answer and the popup so either action
 * can close it. The praise listener also gets the agree-count view.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvonix.im.legal.json.AnswerVO;

class PraiseClickListener implements View.OnClickListener{
		
		final QuestionDetailAdapter adapter;

		PraiseClickListener(QuestionDetailAdapter adapter, AnswerVO answer, TextView tvEva){

			this.adapter = adapter;
			this.answer = answer;
			this.praiseCountView = tvEva;
		}
		
		private final AnswerVO answer;

		private final TextView praiseCountView;
			@Override
			public void onClick(View v) {
				View view = LinearLayout.inflate(adapter.context, R.layout.pop_praise, null);
				ImageView praise = (ImageView) view.findViewById(R.id.praise);
				ImageView evaluation = (ImageView) view.findViewById(R.id.comment);
				
				final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Outside-touchable together with a background drawable lets a touch outside the
				// popup close it.
				popupWindow.setOutsideTouchable(true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				
				// The adapter's context is cast to Activity to read the display metrics, so the
				// adapter must be given an Activity context.
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) adapter.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				float density = dm.density;
				
				// The offsets are 85 and 32 density-independent pixels, moving left and up from
				// the anchor. At density 2.0 this gives xoff -170 and yoff -64 pixels.
				int xoff = -(int) (85 * density);
				int yoff = -(int) (32 * density);
				popupWindow.showAsDropDown(v, xoff, yoff);
				
				praise.setOnClickListener(new PraiseConfirmListener(this, answer, praiseCountView, popupWindow));

				evaluation.setOnClickListener(new EvaluationClickListener(this, popupWindow, answer));
			}
		};
