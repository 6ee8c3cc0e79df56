// Stand-in for the MaterialDesign library's ButtonFloat (not served by any registry):
// a small round floating button.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFloat extends Button {

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.getPaint().setColor(0xFF1E88E5);
		setBackgroundDrawable(circle);
		setTextColor(0xFFFFFFFF);
	}
}
