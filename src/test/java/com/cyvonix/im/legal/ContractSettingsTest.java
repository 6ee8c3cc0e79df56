package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.model.ContractItem;
import com.cyvonix.im.lkxne.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import server.ContractApi;
import server.Store;

/** Contracts, suggestions, settings and app updates (issue 9), each through its screens. */
@RunWith(RobolectricTestRunner.class)
public class ContractSettingsTest {

	final Application app = RuntimeEnvironment.getApplication();

	/** Logged in as a phone login leaves it: the prefs for this user id and e-mail. */
	static void signIn(int id, String email) {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).edit().phone().put("1390000" + id).userId().put(id)
				.photo().put("").userName().put("user" + id).email().put(email).trueName().put("").apply();
	}

	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** Clicks a dialog button; its listener runs from the main looper. */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String read(InputStream in) {
		try (Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	/** Opens a category and returns the names its template dialog lists. */
	static List<String> category(GenerateContractActivity_ picker, int button) {
		picker.findViewById(button).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_listview);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(row(list, i), R.id.tv_text));
		}
		return names;
	}

	/** Taps a template of a category; returns the template the web screen is started with. */
	ContractItem open(GenerateContractActivity_ picker, int button, int position) {
		category(picker, button);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_listview)).performItemClick(null, position, position);
		Intent started = shadowOf(app).peekNextStartedActivity();
		assertEquals(ContractWebActivity.class.getName(), started.getComponent().getClassName());
		return (ContractItem) started.getSerializableExtra("contract_item");
	}

	@Test
	public void pickerShowsTotalsAndEachCategorysTemplates() throws Exception {
		signIn(1, "zhangwei@mail.example");
		GenerateContractActivity_ picker = start(GenerateContractActivity_.class);
		waitUntil(() -> !text(picker.getWindow().getDecorView(), R.id.contract_count).isEmpty());
		Set<String> users = new HashSet<String>();
		for (JSONObject c : Store.list("contracts")) users.add(c.getString("userId"));
		assertEquals(Store.list("contracts").size() + "", text(picker.getWindow().getDecorView(), R.id.contract_count));
		assertEquals(users.size() + "", text(picker.getWindow().getDecorView(), R.id.user_count));

		assertEquals("[1、离婚协议书（有子女）, 2、离婚协议（无子女）]", category(picker, R.id.type_marriage).toString());
		assertEquals(5, category(picker, R.id.boorowing).size());
		assertEquals("[1、房屋买卖, 2、房屋装修, 3、房屋租赁]", category(picker, R.id.real_estate).toString());
		// every template listed opens its own page, which has the save:// link
		for (int[] c : new int[][] {{R.id.type_marriage, 2}, {R.id.boorowing, 5}, {R.id.real_estate, 3}}) {
			for (int i = 0; i < c[1]; i++) {
				String url = open(picker, c[0], i).getUrl();
				assertTrue(read(app.getAssets().open(url.replace("file:///android_asset/", ""))).contains("href=\"save://back\""));
				shadowOf(app).getNextStartedActivity();
			}
		}
	}

	@Test
	public void filledContractIsSavedAndListedPagedAndOnTheWebTab() throws Exception {
		int user = 9201;
		signIn(user, "u9201@mail.example");
		open(start(GenerateContractActivity_.class), R.id.boorowing, 0);
		ContractWebActivity web = next(ContractWebActivity.class);
		WebView view = (WebView) web.findViewById(R.id.wv_step1);
		assertEquals("file:///android_asset/web/loan.html", shadowOf(view).getLastLoadedUrl());

		// the page's 保存 button: contract.js navigates to loan.html/fill/<encodeURIComponent of 'name':'value',...>
		Matcher m = Pattern.compile("<input name=\"(\\w+)\"").matcher(read(app.getAssets().open("web/loan.html")));
		List<String> fields = new ArrayList<String>();
		while (m.find()) fields.add("'" + m.group(1) + "':'值" + fields.size() + "'");
		WebViewClient client = shadowOf(view).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(view, "file:///android_asset/web/loan.html/fill/" + URLEncoder.encode(String.join(",", fields), "UTF-8").replace("%27", "'")));
		assertEquals("file:///android_asset/web/loan.html", shadowOf(view).getLastLoadedUrl());
		client.onPageFinished(view, "file:///android_asset/web/loan.html");
		assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:fill(\"{\\u0027lender\\u0027:\\u0027值0"));

		// the 发送合同 link (save://back): the user's e-mail is offered, another one is chosen
		assertTrue(client.shouldOverrideUrlLoading(view, "save://back"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("合同将会发送到邮箱u9201@mail.example,是否发送？", shadowOf(ask).getMessage().toString());
		press(ask, AlertDialog.BUTTON_POSITIVE);
		Dialog change = ShadowDialog.getLatestDialog();
		((EditText) change.findViewById(R.id.value)).setText("other@mail.example");
		change.findViewById(R.id.save).performClick();
		ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("合同将会发送到邮箱other@mail.example,是否发送？", shadowOf(ask).getMessage().toString());
		press(ask, AlertDialog.BUTTON_NEGATIVE);
		waitUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("提交成功！"));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(web.isFinishing());
		JSONObject saved = Store.find("contracts", "userId", user + "");
		assertEquals("002004", saved.getString("type"));
		assertEquals("other@mail.example", saved.getString("mail"));
		assertEquals("{\"name\":\"lender\",\"value\":\"值0\"}", saved.getJSONArray("fields").getString(0));
		assertEquals(fields.size(), saved.getJSONArray("fields").size());

		// the list: ten a page, the saved contract on page 2 after ten newer ones
		for (int i = 0; i < 10; i++) {
			JSONObject c = (JSONObject) saved.clone();
			c.put("id", Store.nextId("contracts"));
			c.put("typeName", "收条");
			Store.add("contracts", c);
		}
		ContractListActivity list = start(ContractListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.lv_contracts);
		waitUntil(() -> rows.getAdapter().getCount() == 10);
		assertEquals("共11份合同", text(list.getWindow().getDecorView(), R.id.tv_contract_num));
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh);
		refresh.onScroll(rows, 0, 10, 10);
		waitUntil(() -> rows.getAdapter().getCount() == 11);
		assertEquals("借条（简易）", text(row(rows, 10), R.id.tv_name));
		assertEquals("other@mail.example", text(row(rows, 10), R.id.tv_mail));
		refresh.onScroll(rows, 1, 10, 11);
		assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
		Store.add("contracts", (JSONObject) saved.clone());
		java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
		waitUntil(() -> "共12份合同".equals(text(list.getWindow().getDecorView(), R.id.tv_contract_num)));
		assertEquals(10, rows.getAdapter().getCount());

		// the main screen's fourth tab shows the server's contract page, which counts the new ones
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ll_book).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String url = shadowOf((WebView) TestSupport.shown(main, R.id.web)).getLastLoadedUrl();
		assertEquals("http://wx.lawservice.example/wmodel/indexAll.do", url);
		int n = 0;
		for (JSONObject c : Store.list("contracts")) if ("002004".equals(c.getString("type"))) n++;
		assertTrue(read(new URL(url).openStream()).contains("借条（简易）（已生成" + n + "份）"));
	}

	@Test
	public void suggestionsShowLatestRepliesAndANewOneIsListedPaged() {
		int user = 9301;
		signIn(user, "u9301@mail.example");
		for (int i = 1; i <= 21; i++) {
			JSONObject f = new JSONObject();
			f.put("id", Store.nextId("feedbacks"));
			f.put("userId", user + "");
			f.put("content", "建议" + i);
			f.put("createTime", "2015-06-" + (i + 9) + " 10:00:00");
			f.put("reply", i % 2 == 0 ? "回复" + i : "");
			Store.add("feedbacks", f);
		}
		SuggestionActivity suggestion = start(SuggestionActivity.class);
		ListView latest = (ListView) suggestion.findViewById(R.id.feed_list);
		waitUntil(() -> latest.getAdapter().getCount() == 3);
		assertEquals("建议21", text(row(latest, 0), R.id.tv_content));
		assertEquals(View.GONE, row(latest, 0).findViewById(R.id.ll_reply).getVisibility());
		View replied = row(latest, 1);
		assertEquals(View.VISIBLE, replied.findViewById(R.id.ll_reply).getVisibility());
		assertEquals("user9301 建议20 回复20", text(replied, R.id.tv_name) + " " + text(replied, R.id.tv_content) + " " + text(replied, R.id.tv_reply));

		((EditText) suggestion.findViewById(R.id.et_content)).setText("希望增加夜间模式");
		suggestion.findViewById(R.id.btn).performClick();
		waitUntil(suggestion::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(user + "", Store.find("feedbacks", "content", "希望增加夜间模式").getString("userId"));

		SuggestionActivity again = start(SuggestionActivity.class);
		ListView list = (ListView) again.findViewById(R.id.feed_list);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("希望增加夜间模式", text(row(list, 0), R.id.tv_content));
		again.findViewById(R.id.tv_more_feedback).performClick();
		FeekListActivity all = next(FeekListActivity.class);
		ListView rows = (ListView) all.findViewById(R.id.lv_listview);
		waitUntil(() -> rows.getAdapter().getCount() == 20);
		assertEquals("希望增加夜间模式", text(row(rows, 0), R.id.tv_content));
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) all.findViewById(R.id.srl_refresh);
		refresh.onScroll(rows, 10, 10, 20);
		waitUntil(() -> rows.getAdapter().getCount() == 22);
		assertEquals("建议1", text(row(rows, 21), R.id.tv_content));
		refresh.onScroll(rows, 12, 10, 22);
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsKeepLocationAndWifiChoicesAndOpenSafetyAndSuggestions() {
		int user = 9401;
		signIn(user, "u9401@mail.example");
		SystemSetInfoActivity settings = start(SystemSetInfoActivity.class);
		assertEquals("1.0", text(settings.getWindow().getDecorView(), R.id.tv_v_no));
		assertEquals("显示", settings.locationStatusView.getText().toString());
		assertEquals("wifi下自动更新", settings.wifiLoadStatusView.getText().toString());
		settings.findViewById(R.id.ll_location_display).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		settings.findViewById(R.id.wifi_load).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("隐藏", settings.locationStatusView.getText().toString());
		settings = start(SystemSetInfoActivity.class);
		assertEquals("隐藏", settings.locationStatusView.getText().toString());
		assertEquals("不自动更新", settings.wifiLoadStatusView.getText().toString());

		// the ask screen sends the device's position only while location display is on
		System.setProperty("baidu.location.latitude", "25.04");
		System.setProperty("baidu.location.address", "云南省昆明市五华区");
		try {
			assertEquals("", ask("租房到期押金不退怎么办").getString("location"));
			settings.findViewById(R.id.ll_location_display).performClick();
			press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
			assertEquals("显示", settings.locationStatusView.getText().toString());
			JSONObject q = ask("邻居噪音扰民怎么维权");
			assertEquals("云南省昆明市五华区", q.getString("location"));
			assertEquals(25.04, q.getDoubleValue("latValue"), 1e-9);
		} finally {
			System.clearProperty("baidu.location.latitude");
			System.clearProperty("baidu.location.address");
		}

		settings.findViewById(R.id.safe_center).performClick();
		assertEquals(AccountSafeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.ll_suggestion).performClick();
		assertEquals(SuggestionActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	/** Asks a question on the ask screen once its position arrived; returns what the server stored. */
	static JSONObject ask(String title) {
		AskQuestionActivity ask = start(AskQuestionActivity.class);
		waitUntil(() -> ask.location != null);
		((EditText) ask.findViewById(R.id.question_info)).setText(title);
		ask.findViewById(R.id.submit_question).performClick();
		waitUntil(() -> Store.find("questions", "questionTitle", title) != null);
		return Store.find("questions", "questionTitle", title);
	}

	/** Confirms the download dialog and returns the installer's intent once the package arrived. */
	static void download(String version) throws Exception {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		Intent[] install = new Intent[1];
		waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		try (ZipFile zip = new ZipFile(new File(install[0].getData().getPath())); Scanner s = new Scanner(zip.getInputStream(zip.getEntry("version.txt")), "UTF-8")) {
			assertEquals(version, s.next());
		}
	}

	@Test
	public void startupOffersTheNewerVersionAndHandsItsPackageToTheInstaller() throws Exception {
		signIn(1, "zhangwei@mail.example");
		ContractApi.latestVersion = "1.1";
		try {
			MainActivity main = start(MainActivity.class);
			waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
			download("1.1");
			assertEquals(100, main.progressDialog.getProgress());
			assertFalse(main.progressDialog.isShowing());
		} finally {
			ContractApi.latestVersion = "1.0";
		}
	}

	@Test
	public void settingsUpdateSaysLatestOrDownloadsTheNewer() throws Exception {
		signIn(1, "zhangwei@mail.example");
		SystemSetInfoActivity settings = start(SystemSetInfoActivity.class);
		settings.findViewById(R.id.check_update).performClick();
		waitUntil(() -> "已经是最新的版本！".equals(ShadowToast.getTextOfLatestToast()));
		ContractApi.latestVersion = "1.2";
		try {
			settings.findViewById(R.id.check_update).performClick();
			waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
			download("1.2");
			assertEquals(100, settings.progressDialog.getProgress());
		} finally {
			ContractApi.latestVersion = "1.0";
		}
	}

	@Test
	public void refusals() {
		signIn(9501, "");
		SuggestionActivity suggestion = start(SuggestionActivity.class);
		suggestion.findViewById(R.id.btn).performClick();
		assertEquals("内容为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(suggestion.isFinishing());
		assertNull(Store.find("feedbacks", "userId", "9501"));

		// no e-mail: no contract; the user is offered the account settings
		GenerateContractActivity_ picker = start(GenerateContractActivity_.class);
		picker.findViewById(R.id.boorowing).performClick();
		AlertDialog noMail = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有设置邮箱!不能生成合同!", shadowOf(noMail).getMessage().toString());
		press(noMail, AlertDialog.BUTTON_POSITIVE);
		assertEquals(AccountSetActivity_.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

		// another e-mail must be valid
		signIn(9501, "u9501@mail.example");
		open(picker, R.id.boorowing, 4);
		ContractWebActivity web = next(ContractWebActivity.class);
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "save://back"));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Dialog change = ShadowDialog.getLatestDialog();
		((EditText) change.findViewById(R.id.value)).setText("u9501.mail.example");
		change.findViewById(R.id.save).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(change.isShowing());
	}
}
