// Stand-in for the navigation SDK's resource loader: the SDK's resources are the app's here; the host hands
// them over with init(context) before building the guidance views.
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {

	private static Resources resources;

	public static void init(Context context) {
		resources = context.getResources();
	}

	public static Resources getResources() {
		return resources;
	}

	public static View inflate(Activity activity, int layoutId, ViewGroup root) {
		return activity.getLayoutInflater().inflate(layoutId, root);
	}

	public static Animation loadAnimation(Context context, int animId) {
		return AnimationUtils.loadAnimation(context, animId);
	}
}
