package com.cyvonix.im.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.sun.net.httpserver.HttpHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.ApiMethod;
import server.BackendServer;
import server.Log;
import server.Store;

/** Shared steps of the app's tests: waiting for replies, following screens, the phone's content, logged-in users. */
public final class TestSupport {

	private static int seq;
	private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<Activity, ActivityController<?>>();

	private TestSupport() {
	}

	/** Runs the main looper until the condition holds (network replies arrive on other threads). */
	public static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				idle();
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

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the next started activity, checks its class and brings it up as the user sees it. */
	public static <T extends Activity> T next(Class<T> type) {
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
		CONTROLLERS.put(controller.get(), controller);
		return controller.get();
	}

	/** next, for a screen that moves on a while after an answer (the splash screen waits 2 s). */
	public static <T extends Activity> T nextAfterDelay(Class<T> type) {
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
			return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
		});
		return next(type);
	}

	/** Destroys a screen that next brought up and that has finished, as the system does. */
	public static void destroy(Activity activity) {
		assertTrue(activity.isFinishing());
		CONTROLLERS.remove(activity).pause().stop().destroy();
	}

	/** Whether anything still watches the phone's SMS. */
	public static boolean smsWatched() {
		return !shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentObservers(Uri.parse("content://sms")).isEmpty();
	}

	/** Taps the view and follows to the screen it opens. */
	public static <T extends Activity> T opens(View view, Class<T> type) {
		view.performClick();
		return next(type);
	}

	/** Starts a screen by its intent, with string extras given as name, value pairs. */
	public static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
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

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/** Clicks a dialog button; its listener runs from the main looper. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** The text of view id in each row the list's adapter gives. */
	public static List<String> texts(AbsListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return out;
	}

	/** The row the list shows at a flat position, scrolled into view. */
	public static View row(AbsListView list, int position) {
		list.setSelection(position);
		idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The shown header row of group g. */
	public static View group(ExpandableListView list, int g) {
		return row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)));
	}

	/** What the list reports when scrolled to its last row. */
	public static void scrolledToEnd(SwipeRefreshLayout refresh, AbsListView list) {
		refresh.onScroll(list, list.getCount() - list.getChildCount(), list.getChildCount(), list.getCount());
	}

	/** A pull-down gesture; Robolectric runs no view animation, so its end is called as the widget would. */
	public static void pull(SwipeRefreshLayout refresh) {
		long t = SystemClock.uptimeMillis();
		int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
		for (int[] m : moves) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
		}
		assertTrue(refresh.isRefreshing());
		((Animation.AnimationListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onAnimationEnd(null);
	}

	/** Runs the steps while the backend replacement answers this path with the handler (a server that is down). */
	public static void whileServed(String path, HttpHandler handler, Runnable steps) {
		whileReplaced("PATHS", path, handler, steps);
	}

	/** Runs the steps while the backend replacement answers this API method with m (a refusal, a failure). */
	public static void whileAnswered(String method, ApiMethod m, Runnable steps) {
		whileReplaced("METHODS", method, m, steps);
	}

	private static <T> void whileReplaced(String table, String key, T value, Runnable steps) {
		Map<String, T> handlers = ReflectionHelpers.getStaticField(BackendServer.class, table);
		T up = handlers.put(key, value);
		try {
			steps.run();
		} finally {
			handlers.put(key, up);
		}
	}

	/** The installed app's version, as the package manager reports it. */
	public static void installedVersion(String version) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
	}

	/** A page of the backend replacement's web hosts. */
	public static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The phone's content under one authority (its SMS, its album): rows in arrival order, newest first for "date desc". */
	public static class Phone extends ContentProvider {
		public final List<String> rows = new ArrayList<String>();

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"body", MediaStore.Images.Media.DATA});
			for (int i = 0; i < rows.size(); i++) {
				String row = rows.get("date desc".equals(order) ? rows.size() - 1 - i : i);
				cursor.addRow(new Object[] {row, row});
			}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Waits for the code the server texted to this phone and lets it arrive as the newest SMS; returns the code. */
	public static String receiveSms(String phone) {
		String prefix = "SMS to " + phone + ": ";
		String[] line = new String[1];
		waitUntil(() -> (line[0] = Log.lines().stream().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).orElse(null)) != null);
		String code = line[0].substring(prefix.length());
		Phone inbox = Robolectric.setupContentProvider(Phone.class, "sms");
		inbox.rows.add("【银行】您的动态密码 4321");
		inbox.rows.add("【律客行】您的验证码是" + code + "，90秒内有效");
		RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		idle();
		return code;
	}

	/** The device's position as the location stand-in reports it. */
	public static void position() {
		String[][] position = {{"latitude", "31.2304"}, {"longitude", "121.4737"}, {"address", "上海市黄浦区人民大道200号"},
				{"province", "上海市"}, {"city", "上海市"}, {"district", "黄浦区"}};
		for (String[] p : position) {
			System.setProperty("baidu.location." + p[0], p[1]);
		}
	}

	/** A phone number no user (nor XMPP account, kept between runs) has had. */
	public static String freshPhone() {
		return String.format("1%010d", (System.currentTimeMillis() / 10 + seq++) % 10000000000L);
	}

	/** A new user stored on the server: fresh phone, password 123456. */
	public static JSONObject newUser() {
		int id = Store.nextId("users");
		return Store.add("users", new JSONObject().fluentPut("id", id).fluentPut("phone", freshPhone()).fluentPut("password", "123456")
				.fluentPut("userName", "u" + id).fluentPut("trueName", "王五").fluentPut("email", "u" + id + "@mail.example")
				.fluentPut("photo", "").fluentPut("userType", "1"));
	}

	/** The preferences exactly as a phone login of this server user writes them. */
	public static JSONObject loggedIn(JSONObject u) {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().phone().put(u.getString("phone")).userId().put(u.getIntValue("id"))
				.photo().put(u.getString("photo")).userName().put(u.getString("userName")).email().put(u.getString("email"))
				.trueName().put(u.getString("trueName")).account().put(u.getString("phone")).loginType().put("phone")
				.password().put(u.getString("password")).apply();
		return u;
	}

	/** Logged in as a seeded user. */
	public static JSONObject loggedIn(int id) {
		return loggedIn(Store.find("users", "id", id));
	}

	/** Types the account and password on the login screen and taps 登录. */
	public static void logIn(LoginActivity2 login, String phone, String password) {
		type(login, R.id.account, phone);
		type(login, R.id.pwd, password);
		login.findViewById(R.id.login).performClick();
	}
}
