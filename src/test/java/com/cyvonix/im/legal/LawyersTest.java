package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Lawyer list tab, native and web lawyer cards, about us. */
@RunWith(RobolectricTestRunner.class)
public class LawyersTest {

	/** The prefs a phone login of seed user 1 writes. */
	static void loggedIn() {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().account().put("13800000001").loginType().put("phone")
				.password().put("123456").phone().put("13800000001").userId().put(1).photo().put("").userName().put("zhangwei")
				.email().put("zhangwei@mail.example").trueName().put("张伟").apply();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of view id in each row the list's adapter gives. */
	static List<String> texts(AbsListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** The row the list shows at a flat position, scrolled into view. */
	static View row(AbsListView list, int position) {
		list.setSelection(position);
		idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static <T extends Activity> T opens(View view, Class<T> type) {
		view.performClick();
		return next(type);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Starts a screen by its intent with extras given as name, value pairs. */
	static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Confirms the latest alert dialog with its "拨打" button and returns the call it starts. */
	static Intent dial(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void lawyerTabFiltersPagesRefreshesAndOpensCardAndAsk() {
		loggedIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_lawyer).performClick();
		idle();
		ListView list = (ListView) shown(main, R.id.lawyer_list);
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("陈明", "刘洋", "赵静", "孙伟")));

		((EditText) shown(main, R.id.et_lawyer_search)).setText("昆明");
		shown(main, R.id.iv_search).performClick();
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("陈明", "刘洋")));

		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.dl_drawer);
		ListView types = (ListView) main.findViewById(R.id.lv_types);
		drawer.openDrawer(Gravity.START);
		int labour = texts(types, R.id.tv_text).indexOf("劳动纠纷");
		types.performItemClick(row(types, labour), labour, labour);
		waitUntil(() -> texts(list, R.id.lawyer_name).equals(Arrays.asList("赵静")));
		idle();
		assertFalse(drawer.isDrawerOpen(types));

		assertEquals("3", opens(row(list, 0), EcardNewActivity.class).lawyerId);
		assertEquals("对赵静律师提问", text(opens(row(list, 0).findViewById(R.id.btn_talk), AskQuestionActivity.class), R.id.tv_tolawyer_name));

		// 21 more lawyers of that type named 分页N: page 1 shows 20, load-more adds the 21st, then no more
		List<JSONObject> extra = new ArrayList<JSONObject>();
		for (int i = 0; i < 21; i++) {
			JSONObject l = (JSONObject) Store.find("lawyers", "lawyerId", 3).clone();
			l.put("lawyerId", 900 + i);
			l.put("name", "分页" + i);
			extra.add(l);
		}
		Store.list("lawyers").addAll(extra);
		try {
			((EditText) shown(main, R.id.et_lawyer_search)).setText("分页");
			shown(main, R.id.iv_search).performClick();
			waitUntil(() -> list.getAdapter().getCount() == 20);
			SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown(main, R.id.refresh);
			scrolledToEnd(refresh, list);
			waitUntil(() -> list.getAdapter().getCount() == 21);
			scrolledToEnd(refresh, list);
			waitUntil(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
			pull(refresh);
			waitUntil(() -> list.getAdapter().getCount() == 20);
		} finally {
			Store.list("lawyers").removeAll(extra);
		}
	}

	/** What the list reports when scrolled to its last row. */
	static void scrolledToEnd(SwipeRefreshLayout refresh, ListView list) {
		refresh.onScroll(list, list.getCount() - list.getChildCount(), list.getChildCount(), list.getCount());
	}

	/** A pull-down gesture; Robolectric runs no view animation, so its end is called as the widget would. */
	static void pull(SwipeRefreshLayout refresh) {
		long t = SystemClock.uptimeMillis();
		int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
		for (int[] m : moves) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
		}
		assertTrue(refresh.isRefreshing());
		((Animation.AnimationListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onAnimationEnd(null);
	}

	@Test
	public void nativeCardShowsDetailAndCasesAndDialsTheOffice() {
		loggedIn();
		ECardActivity card = start(ECardActivity.class, "lawyer_id", "1");
		waitUntil(() -> text(card, R.id.tv_name).equals("陈明 云南 昆明"));
		assertEquals("LV.律圣", text(card, R.id.lv_level));
		assertEquals(4.5f, ((RatingBar) card.findViewById(R.id.rb_stars)).getRating(), 0.01f);
		long days = ChronoUnit.DAYS.between(LocalDate.of(2008, 7, 1), LocalDate.now());
		assertEquals("从业年限:" + Math.round(days / 365.0) + "年", text(card, R.id.lawyer_time_count));
		ImageView photo = (ImageView) card.findViewById(R.id.iv_header);
		assertEquals(R.drawable.icon_no_portrait, shadowOf(photo.getDrawable()).getCreatedFromResId());
		ListView cases = (ListView) card.findViewById(R.id.lv_recent_case);
		assertEquals(Arrays.asList("1. 周某与吴某离婚后财产纠纷二审民事判决书", "2. 王某诉赵某房屋买卖合同纠纷一审民事判决书"), texts(cases, R.id.tv_recent_title));

		shown(card, R.id.lawyer_office_tel).performClick();
		Intent call = dial("是否拨打电话:0871-5550101 ?");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0871-5550101", call.getDataString());

		RecentCaseListActivity all = opens(shown(card, R.id.tv_more_recent), RecentCaseListActivity.class);
		assertEquals("近期案例", text(all, R.id.title));
		List<String> titles = texts((ListView) all.findViewById(R.id.lv_refresh), R.id.tv_recent_title);
		assertEquals(texts(cases, R.id.tv_recent_title), titles.subList(0, 2));
		assertEquals("3. 张某与李某离婚纠纷一审民事判决书", titles.get(2));
	}

	@Test
	public void webCardSharesEachPageKindAndSendsToAsk() throws Exception {
		loggedIn();
		EcardNewActivity card = start(EcardNewActivity.class, "lawyer_id", "2", "lawyer_name", "刘洋", "photo", "");
		WebView web = (WebView) card.findViewById(R.id.ecard);
		String first = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId=2&&userId=1&&deviceType=1", first);
		String page = get(first);
		assertTrue(page.contains("<title>刘洋律师的名片</title>"));

		// the card itself to WeChat moments
		assertEquals("[1, 0, 2, 0] http://wx.ecard.example/v2/lawyer_card/basicInfo.do?lawyerId=2", share(card, 0));

		// a recent case linked from the card to WeChat friends
		String caseLink = link(page, "http://wx.casebase.example/case/detail.do?");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, caseLink);
		assertEquals(caseLink, shadowOf(web).getLastLoadedUrl());
		assertEquals("[1, 4, 1, 2] http://wx.casebase.example/case/detail.do?id=4&nothing=1", share(card, 1));

		// an activity linked from the card to QQ
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(page, "http://wx.ecard.example/v2/lawyer_card/toActivityRw.do?"));
		assertEquals("[1, 2, 3, 1] http://wx.ecard.example/v2/lawyer_card/toActivityRw.do?id=2&nothing=1", share(card, 2));

		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// WeChat's answers to the shares (issue 6)
		}
		AskQuestionActivity ask = opens(shown(card, R.id.send), AskQuestionActivity.class);
		assertEquals("2", ask.getIntent().getStringExtra("lawyer_id"));
		assertEquals("对刘洋律师提问", text(ask, R.id.tv_tolawyer_name));
	}

	static String link(String page, String prefix) {
		int i = page.indexOf(prefix);
		return page.substring(i, page.indexOf('"', i));
	}

	/** Opens the share menu and picks an item: what lawyer.v2.share stored (userId, docId, shareType, docType) and the link WeChat or QQ got. */
	static String share(EcardNewActivity card, int item) {
		int before = Store.list("shares").size();
		shown(card, R.id.share).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_menus);
		menu.performItemClick(row(menu, item), item, item);
		waitUntil(() -> Store.list("shares").size() > before);
		idle();
		JSONObject s = Store.list("shares").get(before);
		String link = item == 2 ? Tencent.SHARED.get(Tencent.SHARED.size() - 1).getString("targetUrl")
				: ((WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1)).message.mediaObject).webpageUrl;
		return Arrays.asList(s.get("userId"), s.get("docId"), s.get("shareType"), s.get("docType")) + " " + link;
	}

	@Test
	public void aboutUsOffersTheCallBehindAConfirmDialog() {
		AboutUsActivity about = start(AboutUsActivity.class);
		assertEquals("客服电话：55501234", text(about, R.id.our_phone));
		shown(about, R.id.our_phone).performClick();
		Intent call = dial("是否拨打电话：55501234");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:55501234", call.getDataString());
	}

	@Test
	public void cardErrorsAndShortCaseLists() {
		loggedIn();
		ECardActivity missing = start(ECardActivity.class, "lawyer_id", "999");
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("律师不存在"));
		missing.findViewById(R.id.lawyer_office_tel).performClick();
		assertNull("no number, no dialog", ShadowAlertDialog.getLatestAlertDialog());

		ECardActivity card = start(ECardActivity.class, "lawyer_id", "3");
		waitUntil(() -> text(card, R.id.tv_name).startsWith("赵静"));
		assertEquals(1, ((ListView) card.findViewById(R.id.lv_recent_case)).getAdapter().getCount());
		assertFalse("one case, no more", card.findViewById(R.id.tv_more_recent).isShown());
	}
}
