/*
 * Drives the account screens under Robolectric against the test backend, then checks the results
 * both on screen and in the server's `Store` and `Log` and in `UserPrefs`. The tests cover
 * registering with an SMS code, resetting a forgotten password, changing the password through the
 * safety centre's dialog, and editing the profile and its avatar. The avatar helpers must run in
 * order: `popupChoice` returns the intent it started, the test feeds a result back with
 * `receiveResult`, and only then does `crop` find the crop request. `cameraAvatar` chains all
 * three and ends with a 160-pixel-wide bitmap, which later checks use to recognise the avatar.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.destroy;
import static com.cyvonix.im.legal.TestSupport.freshPhone;
import static com.cyvonix.im.legal.TestSupport.logIn;
import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.newUser;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.opens;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.smsWatched;
import static com.cyvonix.im.legal.TestSupport.receiveSms;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Log;
import server.Store;

/** Accounts: register, forgotten password, change password in the safety centre, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void registerWithSmsCodeThenLogIn() {
		// The login screen stays alive for the whole test, so `logIn` at the end reuses it after
		// registration has finished.
		LoginActivity2 login = start(LoginActivity2.class);
		login.findViewById(R.id.regist).performClick();
		RegisterActivity_ register = next(RegisterActivity_.class);
		Button sendCode = (Button) register.findViewById(R.id.btn_get_vcode);

		// This fixed number must already be registered, so asking for a code is refused and the
		// button stays enabled rather than starting its countdown.
		type(register, R.id.et_phone, "13800000001");
		sendCode.performClick();
		waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(sendCode.isEnabled());

		// A fresh number is accepted: the button is disabled with a 90-second countdown label, and
		// the code that arrives is filled into the code field by the app itself.
		String phone = freshPhone();
		type(register, R.id.et_phone, phone);
		sendCode.performClick();
		String code = receiveSms(phone);
		assertFalse(sendCode.isEnabled());
		assertEquals("90秒后重新获取", sendCode.getText().toString());
		assertEquals(code, text(register, R.id.et_verification_code));

		// Deriving the password from the code keeps it different on each run; a code of 1234 gives
		// "pw1234", which the store must then hold exactly as typed.
		type(register, R.id.et_password, "pw" + code);
		type(register, R.id.et_confirm, "pw" + code);
		register.findViewById(R.id.btn_register).performClick();
		waitUntil(register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals("pw" + code, Store.find("users", "phone", phone).getString("password"));

		logIn(login, phone, "pw" + code);
		// `next` asserts that the main screen opened, and the phone saved in `UserPrefs` proves
		// the login was stored.
		assertEquals(phone, UserPrefs.getInstance(next(MainActivity.class)).phone().get());
	}

	@Test
	public void forgottenPasswordIsResetWithSmsCode() {
		String phone = newUser().fluentPut("password", "old123").getString("phone");
		LoginActivity2 login = start(LoginActivity2.class);
		login.findViewById(R.id.forget_pwd).performClick();
		ResetPwdActivity reset = next(ResetPwdActivity.class);

		type(reset, R.id.et_phone, phone);
		// The log size before the tap marks where this tap's requests begin, so only the sublist
		// after it is searched for the SMS request.
		int logged = Log.lines().size();
		reset.findViewById(R.id.btn_get_vcode).performClick();
		String code = receiveSms(phone);
		waitUntil(() -> "请求成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Log.lines().subList(logged, Log.lines().size()).contains("POST https://api.legalapp.example/common/sendSMS.do"));
		assertEquals(code, text(reset, R.id.et_verification_code));
		type(reset, R.id.et_password, "new456");
		type(reset, R.id.et_confirm, "new456");
		reset.findViewById(R.id.btn_reset_pwd).performClick();
		waitUntil(reset::isFinishing);
		assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
		// Once the reset screen is destroyed, nothing may still be watching for SMS.
		destroy(reset);
		assertFalse(smsWatched());

		// Logging in with the old password must fail with the toast before the new password is
		// accepted.
		logIn(login, phone, "old123");
		waitUntil(() -> "登录失败：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		logIn(login, phone, "new456");
		next(MainActivity.class);
	}

	/**
	 * Fills the change-password dialog; the dialog closes after OK even when the old password is
	 * wrong, as the first call in the test shows.
	 */
	private static void changePassword(AccountSafeActivity safe, String old, String pwd) {
		safe.findViewById(R.id.ll_update_pwd).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		type(dialog, R.id.et_old_pwd, old);
		type(dialog, R.id.et_new_pwd1, pwd);
		type(dialog, R.id.et_new_pwd2, pwd);
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void safetyCentreChangesPassword() {
		// The assertions read this same object after each change, so its password field reflects
		// what the server stored.
		JSONObject user = loggedIn(newUser().fluentPut("password", "old123"));
		SystemSetInfoActivity settings = start(SystemSetInfoActivity.class);
		settings.findViewById(R.id.safe_center).performClick();
		AccountSafeActivity safe = next(AccountSafeActivity.class);
		assertEquals(user.getString("phone"), text(safe, R.id.tv_account));
		assertEquals(user.getString("email"), text(safe, R.id.tv_email));

		changePassword(safe, "wrong", "new456");
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong old password leaves the stored password untouched.
		assertEquals("old123", user.getString("password"));

		changePassword(safe, "old123", "new456");
		waitUntil(() -> "修改密码成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("new456", user.getString("password"));
	}

	/**
	 * Does not check that the dialog closes, because an invalid value keeps it open.
	 */
	private static void editField(AccountSetActivity_ set, int row, String value) {
		set.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		type(dialog, R.id.value, value);
		dialog.findViewById(R.id.save).performClick();
	}

	/**
	 * Taps a choice in the avatar popup, checks that the popup closed and that an activity was
	 * started for result with the expected request code, and returns that intent so the caller can
	 * answer it.
	 */
	private static Intent popupChoice(AccountSetActivity_ set, int button, int requestCode) {
		set.findViewById(R.id.chang_header).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
		assertFalse(popup.isShowing());
		ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	/**
	 * The crop request (code 1003) must target the picture just chosen: the gallery URI or the
	 * camera's output URI.
	 */
	private static Intent crop(AccountSetActivity_ set, Uri source) {
		ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(1003, started.requestCode);
		assertEquals(source, started.intent.getData());
		return started.intent;
	}

	/** Takes a photo with the camera and crops it. */
	private static void cameraAvatar(AccountSetActivity_ set) {
		// Request code 1001 is the camera, 1002 the gallery.
		Intent camera = popupChoice(set, R.id.item_popupwindows_camera, 1001);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera answers OK with no data; the photo is identified by `EXTRA_OUTPUT`, which is
		// why the crop is expected on that URI.
		shadowOf(set).receiveResult(camera, Activity.RESULT_OK, null);
		Intent cropping = crop(set, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Bitmap avatar = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		avatar.eraseColor(0xff3366cc);
		// The cropped image is delivered as the "data" extra, as a bitmap 160 pixels wide.
		shadowOf(set).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("data", avatar));
	}

	@Test
	public void profileEditsFieldsAndAvatar() {
		JSONObject user = loggedIn(newUser());
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.person_head).performClick();
		AccountSetActivity_ set = next(AccountSetActivity_.class);
		assertEquals(user.getString("userName"), text(set, R.id.nickname));

		editField(set, R.id.chang_nickname, "小明");
		editField(set, R.id.chang_true_name, "李明");
		// An invalid address gives a toast, keeps the dialog showing and leaves the displayed
		// e-mail unchanged.
		editField(set, R.id.change_email, "ming@");
		assertEquals("邮箱不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(user.getString("email"), text(set, R.id.tv_email));
		editField(set, R.id.change_email, "ming@mail.example");
		assertEquals("ming@mail.example", text(set, R.id.tv_email));

		// The gallery path is only checked up to the crop request, which is never answered; the
		// camera path that follows supplies the avatar that is saved.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		Intent gallery = popupChoice(set, R.id.item_popupwindows_Photo, 1002);
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		crop(set, picked);
		cameraAvatar(set);
		assertTrue(set.findViewById(R.id.local_header_img).isShown());

		// Saving uploads the avatar, so the stored photo becomes an upload URL, and the same
		// values must also reach `UserPrefs`.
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

		MainActivity again = start(MainActivity.class);
		assertEquals("小明", text(again, R.id.name));
		ImageView head = (ImageView) again.findViewById(R.id.circle_head);
		// Picasso hands decoded images to the screen in batches 200 ms later: let the clock run.
		waitUntil(() -> {
			// Each poll advances the main looper 250 ms, past Picasso's 200 ms batching delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			return head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 160;
		});

		// the avatar's preview shows the avatar alone, however often the profile was opened
		opens(again.findViewById(R.id.person_head), AccountSetActivity_.class);
		AccountSetActivity_ twice = opens(again.findViewById(R.id.person_head), AccountSetActivity_.class);
		ImageView avatar = (ImageView) shown(twice, R.id.net_header_img);
		waitUntil(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 160);
		GalleryActivity preview = opens(avatar, GalleryActivity.class);
		assertEquals(1, ((ViewPager) preview.findViewById(R.id.view_pager)).getAdapter().getCount());
	}

	/** Every save of a new avatar reaches the server, also after more saves than the background pool has threads. */
	@Test
	public void avatarSavedAgainAndAgain() {
		JSONObject user = loggedIn(newUser());
		AccountSetActivity_ set = start(AccountSetActivity_.class);
		// The loop runs 2n+1 times for n processors (9 saves on 4 cores); each pass waits for the
		// stored photo to differ from its value before the save.
		for (int i = 0; i <= 2 * Runtime.getRuntime().availableProcessors(); i++) {
			String before = user.getString("photo");
			cameraAvatar(set);
			set.findViewById(R.id.save_info).performClick();
			waitUntil(() -> !before.equals(user.getString("photo")));
		}
	}
}
