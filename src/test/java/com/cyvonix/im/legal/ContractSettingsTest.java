package com.cyvonix.im.legal;

import static com.cyvonix.im.legal.TestSupport.get;
import static com.cyvonix.im.legal.TestSupport.idle;
import static com.cyvonix.im.legal.TestSupport.installedVersion;
import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.newUser;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.opens;
import static com.cyvonix.im.legal.TestSupport.position;
import static com.cyvonix.im.legal.TestSupport.press;
import static com.cyvonix.im.legal.TestSupport.pull;
import static com.cyvonix.im.legal.TestSupport.row;
import static com.cyvonix.im.legal.TestSupport.scrolledToEnd;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.texts;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static com.cyvonix.im.legal.TestSupport.whileServed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkDispatcher;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.model.ContractItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import server.BackendServer;
import server.ContractApi;
import server.Log;
import server.Store;

/** Contracts, suggestions, settings and app updates (issue 9), each through its screens. */
@RunWith(RobolectricTestRunner.class)
public class ContractSettingsTest {

	final Application app = RuntimeEnvironment.getApplication();

	static String read(InputStream in) {
		try (Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	/** Opens a category and returns the names its template dialog lists. */
	static List<String> category(GenerateContractActivity_ picker, int button) {
		picker.findViewById(button).performClick();
		return texts((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_listview), R.id.tv_text);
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
		loggedIn(1);
		GenerateContractActivity_ picker = start(GenerateContractActivity_.class);
		waitUntil(() -> !text(picker, R.id.contract_count).isEmpty());
		Set<String> users = new HashSet<String>();
		for (JSONObject c : Store.list("contracts")) users.add(c.getString("userId"));
		assertEquals(Store.list("contracts").size() + "", text(picker, R.id.contract_count));
		assertEquals(users.size() + "", text(picker, R.id.user_count));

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
		JSONObject user = loggedIn(newUser());
		// 我的法典 in the main menu lists my contracts; their title bar's 新建 opens the picker
		MainActivity main = start(MainActivity.class);
		ContractListActivity list = opens(main.findViewById(R.id.my_book), ContractListActivity.class);
		waitUntil(() -> "共0份合同".equals(text(list, R.id.tv_contract_num)));
		assertEquals("新建", text(list, R.id.title_right));
		open(opens(shown(list, R.id.title_right), GenerateContractActivity_.class), R.id.boorowing, 0);
		ContractWebActivity web = next(ContractWebActivity.class);
		WebView view = (WebView) web.findViewById(R.id.wv_step1);
		assertEquals("file:///android_asset/web/loan.html", shadowOf(view).getLastLoadedUrl());

		// the page's 保存 button: contract.js navigates to loan.html/fill/<encodeURIComponent of 'name':'value',...>
		Matcher m = Pattern.compile("<input name=\"(\\w+)\"").matcher(read(app.getAssets().open("web/loan.html")));
		List<String> fields = new ArrayList<String>();
		while (m.find()) fields.add("'" + m.group(1) + "':'值" + fields.size() + "'");
		WebViewClient client = shadowOf(view).getWebViewClient();
		assertFalse("an ordinary link loads as it is", client.shouldOverrideUrlLoading(view, "file:///android_asset/web/loan.html"));
		assertTrue(client.shouldOverrideUrlLoading(view, "file:///android_asset/web/loan.html/fill/" + URLEncoder.encode(String.join(",", fields), "UTF-8").replace("%27", "'")));
		assertEquals("file:///android_asset/web/loan.html", shadowOf(view).getLastLoadedUrl());
		client.onPageFinished(view, "file:///android_asset/web/loan.html");
		assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:fill(\"{\\u0027lender\\u0027:\\u0027值0"));

		// the 发送合同 link (save://back): the user's e-mail is offered, another one is chosen
		assertTrue(client.shouldOverrideUrlLoading(view, "save://back"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("合同将会发送到邮箱" + user.get("email") + ",是否发送？", shadowOf(ask).getMessage().toString());
		press(ask, AlertDialog.BUTTON_POSITIVE);
		Dialog change = ShadowDialog.getLatestDialog();
		type(change, R.id.value, "other@mail.example");
		change.findViewById(R.id.save).performClick();
		ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("合同将会发送到邮箱other@mail.example,是否发送？", shadowOf(ask).getMessage().toString());
		press(ask, AlertDialog.BUTTON_NEGATIVE);
		waitUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("提交成功！"));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(web.isFinishing());
		JSONObject saved = Store.find("contracts", "userId", user.get("id"));
		assertEquals("002004", saved.getString("type"));
		assertEquals("other@mail.example", saved.getString("mail"));
		assertEquals("{\"name\":\"lender\",\"value\":\"值0\"}", saved.getJSONArray("fields").getString(0));
		assertEquals(fields.size(), saved.getJSONArray("fields").size());

		// back on the list, pulled down: ten a page, the sent contract on page 2 after ten newer ones
		for (int i = 0; i < 10; i++) {
			JSONObject c = (JSONObject) saved.clone();
			c.put("id", Store.nextId("contracts"));
			c.put("typeName", "收条");
			Store.add("contracts", c);
		}
		ListView rows = (ListView) list.findViewById(R.id.lv_contracts);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh);
		pull(refresh);
		waitUntil(() -> rows.getAdapter().getCount() == 10);
		assertEquals("共11份合同", text(list, R.id.tv_contract_num));
		scrolledToEnd(refresh, rows);
		waitUntil(() -> rows.getAdapter().getCount() == 11);
		assertEquals("借条（简易）", text(row(rows, 10), R.id.tv_name));
		assertEquals("other@mail.example", text(row(rows, 10), R.id.tv_mail));
		scrolledToEnd(refresh, rows);
		assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());

		// the main screen's fourth tab shows the server's contract page, which counts the new ones
		main.findViewById(R.id.ll_book).performClick();
		idle();
		String url = shadowOf((WebView) shown(main, R.id.web)).getLastLoadedUrl();
		assertEquals("http://wx.lawservice.example/wmodel/indexAll.do", url);
		int n = 0;
		for (JSONObject c : Store.list("contracts")) if ("002004".equals(c.getString("type"))) n++;
		assertTrue(get(url).contains("借条（简易）（已生成" + n + "份）"));
	}

	@Test
	public void suggestionsShowLatestRepliesAndANewOneIsListedPaged() {
		JSONObject user = loggedIn(newUser());
		for (int i = 1; i <= 21; i++) {
			JSONObject f = new JSONObject();
			f.put("id", Store.nextId("feedbacks"));
			f.put("userId", user.getString("id"));
			f.put("content", "建议" + i);
			f.put("createTime", "2015-06-" + (i + 9) + " 10:00:00");
			f.put("reply", i % 2 == 0 ? "回复" + i : "");
			Store.add("feedbacks", f);
		}
		start(SystemSetInfoActivity.class).findViewById(R.id.ll_suggestion).performClick();
		SuggestionActivity suggestion = next(SuggestionActivity.class);
		ListView latest = (ListView) suggestion.findViewById(R.id.feed_list);
		waitUntil(() -> latest.getAdapter().getCount() == 3);
		assertEquals("建议21", text(row(latest, 0), R.id.tv_content));
		assertEquals(View.GONE, row(latest, 0).findViewById(R.id.ll_reply).getVisibility());
		View replied = row(latest, 1);
		assertEquals(View.VISIBLE, replied.findViewById(R.id.ll_reply).getVisibility());
		assertEquals(user.get("userName") + " 建议20 回复20", text(replied, R.id.tv_name) + " " + text(replied, R.id.tv_content) + " " + text(replied, R.id.tv_reply));

		type(suggestion, R.id.et_content, "希望增加夜间模式");
		suggestion.findViewById(R.id.btn).performClick();
		waitUntil(suggestion::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(user.getString("id"), Store.find("feedbacks", "content", "希望增加夜间模式").getString("userId"));

		SuggestionActivity again = start(SuggestionActivity.class);
		ListView list = (ListView) again.findViewById(R.id.feed_list);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("希望增加夜间模式", text(row(list, 0), R.id.tv_content));
		long dispatchers = networkDispatchers();
		again.findViewById(R.id.tv_more_feedback).performClick();
		FeekListActivity all = next(FeekListActivity.class);
		ListView rows = (ListView) all.findViewById(R.id.lv_listview);
		waitUntil(() -> rows.getAdapter().getCount() == 20);
		assertEquals("希望增加夜间模式", text(row(rows, 0), R.id.tv_content));
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) all.findViewById(R.id.srl_refresh);
		scrolledToEnd(refresh, rows);
		waitUntil(() -> rows.getAdapter().getCount() == 22);
		assertEquals("建议1", text(row(rows, 21), R.id.tv_content));
		scrolledToEnd(refresh, rows);
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
		assertEquals("the pages share the app's request threads", dispatchers, networkDispatchers());
	}

	@Test
	public void settingsKeepLocationAndWifiChoicesAndTheAskScreenSendsThePositionOnlyWhileShown() {
		loggedIn(newUser());
		SystemSetInfoActivity settings = start(SystemSetInfoActivity.class);
		assertEquals("1.0", text(settings, R.id.tv_v_no));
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
		position();
		assertEquals("", ask("租房到期押金不退怎么办").getString("location"));
		settings.findViewById(R.id.ll_location_display).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("显示", settings.locationStatusView.getText().toString());
		JSONObject q = ask("邻居噪音扰民怎么维权");
		assertEquals("上海市黄浦区人民大道200号 上海市/上海市/黄浦区 0", q.get("location") + " " + q.get("province") + "/" + q.get("city") + "/" + q.get("area") + " " + q.get("toLawyerId"));
		assertEquals(31.2304, q.getDoubleValue("latValue"), 1e-9);
		assertEquals(121.4737, q.getDoubleValue("longValue"), 1e-9);
	}

	/** Asks a question on the ask screen once its position arrived; returns what the server stored. */
	static JSONObject ask(String title) {
		AskQuestionActivity ask = start(AskQuestionActivity.class);
		waitUntil(() -> ask.location != null);
		type(ask, R.id.question_info, title);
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
		assertNull("one installer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The package's server is down: no installer, the user is told. */
	static void failedDownload(ProgressDialog progress) {
		whileServed("/apk/legal.apk", ex -> BackendServer.text(ex, 503, "down"), () -> {
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		});
		assertFalse(progress.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Volley's network threads alive now. */
	static long networkDispatchers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	static boolean logged(String line) {
		return Log.lines().contains(line);
	}

	@Test
	public void startupOffersTheNewerVersionAndHandsItsPackageToTheInstaller() throws Exception {
		loggedIn(1);
		installedVersion("1.9");
		ContractApi.latestVersion = "1.10";
		MainActivity main = start(MainActivity.class);
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		assertTrue(logged("POST https://api.app.example/common/updateSoftware.do?type=1"));
		download("1.10");
		assertTrue(logged("GET https://api.app.example/apk/legal.apk"));
		assertEquals(100, main.progressDialog.getProgress());
		assertFalse(main.progressDialog.isShowing());

		MainActivity again = start(MainActivity.class);
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		failedDownload(again.progressDialog);

		// the update server is down: the user is told, and the check's loading dialog goes away
		int shown = ShadowDialog.getShownDialogs().size();
		whileServed("/common/updateSoftware.do", ex -> BackendServer.text(ex, 503, "down"), () -> {
			start(MainActivity.class);
			waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("检查更新失败"));
		});
		assertFalse(ShadowDialog.getShownDialogs().get(shown).isShowing());
	}

	@Test
	public void settingsUpdateSaysLatestOrDownloadsTheNewer() throws Exception {
		loggedIn(1);
		installedVersion("1.9");
		SystemSetInfoActivity settings = start(SystemSetInfoActivity.class);
		settings.findViewById(R.id.check_update).performClick();
		waitUntil(() -> "已经是最新的版本！".equals(ShadowToast.getTextOfLatestToast()));
		ContractApi.latestVersion = "1.10";
		settings.findViewById(R.id.check_update).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		assertTrue(logged("POST https://api.legalapp.example/common/updateSoftware.do?type=1"));
		failedDownload(settings.progressDialog);
		settings.findViewById(R.id.check_update).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		download("1.10");
		assertEquals(100, settings.progressDialog.getProgress());
	}

	@Test
	public void refusals() {
		JSONObject user = loggedIn(newUser().fluentPut("email", ""));
		SuggestionActivity suggestion = start(SuggestionActivity.class);
		suggestion.findViewById(R.id.btn).performClick();
		assertEquals("内容为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(suggestion.isFinishing());
		assertNull(Store.find("feedbacks", "userId", user.get("id")));

		// no e-mail: no contract; the user is offered the account settings
		GenerateContractActivity_ picker = start(GenerateContractActivity_.class);
		picker.findViewById(R.id.boorowing).performClick();
		AlertDialog noMail = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有设置邮箱!不能生成合同!", shadowOf(noMail).getMessage().toString());
		press(noMail, AlertDialog.BUTTON_POSITIVE);
		assertEquals(AccountSetActivity_.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

		// another e-mail must be valid
		loggedIn(user.fluentPut("email", "u@mail.example"));
		open(picker, R.id.boorowing, 4);
		ContractWebActivity web = next(ContractWebActivity.class);
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "save://back"));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Dialog change = ShadowDialog.getLatestDialog();
		type(change, R.id.value, "u.mail.example");
		change.findViewById(R.id.save).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(change.isShowing());
	}
}
