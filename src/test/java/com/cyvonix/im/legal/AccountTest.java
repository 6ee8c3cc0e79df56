package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.Log;
import server.Store;

/** Accounts: register, forgotten password, change password in the safety centre, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 10000000));

	/** The phone's SMS inbox: messages in arrival order, returned newest first for "date desc". */
	public static class SmsProvider extends ContentProvider {
		static final List<String> inbox = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"body"});
			for (int i = 0; i < inbox.size(); i++) {
				cursor.addRow(new Object[] {inbox.get("date desc".equals(sortOrder) ? inbox.size() - 1 - i : i)});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static String freshPhone() {
		return "139" + String.format("%08d", PHONES.incrementAndGet());
	}

	/** Waits for the code the server sent to this phone and lets it arrive as the newest SMS. */
	private static String receiveSms(Activity activity, String phone) {
		String prefix = "SMS to " + phone + ": ";
		waitUntil(() -> Log.lines().stream().anyMatch(l -> l.startsWith(prefix)));
		String code = Log.lines().stream().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).get().substring(prefix.length());
		SmsProvider.inbox.clear();
		SmsProvider.inbox.add("【银行】您的动态密码 4321");
		SmsProvider.inbox.add("【律客行】您的验证码是" + code + "，90秒内有效");
		activity.getContentResolver().notifyChange(Uri.parse("content://sms"), null);
		shadowOf(Looper.getMainLooper()).idle();
		return code;
	}

	private static JSONObject newUser(String password) {
		JSONObject u = new JSONObject();
		u.put("id", Store.nextId("users"));
		u.put("phone", freshPhone());
		u.put("password", password);
		u.put("userName", "u" + u.get("id"));
		u.put("trueName", "王五");
		u.put("email", "u" + u.get("id") + "@mail.example");
		u.put("photo", "");
		u.put("userType", "1");
		return Store.add("users", u);
	}

	/** The preferences exactly as a phone login writes them. */
	private static void loggedIn(JSONObject u) {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().account().put(u.getString("phone")).loginType().put("phone")
				.password().put(u.getString("password")).phone().put(u.getString("phone")).userId().put(u.getIntValue("id"))
				.photo().put(u.getString("photo")).userName().put(u.getString("userName")).email().put(u.getString("email"))
				.trueName().put(u.getString("trueName")).apply();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void login(LoginActivity2 login, String phone, String password) {
		type(login, R.id.account, phone);
		type(login, R.id.pwd, password);
		login.findViewById(R.id.login).performClick();
	}

	@Test
	public void registerWithSmsCodeThenLogIn() {
		Robolectric.setupContentProvider(SmsProvider.class, "sms");
		LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
		login.findViewById(R.id.regist).performClick();
		RegisterActivity_ register = next(RegisterActivity_.class);
		Button sendCode = (Button) register.findViewById(R.id.btn_get_vcode);

		type(register, R.id.et_phone, "13800000001");
		sendCode.performClick();
		waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(sendCode.isEnabled());

		String phone = freshPhone();
		type(register, R.id.et_phone, phone);
		sendCode.performClick();
		String code = receiveSms(register, phone);
		assertFalse(sendCode.isEnabled());
		assertEquals("90秒后重新获取", sendCode.getText().toString());
		assertEquals(code, text(register, R.id.et_verification_code));

		type(register, R.id.et_password, "pw" + code);
		type(register, R.id.et_confirm, "pw" + code);
		register.findViewById(R.id.btn_register).performClick();
		waitUntil(register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals("pw" + code, Store.find("users", "phone", phone).getString("password"));

		login(login, phone, "pw" + code);
		assertEquals(phone, UserPrefs.getInstance(next(MainActivity.class)).phone().get());
	}

	@Test
	public void forgottenPasswordIsResetWithSmsCode() {
		Robolectric.setupContentProvider(SmsProvider.class, "sms");
		String phone = newUser("old123").getString("phone");
		LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
		login.findViewById(R.id.forget_pwd).performClick();
		ResetPwdActivity reset = next(ResetPwdActivity.class);

		type(reset, R.id.et_phone, phone);
		reset.findViewById(R.id.btn_get_vcode).performClick();
		String code = receiveSms(reset, phone);
		assertEquals(code, text(reset, R.id.et_verification_code));
		type(reset, R.id.et_password, "new456");
		type(reset, R.id.et_confirm, "new456");
		reset.findViewById(R.id.btn_reset_pwd).performClick();
		waitUntil(reset::isFinishing);
		assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());

		login(login, phone, "old123");
		waitUntil(() -> "登录失败：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login(login, phone, "new456");
		next(MainActivity.class);
	}

	private static void changePassword(AccountSafeActivity safe, String old, String pwd) {
		safe.findViewById(R.id.ll_update_pwd).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_old_pwd)).setText(old);
		((EditText) dialog.findViewById(R.id.et_new_pwd1)).setText(pwd);
		((EditText) dialog.findViewById(R.id.et_new_pwd2)).setText(pwd);
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void safetyCentreChangesPassword() {
		JSONObject user = newUser("old123");
		loggedIn(user);
		SystemSetInfoActivity settings = Robolectric.buildActivity(SystemSetInfoActivity.class).setup().get();
		settings.findViewById(R.id.safe_center).performClick();
		AccountSafeActivity safe = next(AccountSafeActivity.class);
		assertEquals(user.getString("phone"), text(safe, R.id.tv_account));
		assertEquals(user.getString("email"), text(safe, R.id.tv_email));

		changePassword(safe, "wrong", "new456");
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("old123", user.getString("password"));

		changePassword(safe, "old123", "new456");
		waitUntil(() -> "修改密码成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("new456", user.getString("password"));
	}

	private static void editField(AccountSetActivity_ set, int row, String value) {
		set.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.value)).setText(value);
		dialog.findViewById(R.id.save).performClick();
	}

	private static Intent popupChoice(AccountSetActivity_ set, int button, int requestCode) {
		set.findViewById(R.id.chang_header).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
		assertFalse(popup.isShowing());
		ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private static Intent crop(AccountSetActivity_ set, Uri source) {
		ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(1003, started.requestCode);
		assertEquals(source, started.intent.getData());
		return started.intent;
	}

	/** Takes a photo with the camera and crops it. */
	private static void cameraAvatar(AccountSetActivity_ set) {
		Intent camera = popupChoice(set, R.id.item_popupwindows_camera, 1001);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(set).receiveResult(camera, Activity.RESULT_OK, null);
		Intent cropping = crop(set, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Bitmap avatar = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		avatar.eraseColor(0xff3366cc);
		shadowOf(set).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("data", avatar));
	}

	@Test
	public void profileEditsFieldsAndAvatar() {
		JSONObject user = newUser("123456");
		loggedIn(user);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.person_head).performClick();
		AccountSetActivity_ set = next(AccountSetActivity_.class);
		assertEquals(user.getString("userName"), text(set, R.id.nickname));

		editField(set, R.id.chang_nickname, "小明");
		editField(set, R.id.chang_true_name, "李明");
		editField(set, R.id.change_email, "ming@");
		assertEquals("邮箱不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(user.getString("email"), text(set, R.id.tv_email));
		editField(set, R.id.change_email, "ming@mail.example");
		assertEquals("ming@mail.example", text(set, R.id.tv_email));

		Uri picked = Uri.parse("content://media/external/images/media/7");
		Intent gallery = popupChoice(set, R.id.item_popupwindows_Photo, 1002);
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		crop(set, picked);
		cameraAvatar(set);
		assertTrue(set.findViewById(R.id.local_header_img).isShown());

		set.findViewById(R.id.save_info).performClick();
		waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		String photo = user.getString("photo");
		assertTrue(photo, photo.startsWith("http://upload.example/uploads/"));
		assertEquals("小明", user.getString("userName"));
		assertEquals("李明", user.getString("trueName"));
		assertEquals("ming@mail.example", user.getString("email"));
		UserPrefs prefs = UserPrefs.getInstance(set);
		assertEquals(photo, prefs.photo().get());
		assertEquals("ming@mail.example", prefs.email().get());
		assertEquals("李明", prefs.trueName().get());

		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("小明", text(again, R.id.name));
		ImageView head = (ImageView) again.findViewById(R.id.circle_head);
		// Picasso hands decoded images to the screen in batches 200 ms later: let the clock run.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			return head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 160;
		});
	}

	/** Every save of a new avatar reaches the server, also after more saves than the background pool has threads. */
	@Test
	public void avatarSavedAgainAndAgain() {
		JSONObject user = newUser("123456");
		loggedIn(user);
		AccountSetActivity_ set = Robolectric.buildActivity(AccountSetActivity_.class).setup().get();
		for (int i = 0; i <= 2 * Runtime.getRuntime().availableProcessors(); i++) {
			String before = user.getString("photo");
			cameraAvatar(set);
			set.findViewById(R.id.save_info).performClick();
			waitUntil(() -> !before.equals(user.getString("photo")));
		}
	}
}
