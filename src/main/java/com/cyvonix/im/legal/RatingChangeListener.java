/*
 * Stores every rating bar change in the evaluation activity's starLevel, including changes made in
 * code, since fromUser is not checked.
 */
package com.cyvonix.im.legal;

import android.widget.RatingBar;

/**
 * 记下用户选的星级
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final ReplyEvaluationActivity activity;

	RatingChangeListener(ReplyEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.starLevel = rating;
	}
}
