/*
 * Covers the path from the splash screen through the guide pager to the phone login screen, then
 * login outcomes, automatic login on a later launch, and logout with back. firstLaunchToLogin is
 * the shared start: it builds the splash screen, follows each started activity with next and taps
 * the start button on the guide's last page; login types credentials and follows to the main
 * screen. Each step works only because the previous screen has already started the next intent.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.idle;
import static com.cyvonix.im.legal.TestSupport.logIn;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.nextAfterDelay;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start path: splash, guide, phone login, auto-login, back and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	private LoginActivity2 firstLaunchToLogin() {
		Robolectric.buildActivity(SplashActivity.class).setup();
		GuidActivity guide = next(GuidActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		assertEquals(6, pager.getAdapter().getCount());
		// The start button is looked up on the last of the 6 pages, index 5, where shown requires
		// it to be visible.
		pager.setCurrentItem(5);
		// idle lets the pager settle on page 5 before the button is searched for.
		idle();
		shown(guide, R.id.btn_start).performClick();
		return next(LoginActivity2.class);
	}

	private MainActivity login(LoginActivity2 login, String phone, String password) {
		logIn(login, phone, password);
		return next(MainActivity.class);
	}

	@Test
	public void firstLaunchGoesThroughTheGuideToLogin() {
		assertNotNull(firstLaunchToLogin().findViewById(R.id.account));
	}

	@Test
	public void phoneLoginOpensMainScreenWithTheUsersName() {
		MainActivity main = login(firstLaunchToLogin(), "13800000001", "123456");
		for (int id : new int[] {R.id.ll_main, R.id.ll_question, R.id.ll_lawyer, R.id.ll_book}) {
			assertTrue(main.findViewById(id).isShown());
		}
		assertEquals("zhangwei", text(main, R.id.name));
		UserPrefs prefs = UserPrefs.getInstance(main);
		// The stored id and login type show the login was persisted, which a later launch needs to
		// log in by itself.
		assertEquals(1, (int) prefs.userId().get());
		assertEquals("phone", prefs.loginType().get());
	}

	@Test
	public void loginPromptsAndServerMessage() {
		LoginActivity2 login = firstLaunchToLogin();
		// Missing input is checked in order, account before password, each tap giving its own
		// prompt.
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		type(login, R.id.account, "13800000001");
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		type(login, R.id.pwd, "wrong");
		login.findViewById(R.id.login).performClick();
		// The wrong password passes both local checks and goes to the server, whose refusal
		// arrives later as a toast, hence the wait.
		waitUntil(() -> "登录失败：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void nextLaunchLogsInAutomatically() {
		login(firstLaunchToLogin(), "13800000002", "123456");
		// Blanking the stored name means the name shown after the next launch must come from a
		// fresh automatic login of user 2.
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().userName().put("").apply();
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The splash screen moves on only after a delay, so nextAfterDelay advances the main
		// looper's clock.
		MainActivity main = nextAfterDelay(MainActivity.class);
		assertEquals("lina", text(main, R.id.name));
	}

	@Test
	public void logoutReturnsToLoginAndBackClosesTheApp() {
		MainActivity main = login(firstLaunchToLogin(), "13800000001", "123456");
		main.findViewById(R.id.logout).performClick();
		// Logout finishes the main screen and starts the login screen.
		assertTrue(main.isFinishing());
		LoginActivity2 login = next(LoginActivity2.class);
		SecurityManager previous = System.getSecurityManager();
		// With ExitTrap installed, an exit surfaces as ExitTrap.Exit carrying its status; reaching
		// the throw below means back did not exit.
		System.setSecurityManager(new ExitTrap());
		try {
			login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			throw new AssertionError("the app did not exit");
		} catch (ExitTrap.Exit e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
