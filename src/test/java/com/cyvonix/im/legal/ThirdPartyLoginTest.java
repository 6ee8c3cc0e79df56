/*
 * Tests WeChat and QQ sign-in from the login screen, with the SDK answers set through wx.test and
 * qq.test system properties that the test application clears before each test. A bound openid
 * reaches the main screen directly; a new one goes to BindThreeActivity, where receiveCode
 * requests an SMS code, receiveSms puts it in the phone's inbox and the screen fills it in, and
 * bindPhone submits, follows to the main screen and destroys the bind screen. Refusals and
 * failures come from swapping a backend API method with whileAnswered, which puts the original
 * back afterwards.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.destroy;
import static com.cyvonix.im.legal.TestSupport.freshPhone;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.nextAfterDelay;
import static com.cyvonix.im.legal.TestSupport.receiveSms;
import static com.cyvonix.im.legal.TestSupport.smsWatched;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static com.cyvonix.im.legal.TestSupport.whileAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.share.WXUserInfo;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.cyvonix.im.lkxne.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import server.ApiError;
import server.Log;
import server.Store;

/** WeChat and QQ sign-in: a bound account reaches the main screen, a new one binds a phone first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

	private static String name(MainActivity main) {
		return text(main, R.id.name);
	}

	private static UserPrefs prefs() {
		return UserPrefs.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Taps the WeChat or QQ button of the login screen. */
	private static void tap(int button) {
		// A fresh login screen each time, so a tap does not depend on an earlier screen's state.
		start(LoginActivity2.class).findViewById(button).performClick();
	}

	/** Phone, "get code" (countdown), the SMS arrives and fills the code in. */
	private static void receiveCode(BindThreeActivity bind, String phone) {
		type(bind, R.id.phone, phone);
		Button get = (Button) bind.findViewById(R.id.get_auth_code);
		get.performClick();
		// The code request goes over the network, so the success toast is awaited; the button is
		// then disabled and shows a seconds countdown.
		waitUntil(() -> "请求成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(get.isEnabled());
		assertTrue(get.getText().toString().matches("\\d+秒"));
		// receiveSms waits for the server's log line for this phone, then adds the code as the
		// newest SMS after an unrelated bank message; auth_code matching it shows the screen
		// picked the right message.
		String code = receiveSms(phone);
		waitUntil(() -> text(bind, R.id.auth_code).equals(code));
	}

	private static MainActivity bindPhone(BindThreeActivity bind, String phone) {
		receiveCode(bind, phone);
		bind.findViewById(R.id.wx_login).performClick();
		MainActivity main = next(MainActivity.class);
		// destroy pauses, stops and destroys the finished bind screen; smsWatched being false then
		// shows its SMS observer was unregistered with it.
		destroy(bind);
		assertFalse(smsWatched());
		return main;
	}

	@Test
	public void wechatBoundAccountSignsInAndNextLaunchSignsInFromSplash() throws Exception {
		// This openid belongs to seeded user 2, lina, so no binding step appears.
		System.setProperty("wx.test.openid", "wx_openid_lina");
		tap(R.id.wx);
		// WeChat's answer passes through WXEntryActivity, which then starts the main screen.
		next(WXEntryActivity.class);
		MainActivity main = next(MainActivity.class);
		assertEquals("lina", name(main));
		assertEquals(2, (int) prefs().userId().get());
		assertEquals("wx", prefs().loginType().get());
		assertEquals("wx_openid_lina", prefs().account().get());
		String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
		// Blanking the stored name means the name after the next launch must come from a new
		// WeChat sign-in; lastVersion is set to the installed version before that launch.
		prefs().edit().userName().put("").lastVersion().put(version).apply();
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals("lina", name(nextAfterDelay(MainActivity.class)));
	}

	@Test
	public void wechatNewAccountBindsAPhoneWithItsNicknameAndPhoto() {
		// nanoTime and freshPhone give an openid and phone no earlier run has used, so the account
		// is new and must bind a phone.
		String openId = "wx_" + System.nanoTime(), phone = freshPhone(), head = "http://upload.example/wx/head.png";
		System.setProperty("wx.test.openid", openId);
		System.setProperty("wx.test.nickname", "微信小明");
		System.setProperty("wx.test.headimgurl", head);
		tap(R.id.wx);
		next(WXEntryActivity.class);
		BindThreeActivity bind = next(BindThreeActivity.class);
		// The WeChat profile reaches the bind screen as the serialized bean extra.
		assertEquals("微信小明", ((WXUserInfo) bind.getIntent().getSerializableExtra("bean")).getNickname());
		MainActivity main = bindPhone(bind, phone);
		assertEquals("微信小明", name(main));
		JSONObject user = Store.find("users", "phone", phone);
		assertEquals(head, user.getString("photo"));
		// The openid's link row must point at the id of the user created for the bound phone.
		assertEquals(user.get("id"), Store.find("thirdPartyAccounts", "thirdPartyAccount", openId).get("userId"));
		assertEquals("wx", prefs().loginType().get());
		assertEquals(openId, prefs().account().get());
		assertEquals(user.getIntValue("id"), (int) prefs().userId().get());
	}

	@Test
	public void qqBoundAndNewAccounts() {
		// what sign-in and binding print leaves out the server's answers, with the user's data
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to an autoflushing buffer during both sign-ins and is restored in finally
		// even if a check fails, so everything printed can be searched afterwards.
		System.setOut(new PrintStream(printed, true));
		try {
			qqAccounts();
		} finally {
			System.setOut(console);
		}
		// No printed text may hold a user object from the server's JSON answers.
		assertFalse(printed.toString().contains("\"user\":"));
	}

	private static void qqAccounts() {
		System.setProperty("qq.test.openid", "qq_openid_wangfang");
		tap(R.id.qq);
		assertEquals("wangfang", name(next(MainActivity.class)));
		assertEquals("qq", prefs().loginType().get());
		assertEquals("qq_openid_wangfang", prefs().account().get());

		// A fresh openid and phone with a nickname and figure URL send the second QQ sign-in to
		// the bind screen.
		String openId = "qq_" + System.nanoTime(), phone = freshPhone();
		System.setProperty("qq.test.openid", openId);
		System.setProperty("qq.test.nickname", "企鹅小红");
		System.setProperty("qq.test.figureurl", "http://upload.example/qq/100.png");
		tap(R.id.qq);
		assertEquals("企鹅小红", name(bindPhone(next(BindThreeActivity.class), phone)));
		JSONObject link = Store.find("thirdPartyAccounts", "thirdPartyAccount", openId);
		assertEquals("2", link.getString("thirdPartyAccountType"));
		assertEquals("http://upload.example/qq/100.png", Store.find("users", "id", link.get("userId")).getString("photo"));
		assertEquals("qq", prefs().loginType().get());
		assertEquals(openId, prefs().account().get());
	}

	@Test
	public void signInCancelledRefusedOrFailingIsReported() {
		// WeChat sign-in cancelled: the entry screen closes, no code goes to WeChat's token service
		int logged = Log.lines().size();
		tap(R.id.wx);
		// No wx.test.openid is set in this test, so the entry screen finishes at once, as on a
		// cancel.
		assertTrue(next(WXEntryActivity.class).isFinishing());
		assertFalse(Log.lines().subList(logged, Log.lines().size()).stream().anyMatch(l -> l.contains("/sns/oauth2/access_token")));

		// the server refuses the bound QQ account: the login screen says so
		System.setProperty("qq.test.openid", "qq_openid_wangfang");
		// The replaced method throws an ApiError with code 15; the login screen shows its message
		// after 登录失败：.
		whileAnswered("user.third_party_login", p -> {
			throw new ApiError("15", "账号已冻结");
		}, () -> {
			tap(R.id.qq);
			waitUntil(() -> "登录失败：账号已冻结".equals(ShadowToast.getTextOfLatestToast()));
		});

		// the server fails at the next launch's WeChat sign-in: the splash screen moves on to the login screen
		prefs().edit().userId().put(2).loginType().put("wx").account().put("wx_openid_lina").lastVersion().put("1.0").apply();
		whileAnswered("user.third_party_login", p -> {
			// A plain exception, not an ApiError, so the toast is only checked for its 登录失败
			// prefix.
			throw new IllegalStateException("down");
		}, () -> {
			Robolectric.buildActivity(SplashActivity.class).setup();
			next(LoginActivity2.class);
		});
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
	}

	@Test
	public void bindScreenRefusesMissingInputAndShowsTheServersMessage() {
		WXUserInfo info = new WXUserInfo();
		info.setOpenid("wx_" + System.nanoTime());
		// Built directly with a bean holding only an openid, skipping the sign-in screens.
		BindThreeActivity bind = Robolectric.buildActivity(BindThreeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BindThreeActivity.class).putExtra("bean", info)).setup().get();
		bind.findViewById(R.id.get_auth_code).performClick();
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		String phone = freshPhone();
		type(bind, R.id.phone, phone);
		bind.findViewById(R.id.wx_login).performClick();
		assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
		receiveCode(bind, phone);
		// Advancing the main looper 90 seconds runs the countdown out, which re-enables the button
		// with its original label.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		Button get = (Button) bind.findViewById(R.id.get_auth_code);
		assertTrue(get.isEnabled());
		assertEquals("获取验证码", get.getText().toString());
		// A code of 1 does not match the one sent, so the server refuses it and no link row is
		// stored for the openid.
		type(bind, R.id.auth_code, "1");
		bind.findViewById(R.id.wx_login).performClick();
		waitUntil(() -> "绑定失败:验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Store.find("thirdPartyAccounts", "thirdPartyAccount", info.getOpenid()));
	}
}
