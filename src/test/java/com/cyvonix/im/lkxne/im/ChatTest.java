/*
 * Drives the app's chat screens and XMPP service under Robolectric against a live XMPP server.
 * Each test creates backend users and logs extra Smack clients in as the other party. A shared
 * listener sorts what those clients receive into two queues, which the tests drain with poll.
 * Helpers drive the login screen, the add-friend search and the chat list through TestSupport. The
 * service controller and every peer connection are kept in fields so that the @After method can
 * disconnect and destroy them. One test stops the server itself and restarts it in a finally
 * block.
 */
package com.cyvonix.im.lkxne.im;

import static com.cyvonix.im.legal.TestSupport.logIn;
import static com.cyvonix.im.legal.TestSupport.loggedIn;
import static com.cyvonix.im.legal.TestSupport.next;
import static com.cyvonix.im.legal.TestSupport.opens;
import static com.cyvonix.im.legal.TestSupport.pull;
import static com.cyvonix.im.legal.TestSupport.shown;
import static com.cyvonix.im.legal.TestSupport.start;
import static com.cyvonix.im.legal.TestSupport.text;
import static com.cyvonix.im.legal.TestSupport.type;
import static com.cyvonix.im.legal.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.legal.LoginActivity2;
import com.cyvonix.im.legal.MainActivity;
import com.cyvonix.im.legal.QuestionInfoActivity_;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.legal.TestSupport;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.db.ChatProvider;
import com.cyvonix.im.lkxne.db.NoticeProvider;
import com.cyvonix.im.lkxne.im.holder.RosterHolder;
import com.cyvonix.im.lkxne.im.packet.NoticeBean;
import com.cyvonix.im.lkxne.im.service.XMPPBinder;
import com.cyvonix.im.lkxne.im.service.XMPPConfig;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.cyvonix.im.lkxne.im.status.ConnectionState;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.PresenceTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.jxmpp.util.XmppStringUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.ImApi;
import server.Log;

/** Chat over XMPP against the local prosody, with a plain Smack client in the test as the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * The Robolectric application whose shadow supplies started services and activities and binds
	 * the service; its content resolver gives the test direct access to the chat and notice
	 * providers.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every client made by peer() is added here before it connects, so close() also disconnects a
	 * client whose connect or login threw.
	 */
	private final List<XMPPTCPConnection> peers = new ArrayList<XMPPTCPConnection>();
	/** Chat messages and subscription requests the test's clients received. */
	private final BlockingQueue<Stanza> messages = new LinkedBlockingQueue<Stanza>();
	/**
	 * Holds subscribe presences; the listener in peer() puts a stanza here unless it is a Message.
	 * Both queues are filled from Smack's listener threads and drained by the test thread, which
	 * is why they are blocking queues.
	 */
	private final BlockingQueue<Stanza> subscribes = new LinkedBlockingQueue<Stanza>();
	/**
	 * Stays null until startService runs, so tests that only use screens leave nothing to destroy.
	 * The logout test reuses it to send a second start command to the same service.
	 */
	private ServiceController<XMPPService> service;

	@Before
	public void prosodyIsUp() {
		// Failing here stops a test early with a clear message instead of letting it run into
		// timeouts in later steps.
		assertTrue("prosody did not start", ImApi.awaitXmpp());
	}

	@After
	public void close() {
		for (XMPPTCPConnection c : peers) {
			c.disconnect();
		}
		// This is null in tests that never call startService, such as the add-friend screen test.
		if (service != null) {
			service.destroy();
		}
	}

	/** A new user of the backend with its XMPP account. */
	private static JSONObject newUser(String name) {
		// The same name goes into both userName and trueName, so the test knows the display name
		// whichever field a screen shows.
		JSONObject user = TestSupport.newUser().fluentPut("userName", name).fluentPut("trueName", name);
		// The XMPP account uses the phone as its user name and the fixed password "123456", which
		// peer() and the login screen also use.
		assertTrue(ImApi.ensureXmppAccount(user.getString("phone"), "123456"));
		return user;
	}

	private static String jid(JSONObject user) {
		return user.getString("phone") + "@" + XMPPConfig.domain;
	}

	/** The other user: a plain Smack client, logged in. */
	private XMPPTCPConnection peer(JSONObject user, Roster.SubscriptionMode mode) throws Exception {
		// Security mode is disabled, so the client talks to the local server without TLS.
		XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
				.setServiceName(XMPPConfig.domain).setHost(XMPPConfig.host).setPort(XMPPConfig.port)
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
		// The mode is set before connecting so that it already applies to subscribe requests that
		// arrive right after login. With accept_all they are answered automatically; with manual
		// the test answers them itself.
		Roster.getInstanceFor(c).setSubscriptionMode(mode);
		// Only chat messages and subscribe presences pass the filter. A Message goes to messages
		// and anything else to subscribes.
		c.addAsyncStanzaListener(s -> (s instanceof Message ? messages : subscribes).add(s), new OrFilter(MessageTypeFilter.CHAT, PresenceTypeFilter.SUBSCRIBE));
		// Added before connect() so that a failed connect or login still gets cleaned up in
		// close().
		peers.add(c);
		c.connect();
		c.login(user.getString("phone"), "123456");
		// Waiting for the roster makes sure it is loaded before callers read entries or create
		// them, as friends() does.
		Roster.getInstanceFor(c).reloadAndWait();
		return c;
	}

	private static <T extends Stanza> T poll(BlockingQueue<Stanza> received, Class<T> type) throws InterruptedException {
		// Waits up to 15 seconds. An empty queue fails with "nothing received", and a stanza of
		// the other type fails in cast with a ClassCastException.
		Stanza s = received.poll(15, TimeUnit.SECONDS);
		assertTrue("nothing received", s != null);
		return type.cast(s);
	}

	/** Makes me the friend's friend (my roster has the friend, subscribed); returns the friend's client. */
	private XMPPTCPConnection friends(JSONObject me, JSONObject friend) throws Exception {
		// The friend connects first with accept_all, so my subscription request is approved
		// without the test's help.
		XMPPTCPConnection other = peer(friend, Roster.SubscriptionMode.accept_all);
		XMPPTCPConnection mine = peer(me, Roster.SubscriptionMode.accept_all);
		// The entry is created under the alias "好友". The wait below ends once the entry's type is
		// "to", meaning the friend approved it.
		Roster.getInstanceFor(mine).createEntry(jid(friend), "好友", null);
		waitUntil(() -> Roster.getInstanceFor(mine).getEntry(jid(friend)) != null
				&& Roster.getInstanceFor(mine).getEntry(jid(friend)).getType() == RosterPacket.ItemType.to);
		// My client leaves again so that the app can log in as me. The friend's client stays
		// connected to receive the chat messages.
		mine.disconnect();
		return other;
	}

	/** Starts the chat service as the login screen does and waits until it is logged in. */
	private XMPPBinder startService(Intent intent) {
		// The start command uses flags 0 and startId 1. The logout test later sends startId 2
		// through the same controller.
		service = Robolectric.buildService(XMPPService.class, intent).create().startCommand(0, 1);
		XMPPBinder binder = (XMPPBinder) service.get().onBind(intent);
		// Robolectric hands this binder to any bindService call for XMPPService, so screens talk
		// to the service this test started.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XMPPService.class), binder);
		waitUntil(binder::isConnected);
		return binder;
	}

	/** Logged in as this user: the prefs a phone login writes, and the chat service it starts. */
	private XMPPBinder login(JSONObject user) {
		loggedIn(user);
		return startService(new Intent(app, XMPPService.class));
	}

	/** Logs in on the real login screen; returns the main screen it opens. */
	private MainActivity loginScreen(String phone, String password) {
		LoginActivity2 login = start(LoginActivity2.class);
		logIn(login, phone, password);
		return next(MainActivity.class);
	}

	/** The main menu's 扫一扫: the add-friend screen. */
	private static IMAddRosterActivity_ addFriendScreen(MainActivity main) {
		return opens(main.findViewById(R.id.flicking_barcode), IMAddRosterActivity_.class);
	}

	/** A chat as a user opens it: the add-friend screen's search for the other's phone. */
	private static IMChatActivity_ chatFromMain(MainActivity main, JSONObject with) {
		IMAddRosterActivity_ screen = addFriendScreen(main);
		type(screen, R.id.et_luxim_phone, with.getString("phone"));
		return opens(shown(screen, R.id.iv_search), IMChatActivity_.class);
	}

	/** The shown item of the action bar's menu under root whose text this is. */
	private static View menuItem(View root, String text) {
		// A match needs all three: the parent is an ActionMenuView, the view is shown, and its
		// text equals the given text. The cast assumes that views inside the menu are TextViews.
		if (root.getParent() instanceof ActionMenuView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// This is a depth-first search that returns the first match in child order. When nothing
		// matches anywhere in the tree, the method returns null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = menuItem(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private ActivityController<IMChatActivity_> openChat(JSONObject with) {
		Intent intent = new Intent(app, IMChatActivity_.class)
				.putExtra("rosterHolder", new RosterHolder(jid(with), with.getString("trueName")));
		// setup() takes the activity through create, start and resume, so the screen is shown and
		// bound before the test uses it.
		return Robolectric.buildActivity(IMChatActivity_.class, intent).setup();
	}

	/** The chat list's bubbles (without the "loading" footer the refresh layout adds at the end). */
	private static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// The footer lives only in the HeaderViewListAdapter wrapper. Unwrapping it means the
		// counts and positions cover just the bubbles.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** The text of a view in the bubble at this position of the chat list (-1: the last). */
	private static String bubble(ListView list, int position, int id) {
		// A negative position means the last row. For example, with 21 bubbles it becomes 20.
		int p = position < 0 ? rows(list).getCount() - 1 : position;
		// Passing a null convertView makes the adapter build a fresh view for that row.
		return text(rows(list).getView(p, null, list), id);
	}

	private static void send(IMChatActivity chat, String text) {
		type(chat, R.id.et_message, text);
		chat.findViewById(R.id.btn_send_message).performClick();
	}

	@Test
	public void serviceLogsInAfterLoginAndRetriesWithGrowingDelayWhileTheServerIsAway() throws Exception {
		// Logging in on the real screen should start XMPPService. The test reads that start intent
		// and starts the service with it itself.
		loginScreen("13800000003", "654321");
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(XMPPService.class.getName(), started.getComponent().getClassName());
		XMPPBinder binder = startService(started);
		assertEquals("13800000003@imserver.example/Android", binder.getJid());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		try {
			// With the server stopped, the service is expected to schedule reconnect alarms with a
			// delay that doubles each time.
			ImApi.runProsody("stop");
			for (int delay : new int[] {5, 10}) {
				waitUntil(() -> alarms.peekNextScheduledAlarm() != null);
				ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
				// The trigger time minus now must match the delay within 500 ms, so the first
				// alarm must fall between 4500 and 5500 ms.
				assertEquals(delay * 1000L, alarm.getTriggerAtMs() - System.currentTimeMillis(), 500);
				assertEquals(ConnectionState.RECONNECT_DELAYED.ordinal(), binder.getConnectionState());
				// The server comes back before the 10-second alarm fires, so that retry should
				// succeed.
				if (delay == 10) {
					ImApi.runProsody();
				}
				// Robolectric does not fire alarms on its own, so the test sends the alarm's
				// PendingIntent to trigger the retry.
				alarm.operation.send();
			}
		} finally {
			// This restart runs even when an assertion fails, so later tests find the server up.
			ImApi.runProsody();
		}
		waitUntil(binder::isConnected);
		// Once the service is connected again, no further retry may be left scheduled.
		assertEquals(null, alarms.peekNextScheduledAlarm());
	}

	@Test
	public void chatWithAFriendTextBothWaysOlderPagesAndAPicture() throws Exception {
		JSONObject me = newUser("我"), friend = newUser("好友");
		XMPPTCPConnection other = friends(me, friend);
		// 21 messages wait offline for me: two pages of 20
		for (int i = 1; i <= 21; i++) {
			Message m = new Message(jid(me), Message.Type.chat);
			m.setBody("m" + i);
			other.sendStanza(m);
		}
		login(me);
		// All 21 messages must be stored under the friend's JID before the screen opens, so the
		// chat list reads from a complete store.
		waitUntil(() -> count(ChatProvider.CONTENT_URI, "jid = ?", jid(friend)) == 21);
		IMChatActivity_ chat = chatFromMain(start(MainActivity.class), friend);
		ListView list = (ListView) chat.findViewById(R.id.lv_chat);
		// At first only one bubble, m21, is shown. The pull below must bring the other 20 in front
		// of it, with m1 first.
		waitUntil(() -> rows(list).getCount() == 1 && "m21".equals(bubble(list, 0, R.id.chat_message)));
		assertEquals("好友", bubble(list, 0, R.id.chat_from));
		// pulled down: the older page comes in front
		pull((SwipeRefreshLayout) chat.findViewById(R.id.srlr));
		waitUntil(() -> rows(list).getCount() == 21);
		assertEquals("m1", bubble(list, 0, R.id.chat_message));
		// The test waits one second so that any late reload can happen, then checks that the count
		// has not changed.
		long settled = System.nanoTime() + 1000000000L;
		waitUntil(() -> System.nanoTime() > settled);
		assertEquals("the older page stays once shown (and read)", 21, rows(list).getCount());
		assertEquals("no endless loading at the end", 0, list.getFooterViewsCount());

		send(chat, "你好");
		Message got = poll(messages, Message.class);
		assertEquals("你好", got.getBody());
		// parseBareJid drops the resource, so only the account is compared.
		assertEquals(jid(me), XmppStringUtils.parseBareJid(got.getFrom()));
		waitUntil(() -> "你好".equals(bubble(list, -1, R.id.chat_message)));
		assertEquals("我", bubble(list, -1, R.id.chat_from));
		// After a successful send, the input field is cleared.
		assertEquals("", text(chat, R.id.et_message));

		Message reply = new Message(jid(me), Message.Type.chat);
		reply.setBody("收到");
		other.sendStanza(reply);
		waitUntil(() -> "收到".equals(bubble(list, -1, R.id.chat_message)));
		assertEquals("好友", bubble(list, -1, R.id.chat_from));

		// the camera, cancelled: nothing to send
		int shown = rows(list).getCount();
		chat.findViewById(R.id.ib_more).performClick();
		chat.morePopup.getContentView().findViewById(R.id.btn_camera).performClick();
		// The capture request is answered with RESULT_CANCELED and no data.
		shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

		// a picture from the gallery: uploaded, its address sent, shown as my picture bubble
		chat.findViewById(R.id.ib_more).performClick();
		chat.morePopup.getContentView().findViewById(R.id.btn_gallery).performClick();
		Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File png = File.createTempFile("pic", ".png");
		// A real 40×30 PNG file is written, so that the upload has actual image bytes to send.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		String url = poll(messages, Message.class).getBody();
		// The message body sent to the friend is the upload's address, not the image itself.
		assertTrue(url, url.startsWith("http://upload.example/uploads/"));
		// A 200 response shows the uploaded file really is served at that address.
		assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
		// The last row must become a picture bubble, meaning its chat_image view is visible.
		waitUntil(() -> rows(list).getView(rows(list).getCount() - 1, null, list)
				.findViewById(R.id.chat_image).getVisibility() == View.VISIBLE);
		assertEquals("我", bubble(list, -1, R.id.chat_from));
		assertEquals(shown + 1, rows(list).getCount());
	}

	@Test
	public void notYetFriendsSendRefusedAddSendsTheSubscriptionAndAcceptingRemovesTheBar() throws Exception {
		JSONObject me = newUser("我"), other = newUser("对方");
		// Manual mode leaves the subscribe request unanswered, so the test can poll it and answer
		// it itself.
		XMPPTCPConnection peer = peer(other, Roster.SubscriptionMode.manual);
		XMPPBinder binder = login(me);
		ActivityController<IMChatActivity_> controller = openChat(other);
		IMChatActivity_ chat = controller.get();
		shown(chat, R.id.ll_friend_check);
		send(chat, "在吗");
		assertEquals("你们还不是好友", ShadowToast.getTextOfLatestToast());
		// A refused send keeps the text in the field. The final click in this test sends that same
		// text.
		assertEquals("在吗", text(chat, R.id.et_message));

		// 添加好友 from the action bar's menu, then the bar's 添加: each looks the phone up and asks
		for (View add : new View[] {menuItem(chat.getWindow().getDecorView(), "添加好友"), shown(chat, R.id.tv_click)}) {
			// The toast is reset so that the wait sees the toast from this click and not the one
			// left by the previous click.
			ShadowToast.reset();
			add.performClick();
			waitUntil(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
		}
		// Each of the two adds must have looked the phone up through the backend, which the server
		// log records as an "api user.info" line containing that phone.
		assertEquals(2, Log.lines().stream().filter(l -> l.startsWith("api user.info") && l.contains(other.getString("phone"))).count());
		Presence subscribe = poll(subscribes, Presence.class);
		assertEquals(Presence.Type.subscribe, subscribe.getType());
		assertEquals(jid(me), XmppStringUtils.parseBareJid(subscribe.getFrom()));

		// The peer approves the request by hand, because its roster is in manual mode.
		Presence accept = new Presence(Presence.Type.subscribed);
		accept.setTo(jid(me));
		peer.sendStanza(accept);
		waitUntil(() -> binder.isFriend(jid(other), null));
		// Pausing and resuming the screen makes it check the friendship again, which should hide
		// the bar.
		controller.pause().resume();
		assertEquals(View.GONE, chat.findViewById(R.id.ll_friend_check).getVisibility());
		// The field still holds "在吗", so clicking send without typing sends that text.
		chat.findViewById(R.id.btn_send_message).performClick();
		assertEquals("在吗", poll(messages, Message.class).getBody());
	}

	@Test
	public void addFriendScreenShowsMyIdFindsUsersByPhoneAndMyCard() throws Exception {
		// This logs in with an existing backend account instead of a newly created user.
		IMAddRosterActivity_ screen = addFriendScreen(loginScreen("13800000002", "123456"));
		assertEquals(screen.getString(R.string.my_luxim_phone, "13800000002"), ((TextView) shown(screen, R.id.tv_my_luximid)).getText().toString());

		type(screen, R.id.et_luxim_phone, "13800000001");
		shown(screen, R.id.iv_search).performClick();
		// A phone that is found opens a chat whose roster carries that user's JID and alias.
		IMChatActivity_ chat = next(IMChatActivity_.class);
		assertEquals("13800000001@imserver.example", chat.roster.getJid());
		assertEquals("张伟", chat.roster.getAlias());

		type(screen, R.id.et_luxim_phone, "13999999999");
		shown(screen, R.id.iv_search).performClick();
		// An unknown phone only shows a toast; no chat is expected.
		waitUntil(() -> "没有找到该用户".equals(ShadowToast.getTextOfLatestToast()));

		// my QR card: my phone, as the phone search takes it
		shown(screen, R.id.ll_barcode).performClick();
		assertEquals("李娜", text(ShadowDialog.getLatestDialog(), R.id.name));
		Bitmap code = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.my_bar_code)).getDrawable()).getBitmap();
		// The bitmap's pixels are copied into an ARGB array for ZXing, which must decode them to
		// my own phone.
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		assertEquals("13800000002", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

		// 扫一扫 hands over to the scanner app; its result, a phone, opens that user's chat
		shown(screen, R.id.ll_scan).performClick();
		// The scanner is a separate app, so its start is looked for among the activities the
		// application started.
		Intent scan = shadowOf(app).getNextStartedActivity();
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// The scanner's answer is simulated as a RESULT_OK intent whose SCAN_RESULT extra holds a
		// phone.
		shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "13800000003"));
		assertEquals("13800000003@imserver.example", next(IMChatActivity_.class).roster.getJid());
	}

	@Test
	public void afterLogoutAndLoginAsAnotherUserTheChatSendsFromTheNewAccount() throws Exception {
		JSONObject first = newUser("甲"), second = newUser("乙"), friend = newUser("好友");
		// Only the second user is made the friend's friend, so a message the friend receives
		// proves which account sent it.
		XMPPTCPConnection other = friends(second, friend);
		MainActivity main = loginScreen(first.getString("phone"), "123456");
		XMPPBinder binder = startService(shadowOf(app).getNextStartedService());
		assertEquals(jid(first) + "/Android", binder.getJid());

		// 退出登录, then the second user logs in; the login screen starts the running chat service again
		logIn(opens(main.findViewById(R.id.logout), LoginActivity2.class), second.getString("phone"), "123456");
		main = next(MainActivity.class);
		// The same service instance receives the new start intent with startId 2, and it must
		// switch to the new account without being recreated.
		service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		// The wait ends only once the service is connected as the second user's JID.
		waitUntil(() -> binder.isConnected() && (jid(second) + "/Android").equals(binder.getJid()));
		send(chatFromMain(main, friend), "换号了");
		Message got = poll(messages, Message.class);
		assertEquals("换号了", got.getBody());
		assertEquals(jid(second), XmppStringUtils.parseBareJid(got.getFrom()));
	}

	@Test
	public void pushedQuestionNoticeIsStoredUnreadAndOpeningTheQuestionMarksItRead() throws Exception {
		JSONObject me = newUser("我"), pusher = newUser("系统");
		XMPPTCPConnection peer = peer(pusher, Roster.SubscriptionMode.manual);
		login(me);
		Message push = new Message(jid(me), Message.Type.chat);
		// The notice's JSON payload names question 1. The where clause below finds the stored
		// notice by type = 1 and param1 = 1 for my user id.
		push.addExtension(new NoticeBean(7, 1, "{\"type\":\"3\",\"questionId\":1,\"answer\":\"可以协商\"}"));
		peer.sendStanza(push);
		// The first element is the selection; the second is the argument for login_user_id.
		// readFlag takes them in this shape.
		String[] where = {"login_user_id = ? and type = 1 and param1 = 1", me.getString("id")};
		waitUntil(() -> readFlag(where) == 0);

		Intent open = new Intent(app, QuestionInfoActivity_.class).putExtra("question_id", 1);
		// Opening the question with question_id 1 must mark its notice as read.
		Robolectric.buildActivity(QuestionInfoActivity_.class, open).setup();
		assertEquals(1, readFlag(where));

		// a second notice: the address it was stored under reads, marks and deletes it alone
		push = new Message(jid(me), Message.Type.chat);
		push.addExtension(new NoticeBean(8, 1, "{\"type\":\"3\",\"questionId\":2,\"answer\":\"先协商\"}"));
		peer.sendStanza(push);
		String[] second = {"login_user_id = ? and type = 1 and param1 = 2", me.getString("id")};
		waitUntil(() -> readFlag(second) == 0);
		// The last notified URI under the notice provider's base address plus "/" is taken as the
		// row URI of the notice that was just stored; the reduce keeps the last one.
		Uri stored = shadowOf(app.getContentResolver()).getNotifiedUris().stream().map(n -> n.uri)
				.filter(u -> u.toString().startsWith(NoticeProvider.CONTENT_URI + "/")).reduce((a, b) -> b).get();
		Cursor c = app.getContentResolver().query(stored, null, null, null, null);
		assertEquals(1, c.getCount());
		c.close();
		ContentValues read = new ContentValues();
		read.put("read", 1);
		// Updating through the row URI must change exactly one row.
		assertEquals(1, app.getContentResolver().update(stored, read, null, null));
		assertEquals(1, readFlag(second));
		assertEquals(1, app.getContentResolver().delete(stored, null, null));
		// After the delete, the second notice is gone, while the first one is still there and
		// still read, so the row URI touched only its own row.
		assertEquals(-1, readFlag(second));
		assertEquals(1, readFlag(where));
	}

	private int count(Uri uri, String where, String arg) {
		// The query has one selection argument, so the where clause must contain exactly one "?".
		Cursor c = app.getContentResolver().query(uri, null, where, new String[] {arg}, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	/** The read flag of the one notice matching, or -1 when there is none. */
	private int readFlag(String[] where) {
		Cursor c = app.getContentResolver().query(NoticeProvider.CONTENT_URI, new String[] {"read"}, where[0], new String[] {where[1]}, null);
		// The method also gives -1 when more than one notice matches, because the count must be
		// exactly one.
		int read = c.getCount() == 1 && c.moveToFirst() ? c.getInt(0) : -1;
		c.close();
		return read;
	}
}
