// Part of the QQ Open SDK stand-in (the Tencent QQ SDK can't be had): hands a result to an IUiListener
// on the main thread, as the SDK's auth and API calls do.
package com.tencent.tauth;

import android.os.Handler;
import android.os.Looper;

public class UiCallback implements Runnable {

	private final IUiListener listener;
	private final Object result;
	private final UiError error;

	private UiCallback(IUiListener listener, Object result, UiError error) {
		this.listener = listener;
		this.result = result;
		this.error = error;
	}

	/** onComplete(result) if there is one, else onError(error), else onCancel() */
	public static void post(IUiListener listener, Object result, UiError error) {
		new Handler(Looper.getMainLooper()).post(new UiCallback(listener, result, error));
	}

	public void run() {
		if (result != null) listener.onComplete(result);
		else if (error != null) listener.onError(error);
		else listener.onCancel();
	}
}
