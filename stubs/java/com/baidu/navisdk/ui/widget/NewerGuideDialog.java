// Stand-in for the navigation SDK's first-use guide dialog: a plain dialog.
package com.baidu.navisdk.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class NewerGuideDialog extends Dialog {

	public NewerGuideDialog(Context context) {
		super(context);
	}
}
