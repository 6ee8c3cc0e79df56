/*
 * An ExpandableListView that measures to the full height of all its rows, so it can sit inside a
 * ScrollView.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 展开全部内容高度的 ExpandableListView，可放在 ScrollView 中
 */
public class JacExpandableListView extends ExpandableListView {

	public JacExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a very large size makes the list lay out every row at full height.
		// The shift keeps that size inside the spec's value bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
