/*
 * Item click handler that starts GalleryActivity, with the tapped row's position passed as the
 * "position" extra; the intent is built from activity.context and launched through
 * activity.startActivity.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击已选图片，从该张开始预览
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final AskQuestionActivity activity;

	GalleryItemClickListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, GalleryActivity.class);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
