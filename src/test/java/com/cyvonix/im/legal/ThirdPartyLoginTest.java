package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.share.WXUserInfo;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.cyvonix.im.lkxne.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Log;
import server.Store;

/** WeChat and QQ sign-in: a bound account reaches the main screen, a new one binds a phone first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

	/** The phone's SMS store: its newest message is body. */
	public static class SmsProvider extends ContentProvider {
		static String body;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"body"});
			cursor.addRow(new Object[] {body});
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

	@After
	public void signOutOfTheStandIns() {
		for (String p : new String[] {"wx.test.openid", "wx.test.nickname", "wx.test.headimgurl", "qq.test.openid", "qq.test.nickname", "qq.test.figureurl"}) {
			System.clearProperty(p);
		}
	}

	private static String freshPhone() {
		return "139" + String.format("%08d", System.nanoTime() % 100000000L);
	}

	private static String name(MainActivity main) {
		return ((TextView) main.findViewById(R.id.name)).getText().toString();
	}

	private static UserPrefs prefs() {
		return UserPrefs.getInstance(RuntimeEnvironment.getApplication());
	}

	private static LoginActivity2 tap(int button) {
		LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
		login.findViewById(button).performClick();
		return login;
	}

	/** The code the server texted to the phone. */
	private static String smsCode(String phone) {
		String code = null;
		for (String line : Log.lines()) {
			if (line.startsWith("SMS to " + phone + ": ")) {
				code = line.substring(line.lastIndexOf(' ') + 1);
			}
		}
		return code;
	}

	/** Phone, "get code" (countdown), the SMS arrives and fills the code in. */
	private static void receiveCode(BindThreeActivity bind, String phone) {
		((EditText) bind.findViewById(R.id.phone)).setText(phone);
		Button get = (Button) bind.findViewById(R.id.get_auth_code);
		get.performClick();
		waitUntil(() -> "请求成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(get.isEnabled());
		assertTrue(get.getText().toString().matches("\\d+秒"));
		Robolectric.setupContentProvider(SmsProvider.class, "sms");
		SmsProvider.body = "【律客行】您的验证码是" + smsCode(phone) + "，请在90秒内输入";
		bind.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		EditText code = (EditText) bind.findViewById(R.id.auth_code);
		waitUntil(() -> code.getText().toString().equals(smsCode(phone)));
	}

	private static MainActivity bindPhone(BindThreeActivity bind, String phone) {
		receiveCode(bind, phone);
		bind.findViewById(R.id.wx_login).performClick();
		return next(MainActivity.class);
	}

	@Test
	public void wechatBoundAccountSignsInAndNextLaunchSignsInFromSplash() throws Exception {
		System.setProperty("wx.test.openid", "wx_openid_lina");
		tap(R.id.wx);
		next(WXEntryActivity.class);
		MainActivity main = next(MainActivity.class);
		assertEquals("lina", name(main));
		assertEquals(2, (int) prefs().userId().get());
		assertEquals("wx", prefs().loginType().get());
		assertEquals("wx_openid_lina", prefs().account().get());
		String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
		prefs().edit().userName().put("").lastVersion().put(version).apply();
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals("lina", name(next(MainActivity.class)));
	}

	@Test
	public void wechatNewAccountBindsAPhoneWithItsNicknameAndPhoto() {
		String openId = "wx_" + System.nanoTime(), phone = freshPhone(), head = "http://upload.example/wx/head.png";
		System.setProperty("wx.test.openid", openId);
		System.setProperty("wx.test.nickname", "微信小明");
		System.setProperty("wx.test.headimgurl", head);
		tap(R.id.wx);
		next(WXEntryActivity.class);
		BindThreeActivity bind = next(BindThreeActivity.class);
		assertEquals("微信小明", ((WXUserInfo) bind.getIntent().getSerializableExtra("bean")).getNickname());
		MainActivity main = bindPhone(bind, phone);
		assertEquals("微信小明", name(main));
		JSONObject user = Store.find("users", "phone", phone);
		assertEquals(head, user.getString("photo"));
		assertEquals(user.get("id"), Store.find("thirdPartyAccounts", "thirdPartyAccount", openId).get("userId"));
		assertEquals("wx", prefs().loginType().get());
		assertEquals(openId, prefs().account().get());
		assertEquals(user.getIntValue("id"), (int) prefs().userId().get());
	}

	@Test
	public void qqBoundAndNewAccounts() {
		System.setProperty("qq.test.openid", "qq_openid_wangfang");
		tap(R.id.qq);
		assertEquals("wangfang", name(next(MainActivity.class)));
		assertEquals("qq", prefs().loginType().get());
		assertEquals("qq_openid_wangfang", prefs().account().get());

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
	public void bindScreenRefusesMissingInputAndShowsTheServersMessage() {
		WXUserInfo info = new WXUserInfo();
		info.setOpenid("wx_" + System.nanoTime());
		BindThreeActivity bind = Robolectric.buildActivity(BindThreeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BindThreeActivity.class).putExtra("bean", info)).setup().get();
		bind.findViewById(R.id.get_auth_code).performClick();
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		String phone = freshPhone();
		((EditText) bind.findViewById(R.id.phone)).setText(phone);
		bind.findViewById(R.id.wx_login).performClick();
		assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
		receiveCode(bind, phone);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		Button get = (Button) bind.findViewById(R.id.get_auth_code);
		assertTrue(get.isEnabled());
		assertEquals("获取验证码", get.getText().toString());
		((EditText) bind.findViewById(R.id.auth_code)).setText("1");
		bind.findViewById(R.id.wx_login).performClick();
		waitUntil(() -> "绑定失败:验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Store.find("thirdPartyAccounts", "thirdPartyAccount", info.getOpenid()));
	}
}
