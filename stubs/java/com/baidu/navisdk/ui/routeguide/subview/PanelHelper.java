// Stand-in for the navigation SDK's toolbar panel: one plain view that is shown, hidden and clicked.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class PanelHelper {

	private final View view;

	public PanelHelper(Context context, View parent) {
		view = new View(context);
	}

	public View getView() {
		return view;
	}

	public void setListener(View.OnClickListener listener) {
		view.setOnClickListener(listener);
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
	}

	public void hide() {
		view.setVisibility(View.INVISIBLE);
	}

	public void dismiss() {
		hide();
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void applyTheme(boolean day) {
	}
}
