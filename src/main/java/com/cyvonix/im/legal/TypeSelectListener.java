/*
 * Handles a pick in the question-type drawer of AskQuestionActivity by storing the chosen type and
 * closing the drawer.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

import com.cyvonix.im.legal.json.TypeCode;

/**
 * 抽屉中选择问题类型，第0项"取消"只关闭抽屉
 */
class TypeSelectListener implements AdapterView.OnItemClickListener {
	final AskQuestionActivity activity;

	TypeSelectListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the cancel row, so only later positions read typeCodes, and typeCodes must
		// line up index for index with the drawer rows.
		if (position > 0) {
			TypeCode type = activity.typeCodes.get(position);
			// These fields are static, so the choice is shared by every AskQuestionActivity
			// instance.
			AskQuestionActivity.questionType = type.getTypeName();
			AskQuestionActivity.typeCode = type.getTypeCode();
			activity.typeButton.setText(type.getTypeName());
		}
		// The drawer closes on every pick, cancel included.
		activity.drawerLayout.closeDrawer(activity.typeLayout);
	}
}
