/*
 * Robolectric tests of the lawyer list tab, the native and web lawyer cards and the about-us
 * screen, driving the app through TestSupport helpers against the in-process server's Store. The
 * list test adds 21 lawyers for paging and removes them in finally, so the four stored lawyers the
 * other checks expect stay as they are. dial is shared by the card and about-us tests: each taps a
 * phone view, then dial checks the confirm dialog's message, confirms it and returns the call
 * intent the app started.
 */
package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Lawyer list tab, native and web lawyer cards, about us (the cards' sharing: LawyerCardShareTest). */
@RunWith(RobolectricTestRunner.class)
public class LawyersTest {

	/** Confirms the latest alert dialog with its "拨打" button and returns the call it starts. */
	static Intent dial(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// The dial action sits on the dialog's negative button slot, so that is the button pressed
		// to confirm.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		// The next started activity is the call intent the confirm launched; callers check its
		// action and tel: data.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void lawyerTabFiltersPagesRefreshesAndOpensTheCard() {
		loggedIn(1);
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ll_lawyer).performClick();
		// idle runs queued main-looper work so the tab's views are laid out before shown looks
		// them up.
		idle();
		ListView list = (ListView) shown(main, R.id.lawyer_list);
		// Unfiltered, the tab lists the four stored lawyers in this order.
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("陈明", "刘洋", "赵静", "孙伟")));

		((EditText) shown(main, R.id.et_lawyer_search)).setText("昆明");
		// The city keyword narrows the list to the two lawyers from that city.
		shown(main, R.id.iv_search).performClick();
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("陈明", "刘洋")));

		// the type list: a swipe in from the right edge (the left one opens the main menu)
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.dl_drawer);
		ListView types = (ListView) main.findViewById(R.id.lv_types);
		View screen = main.getWindow().getDecorView();
		// A synthetic swipe from 2 px inside the right edge at mid-height: 20 moves of 20 px each
		// (dx 20 to 400) over 400 ms, then the up event 400 px to the left.
		long t = SystemClock.uptimeMillis();
		int y = screen.getHeight() / 2, x = screen.getWidth() - 2;
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int dx = 20; dx <= 400; dx += 20) {
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, x - dx, y, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x - 400, y, 0));
		idle();
		assertTrue(drawer.isDrawerOpen(types));
		// The main-menu drawer must stay closed, so the right-edge swipe reached only the type
		// drawer.
		assertFalse(((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START));
		// The row is found by its text rather than a fixed index, and its index is passed as both
		// position and id.
		int labour = texts(types, R.id.tv_text).indexOf("劳动纠纷");
		types.performItemClick(row(types, labour), labour, labour);
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("赵静")));
		// the drawer slides shut; Robolectric draws no frame, so the frame's step is called
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		idle();
		assertFalse(drawer.isDrawerOpen(types));

		// The single filtered lawyer on row 0 opens the web card, which receives the id as the
		// string "3".
		assertEquals("3", opens(row(list, 0), EcardNewActivity.class).lawyerId);

		// 21 more lawyers of that type named 分页N: page 1 shows 20, load-more adds the 21st, then no more
		List<JSONObject> extra = new ArrayList<JSONObject>();
		for (int i = 0; i < 21; i++) {
			// Each copy is a clone of lawyer 3 so it keeps that lawyer's type, with ids 900 to 920
			// and names that only the keyword 分页 matches.
			JSONObject l = (JSONObject) Store.find("lawyers", "lawyerId", 3).clone();
			l.put("lawyerId", 900 + i);
			l.put("name", "分页" + i);
			extra.add(l);
		}
		Store.list("lawyers").addAll(extra);
		try {
			((EditText) shown(main, R.id.et_lawyer_search)).setText("分页");
			shown(main, R.id.iv_search).performClick();
			// The first page holds 20 rows, leaving the 21st for load-more.
			waitUntil(() -> list.getAdapter().getCount() == 20);
			SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown(main, R.id.refresh);
			scrolledToEnd(refresh, list);
			waitUntil(() -> list.getAdapter().getCount() == 21);
			// A second scroll to the end finds nothing further and the app says so with a toast.
			scrolledToEnd(refresh, list);
			waitUntil(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
			pull(refresh);
			// Pull-to-refresh reloads from the first page, so the count drops back from 21 to 20.
			waitUntil(() -> list.getAdapter().getCount() == 20);
		} finally {
			// Removing the copies in finally keeps the lawyers collection at its four entries for
			// other tests even when a wait fails.
			Store.list("lawyers").removeAll(extra);
		}
	}

	@Test
	public void nativeCardShowsDetailAndCasesAndDialsTheOffice() {
		loggedIn(1);
		ECardActivity card = start(ECardActivity.class, "lawyer_id", "1");
		// The name view joins name, province and city with spaces.
		waitUntil(() -> text(card, R.id.tv_name).equals("陈明 云南 昆明"));
		assertEquals("LV.律圣", text(card, R.id.lv_level));
		assertEquals(4.5f, ((RatingBar) card.findViewById(R.id.rb_stars)).getRating(), 0.01f);
		long days = ChronoUnit.DAYS.between(LocalDate.of(2008, 7, 1), LocalDate.now());
		// Years of practice are the days since the start date divided by 365 and rounded; for
		// example 5000 days gives 13.70, shown as 14年.
		assertEquals("从业年限:" + Math.round(days / 365.0) + "年", text(card, R.id.lawyer_time_count));
		ImageView photo = (ImageView) card.findViewById(R.id.iv_header);
		// With no photo the card shows the default portrait drawable.
		assertEquals(R.drawable.icon_no_portrait, shadowOf(photo.getDrawable()).getCreatedFromResId());
		ListView cases = (ListView) card.findViewById(R.id.lv_recent_case);
		// The card shows the first two recent cases, numbered from 1.
		assertEquals(Arrays.asList("1. 周某与吴某离婚后财产纠纷二审民事判决书", "2. 王某诉赵某房屋买卖合同纠纷一审民事判决书"), texts(cases, R.id.tv_recent_title));

		shown(card, R.id.lawyer_office_tel).performClick();
		Intent call = dial("是否拨打电话:0871-5550101 ?");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0871-5550101", call.getDataString());

		RecentCaseListActivity all = opens(shown(card, R.id.tv_more_recent), RecentCaseListActivity.class);
		assertEquals("近期案例", text(all, R.id.title));
		List<String> titles = texts((ListView) all.findViewById(R.id.lv_refresh), R.id.tv_recent_title);
		// The full case list starts with the same two rows the card shows and goes on with a
		// third.
		assertEquals(texts(cases, R.id.tv_recent_title), titles.subList(0, 2));
		assertEquals("3. 张某与李某离婚纠纷一审民事判决书", titles.get(2));
	}

	@Test
	public void webCardOpensTheLawyersPageAndSendsToAsk() throws Exception {
		loggedIn(1);
		EcardNewActivity card = start(EcardNewActivity.class, "lawyer_id", "2", "lawyer_name", "刘洋", "photo", "");
		String first = shadowOf((WebView) card.findViewById(R.id.ecard)).getLastLoadedUrl();
		// The exact URL carries the lawyer id, the logged-in user id and the device type.
		assertEquals("http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId=2&&userId=1&&deviceType=1", first);
		// get fetches that page from the test server, whose title names the lawyer.
		assertTrue(get(first).contains("<title>刘洋律师的名片</title>"));
		AskQuestionActivity ask = opens(shown(card, R.id.send), AskQuestionActivity.class);
		// The send button passes the lawyer id on, and the ask screen names the lawyer in its
		// heading.
		assertEquals("2", ask.getIntent().getStringExtra("lawyer_id"));
		assertEquals("对刘洋律师提问", text(ask, R.id.tv_tolawyer_name));
	}

	@Test
	public void aboutUsFromTheSettingsOffersTheCallBehindAConfirmDialog() {
		loggedIn(1);
		// The settings entry on the main screen opens the settings screen, whose about-us row
		// opens the about page.
		SystemSetInfoActivity settings = opens(start(MainActivity.class).findViewById(R.id.setting), SystemSetInfoActivity.class);
		AboutUsActivity about = opens(shown(settings, R.id.ll_about_us), AboutUsActivity.class);
		assertTrue(about.getActionBar().isShowing());
		assertEquals("关于我们", about.getActionBar().getTitle());
		assertEquals("客服电话：55501234", text(about, R.id.our_phone));
		shown(about, R.id.our_phone).performClick();
		Intent call = dial("是否拨打电话：55501234");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:55501234", call.getDataString());
	}

	@Test
	public void cardErrorsAndShortCaseLists() {
		loggedIn(1);
		ECardActivity missing = start(ECardActivity.class, "lawyer_id", "999");
		// An unknown lawyer id ends in an error toast instead of a filled card.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("律师不存在"));
		missing.findViewById(R.id.lawyer_office_tel).performClick();
		// With no lawyer loaded there is no office number, so tapping it opens no confirm dialog.
		assertNull("no number, no dialog", ShadowAlertDialog.getLatestAlertDialog());

		ECardActivity card = start(ECardActivity.class, "lawyer_id", "3");
		waitUntil(() -> text(card, R.id.tv_name).startsWith("赵静"));
		// Lawyer 3 has one recent case, so the card lists one row and hides the link to the full
		// list.
		assertEquals(1, ((ListView) card.findViewById(R.id.lv_recent_case)).getAdapter().getCount());
		assertFalse("one case, no more", card.findViewById(R.id.tv_more_recent).isShown());
	}
}
