/*
 * Opens the map screen for the question shown in the activity, passing the latitude and longitude
 * read from the question at click time.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
	final QuestionInfoActivity activity;

	MapClickListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MapActivity.class);
		intent.putExtra("latitude", activity.question.getLatValue());
		intent.putExtra("longitude", activity.question.getLongValue());
		activity.startActivity(intent);
	}
}
