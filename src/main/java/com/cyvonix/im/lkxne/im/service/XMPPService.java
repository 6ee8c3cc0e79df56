/*
 * Android service that owns the XMPP connection and retries it with a doubling delay. onCreate
 * builds the binder and the alarm PendingIntent, registers a receiver for the reconnect alarm
 * action, and starts the service itself when an account and password are saved. onStartCommand
 * uses the intent's action to disconnect, reconnect or connect, and it drives the connection only
 * through setState on an XMPPServiceImpl that connect creates lazily. connectionFailed chooses
 * between waiting for a network, scheduling the next alarm, or clearing the status message.
 */
package com.cyvonix.im.lkxne.im.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.im.status.ConnectionState;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.UserPrefs;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;

public class XMPPService extends Service {

	// LOG
	private static final String TAG = "Luxim.XMPPService";

	private UserPrefs prefs;

	XMPPServiceInterface connection;

	// login
	AtomicBoolean shouldReconnect = new AtomicBoolean(false);
	/**
	 * Seconds until the next alarm. It doubles after each scheduled retry, is capped at 600, and
	 * only a reconnect intent resets it to 5.
	 */
	int reconnectDelay = 5;// 重连时间（秒）
	private String statusMessage = "";
	private static final String RECONNECT_ALARM = "com.cyvonix.im.RECONNECT_ALARM";
	private Intent reconnectIntent = new Intent(RECONNECT_ALARM);
	/**
	 * Set in onCreate, before any retry alarm can be scheduled.
	 */
	private PendingIntent reconnectPendingIntent;
	private BroadcastReceiver reconnectReceiver = new ReconnectReceiver(this);
	/**
	 * Taken from the create_account extra of every non-null start intent and passed with the
	 * ONLINE state change in connect.
	 */
	private boolean createAccount = false;

	/**
	 * Stub, what we give the Activity so it can talk to us.
	 */
	private XMPPServiceStub binder;

	public XMPPService() {
	}

	private void createBinder() {
		binder = new LocalBinder(this);
	}

	private void failConnection(String errorMessage) {
		Log.i(TAG, "failConnection:" + errorMessage + "");
		// Guarded because onStartCommand can call failConnection before connect has created the
		// connection.
		if (connection != null) {
			connection.setState(ConnectionState.DISCONNECTED);
		}
	}

	void initConnection() {

		try {
			connection = new XMPPServiceImpl(this, this.getContentResolver());
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		connection.addConnectionCallback(new XMPPServiceConnectionCallback(this));
	}

	// connect
	final void connectionFailed(final String errorMessage) {
		Log.i(TAG, "connectionFailed:" + errorMessage + "");

		// With no active network no alarm is set; the state only moves to RECONNECT_NETWORK.
		if (!isNetworkConnected()) {
			statusMessage = getString(R.string.conn_no_network);
			connection.setState(ConnectionState.RECONNECT_NETWORK);
		} else if (shouldReconnect.get()) {
			// The message shows the delay that is about to be used, before it is doubled below.
			statusMessage = getString(R.string.conn_reconnect, reconnectDelay);

			connection.setState(ConnectionState.RECONNECT_DELAYED);

			Log.i(TAG, "connectionFailed: reconnect in " + reconnectDelay
					+ "s");
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(
					AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
							+ reconnectDelay * 1000, reconnectPendingIntent);

			// Starting from 5, the delays run 5, 10, 20, 40, 80, 160 and 320; the next value, 640,
			// is clipped to 600 and stays there.
			reconnectDelay *= 2;
			if (reconnectDelay > (10 * 60)) {// 如大于10分钟
				reconnectDelay = 10 * 60;
			}
		} else {
			connectionClosed();
		}
	}

	// 连接服务器
	final void connect() {
		if (connection == null) {
			initConnection();
		}

		connection.setState(ConnectionState.ONLINE, createAccount);
	}

	private void logDebug(String log) {
		Log.d(TAG, log);
	}

	private NetworkInfo getNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	private boolean isNetworkConnected() {
		NetworkInfo info = getNetworkInfo();
		if (info != null && info.isConnected())
			return true;
		return false;
	}

	// 连接关闭
	private void connectionClosed() {
		Log.i(TAG, "connectionClosed...");
		statusMessage = "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind the XMPPService.....");
		return binder;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "XMPPService on create.....................");
		super.onCreate();

		prefs = UserPrefs.getInstance(getApplicationContext());

		createBinder();

		// FLAG_UPDATE_CURRENT keeps one PendingIntent for the alarm action, so each
		// AlarmManager.set with it replaces any alarm still pending.
		reconnectPendingIntent = PendingIntent.getBroadcast(this, 0,
				reconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		registerReceiver(reconnectReceiver, new IntentFilter(RECONNECT_ALARM));
		ServiceInitializer.init(getApplicationContext());

		String user = prefs.account().get();
		String passwd = prefs.password().get();

		// 已保存账号和密码时启动服务
		if (!CommonUtils.isEmpty(user) && !CommonUtils.isEmpty(passwd)) {
			// Starting itself makes onStartCommand run with no action, which enables reconnecting
			// and connects.
			Intent intent = new Intent(XMPPService.this, XMPPService.class);
			startService(intent);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(reconnectReceiver);

		if (connection != null) {
			connection.setState(ConnectionState.OFFLINE);
		}
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		logDebug("XMPPService onStartCommand()...");
		if (intent != null) {
			// Read before the action checks, so a disconnect or reconnect intent that lacks the
			// extra also resets this to false.
			this.createAccount = intent.getBooleanExtra("create_account", false);

			if ("disconnect".equals(intent.getAction())) {
				failConnection(getString(R.string.conn_no_network));
				return START_STICKY;
			} else if ("reconnect".equals(intent.getAction())) {
				// Marks the connection disconnected first, then resets the retry delay to 5
				// seconds before connecting again.
				failConnection(getString(R.string.conn_no_network));
				reconnectDelay = 5;
				connect();
				return START_STICKY;
			} else if ("ping".equals(intent.getAction())) {
				return START_STICKY;
			}
		}

		// Reached for intents with no recognised action and for the null intent of a sticky
		// restart.
		shouldReconnect.set(true);
		connect();

		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

}
