/*
 * Owns the Smack TCP connection and mirrors its data into content providers. setState queues the
 * requested state on a single-thread executor, and applyState then either logs in or disconnects.
 * Logging in builds a fresh connection, optionally registers the account, reloads the roster and
 * rewrites the user's RosterProvider rows. Every outcome passes through changeState, which records
 * the volatile state and notifies ConnectionCallbacks and remote ILoginCallbacks. Listeners
 * attached in newConnection run on Smack's threads and call back into receive, saveSubscription,
 * saveEntries, deleteEntries and savePresence. Stored rows carry the user id from UserPrefs in
 * login_user_id.
 */
package com.cyvonix.im.lkxne.im.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.lkxne.db.ChatProvider;
import com.cyvonix.im.lkxne.db.DatabaseHelper;
import com.cyvonix.im.lkxne.db.NewFriend;
import com.cyvonix.im.lkxne.db.NoticeProvider;
import com.cyvonix.im.lkxne.db.RosterProvider;
import com.cyvonix.im.lkxne.im.packet.NoticeBean;
import com.cyvonix.im.lkxne.im.packet.QuestionPushBean;
import com.cyvonix.im.lkxne.im.status.ConnectionState;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.UserPrefs;
import com.j256.ormlite.dao.Dao;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.PresenceTypeFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jxmpp.util.XmppStringUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Smack 上的 XMPP 连接：登录（可先带内注册），好友与在线状态写入 RosterProvider，好友请求写入 newfriend，
 * 收发的消息写入 ChatProvider，luxim:ext:notice 通知写入 NoticeProvider；状态变化通知回调
 */
public class XMPPServiceImpl implements XMPPServiceInterface {

	private static final String TAG = "Luxim.XMPPServiceImpl";
	/**
	 * Roster rows are unique per jid and per logged-in user; the arguments are always bound as {
	 * jid, userId() }.
	 */
	private static final String ROSTER_WHERE = "jid = ? and login_user_id = ?";

	private final ContentResolver resolver;
	private final UserPrefs prefs;
	private final Dao<NewFriend, Integer> newFriendDao;
	/** 每次登录新建（旧连接断线后会用旧账号自动登录） */
	private volatile XMPPTCPConnection connection;
	/** 连接、断开和上传图片依次在一个后台线程上执行 */
	private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	/**
	 * Copy-on-write lists let changeState iterate while other threads add or remove callbacks, and
	 * they allow removal during iteration.
	 */
	private final List<ConnectionCallback> callbacks = new CopyOnWriteArrayList<ConnectionCallback>();
	private final List<ILoginCallback> loginCallbacks = new CopyOnWriteArrayList<ILoginCallback>();
	/**
	 * Written only by changeState, and OFFLINE until the first state task runs.
	 */
	private volatile ConnectionState state = ConnectionState.OFFLINE;

	@SuppressWarnings("unchecked")
	public XMPPServiceImpl(XMPPService service, ContentResolver resolver) throws SQLException {
		this.resolver = resolver;
		prefs = UserPrefs.getInstance(service);
		// ORMLite DAO for the newfriend rows written by saveSubscription; a SQLException here
		// fails construction.
		newFriendDao = DatabaseHelper.getInstance(service).getDao(NewFriend.class);
		// A connection object exists from the start, so getJid, ping and the roster methods never
		// see null, even though nothing is connected until login.
		connection = newConnection();
	}

	private XMPPTCPConnection newConnection() {
		// Host, domain and port are read from XMPPConfig at build time, so a change takes effect
		// on the next login.
		XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
				.setServiceName(XMPPConfig.domain).setHost(XMPPConfig.host).setPort(XMPPConfig.port)
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
				.setResource(XMPPConfig.RESOURCE).build());
		c.addConnectionListener(new ConnectionWatcher(this));
		// A sync listener is called in the order stanzas arrive. Every Message passes the filter,
		// but among presences only subscribe requests do.
		c.addSyncStanzaListener(new StanzaWatcher(this),
				new OrFilter(StanzaTypeFilter.MESSAGE, PresenceTypeFilter.SUBSCRIBE));
		Roster.getInstanceFor(c).addRosterListener(new RosterWatcher(this));
		return c;
	}

	private String userId() {
		// Concatenating with "" turns the stored id into the string form used as a selection
		// argument.
		return prefs.userId().get() + "";
	}

	@Override
	public void setState(ConnectionState state) {
		setState(state, false);
	}

	@Override
	public void setState(ConnectionState state, boolean createAccount) {
		// Returns at once. The switch runs later on the executor, one task at a time in submission
		// order.
		executor.execute(new StateTask(this, state, createAccount));
	}

	/**
	 * 在后台线程上切换状态：ONLINE 时未登录则连接登录（已登录的不是已保存的账号时先断开，如换号登录），
	 * OFFLINE/DISCONNECTED 断开
	 */
	void applyState(ConnectionState target, boolean createAccount) {
		// Example: logged in as alice while the saved account is now bob. The localparts differ
		// even when case is ignored, so the session is dropped and the next check logs in as bob.
		if (target == ConnectionState.ONLINE && connection.isAuthenticated()
				&& !prefs.account().get().equalsIgnoreCase(XmppStringUtils.parseLocalpart(connection.getUser()))) {
			connection.disconnect();
		}
		// login reports its own state changes, so the trailing changeState is skipped.
		if (target == ConnectionState.ONLINE && !connection.isAuthenticated()) {
			login(createAccount);
			return;
		}
		// Other targets, such as CONNECTING, RECONNECT_DELAYED, or ONLINE when already
		// authenticated, only update the recorded state and notify callbacks.
		if (target == ConnectionState.OFFLINE || target == ConnectionState.DISCONNECTED) {
			connection.disconnect();
		}
		changeState(target, null);
	}

	private void login(boolean createAccount) {
		// Reported before any network work, so callbacks see progress.
		changeState(ConnectionState.CONNECTING, null);
		String user = prefs.account().get();
		String password = prefs.password().get();
		try {
			connection = newConnection();
			connection.connect();
			if (createAccount) {
				AccountManager manager = AccountManager.getInstance(connection);
				// Smack refuses account creation over an unencrypted stream unless this is
				// allowed, and this connection is built with security mode disabled.
				manager.sensitiveOperationOverInsecureConnection(true);
				try {
					manager.createAccount(user, password);
				} catch (XMPPException.XMPPErrorException e) {
					// 账号已存在时照常登录
					if (e.getXMPPError().getCondition() != XMPPError.Condition.conflict) {
						throw e;
					}
				}
			}
			connection.login(user, password);
			Roster roster = Roster.getInstanceFor(connection);
			// Roster loading at login is off by default, so the roster is loaded here and awaited
			// before its entries are copied.
			roster.reloadAndWait();
			// Clears this user's rows first, so entries deleted on the server while offline
			// disappear; saveEntry then writes one row per current entry.
			resolver.delete(RosterProvider.CONTENT_URI, "login_user_id = ?", new String[] { userId() });
			for (RosterEntry entry : roster.getEntries()) {
				saveEntry(roster, entry.getUser());
			}
			changeState(ConnectionState.ONLINE, null);
		} catch (Exception e) {
			Log.w(TAG, "login failed: " + e);
			connection.disconnect();
			changeState(ConnectionState.DISCONNECTED, String.valueOf(e.getMessage()));
		}
	}

	/** 记下新状态并通知回调；出错时带原因 */
	void changeState(ConnectionState newState, String error) {
		state = newState;
		// ONLINE always calls onConnected. Other states reach onConnectionFailed only with an
		// error, so CONNECTING or a plain OFFLINE tells ConnectionCallbacks nothing.
		for (ConnectionCallback callback : callbacks) {
			if (newState == ConnectionState.ONLINE) {
				callback.onConnected();
			} else if (error != null) {
				callback.onConnectionFailed(error);
			}
		}
		for (ILoginCallback callback : loginCallbacks) {
			try {
				// Remote callbacks get the ordinal; for example DISCONNECTED gives 3.
				callback.onLoginStatus(newState.ordinal());
			} catch (RemoteException e) {
				// A callback whose call throws RemoteException is removed, so later changes skip
				// it.
				loginCallbacks.remove(callback);
			}
		}
	}

	@Override
	public ConnectionState getState() {
		return state;
	}

	@Override
	public void addConnectionCallback(ConnectionCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void addLoginCallback(ILoginCallback callback) {
		loginCallbacks.add(callback);
	}

	@Override
	public void removeLoginCallback(ILoginCallback callback) {
		for (ILoginCallback c : loginCallbacks) {
			// Compared by binder identity, because the same remote callback sent again over IPC
			// can arrive as a different proxy object.
			if (c.asBinder() == callback.asBinder()) {
				loginCallbacks.remove(c);
			}
		}
	}

	@Override
	public String getJid() {
		return connection.getUser();
	}

	@Override
	public boolean isFriend(String jid) {
		// friend_statue holds the RosterEntry type name written by saveEntry.
		Cursor c = resolver.query(RosterProvider.CONTENT_URI, new String[] { "friend_statue" }, ROSTER_WHERE,
				new String[] { jid, userId() }, null);
		String status = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		// A missing row, an empty value or "none" means not a friend; to, from and both all count.
		return !CommonUtils.isEmpty(status) && !"none".equals(status);
	}

	private boolean send(Stanza stanza) {
		try {
			connection.sendStanza(stanza);
			return true;
		} catch (SmackException.NotConnectedException e) {
			Log.w(TAG, "not connected, not sent: " + stanza);
			return false;
		}
	}

	@Override
	public int sendMessage(String to, String type, String content) {
		Message message = new Message(to, Message.Type.chat);
		message.setBody(content);
		JivePropertiesManager.addProperty(message, "message_type", type);
		// The message is saved locally only after a successful send. For example, a new chat row
		// ending in /42 yields 42, while an unsent message yields -1 and writes no row.
		return send(message) ? (int) ContentUris.parseId(saveMessage(to, content, type, true)) : -1;
	}

	@Override
	public void sendImage(String to, String path) {
		// Queued behind any pending state task, so an image sent right after a login request waits
		// until that attempt finishes.
		executor.execute(new SendImageTask(this, to, path));
	}

	/** 收到的消息：带通知扩展的存为通知，其余有正文的存为聊天记录 */
	void receive(Message message) {
		// Notices take priority, so a message with both a notice and a body is stored only as a
		// notice.
		NoticeBean notice = message.getExtension("notice", "luxim:ext:notice");
		if (notice != null) {
			saveNotice(notice);
		} else if (message.getBody() != null && message.getType() != Message.Type.error) {
			Object type = JivePropertiesManager.getProperty(message, "message_type");
			saveMessage(message.getFrom(), message.getBody(), type == null ? "text" : type.toString(), false);
		}
	}

	private Uri saveMessage(String jid, String text, String type, boolean fromMe) {
		ContentValues values = new ContentValues();
		values.put("date", System.currentTimeMillis());
		values.put("from_me", fromMe ? 1 : 0);
		// The bare jid makes every resource of a contact share one conversation; for example,
		// bob@host/Android becomes bob@host.
		values.put("jid", XmppStringUtils.parseBareJid(jid));
		values.put("message", text);
		values.put("message_type", type);
		// Own messages are stored as read, and incoming ones start unread.
		values.put("read", fromMe ? 1 : 0);
		values.put("login_user_id", prefs.userId().get());
		return resolver.insert(ChatProvider.CONTENT_URI, values);
	}

	/** 未读通知；问题通知（type 1）的 param1 为问题 id */
	private void saveNotice(NoticeBean notice) {
		ContentValues values = new ContentValues();
		values.put("type", notice.getType());
		values.put("read", 0);
		values.put("login_user_id", prefs.userId().get());
		// Notices of any other type get 0.
		values.put("param1", notice.getType() == 1
				? JSON.parseObject(notice.getData(), QuestionPushBean.class).getQuestionId() : 0);
		values.put("dtCreate", System.currentTimeMillis());
		values.put("data", notice.getData());
		resolver.insert(NoticeProvider.CONTENT_URI, values);
	}

	void saveSubscription(Presence presence) {
		String jid = XmppStringUtils.parseBareJid(presence.getFrom());
		try {
			// Each request inserts a row. The name is the localpart of the sender's bare jid, and
			// the note is the presence status text.
			newFriendDao.create(new NewFriend(prefs.userId().get(), jid, XmppStringUtils.parseLocalpart(jid),
					presence.getStatus()));
		} catch (SQLException e) {
			Log.w(TAG, "newfriend not saved: " + e);
		}
	}

	private static ContentValues presenceValues(Presence presence) {
		ContentValues values = new ContentValues();
		// 0 means unavailable. Available presences store the mode ordinal plus one, so the first
		// mode gives 1 and no mode collides with offline.
		values.put("status_mode", presence.isAvailable() ? presence.getMode().ordinal() + 1 : 0);
		values.put("status_message", presence.getStatus());
		return values;
	}

	/** 有则更新、无则插入一条好友记录 */
	private void saveEntry(Roster roster, String jid) {
		RosterEntry entry = roster.getEntry(jid);
		if (entry == null) {
			return;
		}
		// The presence comes from the roster's combined view of the contact rather than from a
		// single stanza.
		ContentValues values = presenceValues(roster.getPresence(jid));
		values.put("jid", jid);
		// Without a roster name, the alias falls back to the localpart; for example, bob for
		// bob@host.
		values.put("alias", entry.getName() == null ? XmppStringUtils.parseLocalpart(jid) : entry.getName());
		// Only the first group is kept, and no group stores an empty string.
		values.put("roster_group", entry.getGroups().isEmpty() ? "" : entry.getGroups().get(0).getName());
		values.put("login_user_id", prefs.userId().get());
		values.put("friend_statue", entry.getType().name());
		// Updates first and inserts only when no row matched, so repeated saves keep one row per
		// jid and user.
		if (resolver.update(RosterProvider.CONTENT_URI, values, ROSTER_WHERE, new String[] { jid, userId() }) == 0) {
			resolver.insert(RosterProvider.CONTENT_URI, values);
		}
	}

	void saveEntries(Collection<String> jids) {
		// Looked up on the current connection each time, since login replaces that connection.
		Roster roster = Roster.getInstanceFor(connection);
		for (String jid : jids) {
			saveEntry(roster, jid);
		}
	}

	void deleteEntries(Collection<String> jids) {
		for (String jid : jids) {
			resolver.delete(RosterProvider.CONTENT_URI, ROSTER_WHERE, new String[] { jid, userId() });
		}
	}

	void savePresence(Presence presence) {
		String jid = XmppStringUtils.parseBareJid(presence.getFrom());
		// Uses the roster's combined presence for the bare jid rather than the received stanza. It
		// only updates existing rows, so a contact without a row stays without one.
		resolver.update(RosterProvider.CONTENT_URI, presenceValues(Roster.getInstanceFor(connection).getPresence(jid)),
				ROSTER_WHERE, new String[] { jid, userId() });
	}

	/** 加好友：加入花名册并请求订阅，同时预先同意对方订阅自己 */
	@Override
	public void addContact(String jid, String alias) {
		try {
			// If the entry cannot be created, no presence is sent.
			Roster.getInstanceFor(connection).createEntry(jid, alias, null);
		} catch (Exception e) {
			Log.w(TAG, "addContact failed: " + e);
			return;
		}
		// Under the manual subscription mode set in ServiceInitializer, Smack answers no requests
		// itself, so approval is sent explicitly.
		Presence subscribed = new Presence(Presence.Type.subscribed);
		subscribed.setTo(jid);
		send(subscribed);
	}

	@Override
	public void removeContact(String jid) {
		Roster roster = Roster.getInstanceFor(connection);
		try {
			// An unknown jid gives a null entry, and the resulting failure is only logged.
			roster.removeEntry(roster.getEntry(jid));
		} catch (Exception e) {
			Log.w(TAG, "removeContact failed: " + e);
		}
	}

	@Override
	public void updateContact(String jid, String alias) {
		try {
			Roster.getInstanceFor(connection).getEntry(jid).setName(alias);
		} catch (Exception e) {
			Log.w(TAG, "updateContact failed: " + e);
		}
	}

	/** status 为 "unavailable" 时下线，否则为在线方式（available、away、chat、dnd、xa） */
	@Override
	public void updateStatus(String status, String message) {
		Presence presence = "unavailable".equals(status) ? new Presence(Presence.Type.unavailable)
				: new Presence(Presence.Type.available, message, 0, Presence.Mode.fromString(status));
		presence.setStatus(message);
		send(presence);
	}

	@Override
	public void ping() {
		try {
			// Blocks until the server answers or Smack's reply timeout passes; the result is only
			// logged.
			Log.d(TAG, "ping: " + PingManager.getInstanceFor(connection).pingMyServer());
		} catch (SmackException.NotConnectedException e) {
			Log.w(TAG, "ping: not connected");
		}
	}
}
