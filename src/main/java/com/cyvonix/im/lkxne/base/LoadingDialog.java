/*
 * Dialog that shows a looping animation on the loading_dialog layout.
 */
package com.cyvonix.im.lkxne.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.cyvonix.im.legal.R;

public class LoadingDialog extends Dialog {

	/**
	 * Kept so onCreate can reach the resources that hold the animation drawable.
	 */
	private Context context = null;
	private ImageView animView;

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
		animView = (ImageView) findViewById(R.id.iv_anim);
		// The cast assumes luxim_loading is defined as an animation-list; any other drawable type
		// throws ClassCastException.
		AnimationDrawable animationDrawable = (AnimationDrawable) context
				.getResources().getDrawable(R.drawable.luxim_loading);
		animView.setBackgroundDrawable(animationDrawable);
		// Without start() the first frame would stay static.
		animationDrawable.start();
	}
}
