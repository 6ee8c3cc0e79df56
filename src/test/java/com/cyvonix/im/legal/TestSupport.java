package com.cyvonix.im.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;


/** Shared steps of the app's tests: waiting for replies, following screens. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Runs the main looper until the condition holds (network replies arrive on other threads). */
	public static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				shadowOf(Looper.getMainLooper()).idle();
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the next started activity, checks its class and brings it up as the user sees it. */
	public static <T extends Activity> T next(Class<T> type) {
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** The first shown view with this id under root (pages of a pager share ids). */
	public static View visible(View root, int id) {
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = visible(group.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static View shown(Activity activity, int id) {
		View view = visible(activity.getWindow().getDecorView(), id);
		assertNotNull("no shown view " + activity.getResources().getResourceEntryName(id), view);
		return view;
	}
}
