/*
 * Chat screen for one contact, given as a RosterHolder. initChat wires the list, the refresh
 * layout, the input box and the XMPP service binding, and starts loader 0. Loader 0 queries
 * ChatProvider for this JID and the logged-in user. onLoadFinished copies every row into
 * allMessages and shows the last page of 20 in pageMessages, the list the adapter shows. The
 * friend relation, read from Contact by ORMLite and from RosterProvider, decides whether sending
 * is allowed and whether the friend-check bar shows. Text and photos go out through xmppBinder.
 */
package com.cyvonix.im.lkxne.im;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.base.BaseFragmentActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.PickPhotoPopup;
import com.cyvonix.im.lkxne.base.RefreshMode;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.db.ChatProvider;
import com.cyvonix.im.lkxne.db.Contact;
import com.cyvonix.im.lkxne.db.RosterProvider;
import com.cyvonix.im.lkxne.im.holder.RosterHolder;
import com.cyvonix.im.lkxne.im.service.XMPPBinder;
import com.cyvonix.im.lkxne.im.service.XMPPService;
import com.cyvonix.im.legal.json.UserInfoRequest;
import com.cyvonix.im.legal.json.UserInfoResponse;
import com.cyvonix.im.lkxne.model.ChatMessage;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.ImageUtil;
import com.cyvonix.im.lkxne.util.PhotoUtil;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 详细聊天记录界面
 *
 */
public class IMChatActivity extends BaseFragmentActivity

        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Projection for the RosterProvider query in refreshFriendState; the columns are looked up by
     * name there.
     */
    private static final String[] ROSTER_COLUMNS = {
            "alias",
            "status_mode",
            "status_message",
            "friend_statue"
    };

    /**
     * Projection for loader 0; onLoadFinished reads each of these columns by name.
     */
    private static final String[] CHAT_COLUMNS = {
            "_id",
            "date",
            "from_me",
            "jid",
            "message",
            "message_type",
            "read",
            "login_user_id"
    };

    private static final int[] CHAT_VIEW_IDS = {
            R.id.chat_date,
            R.id.chat_from,
            R.id.chat_message
    };
    RosterHolder roster;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    private String chatJid;
    String alias;
    private MessageAdapter messageAdapter;
    PickPhotoPopup morePopup;
    PhotoUtil imageHelper;
    private Dao<Contact, Integer> contactDao;
    private String friendStatus;
    /**
     * 聊天列表
     */
    ListView chatList;
    /**
     * 聊天输入框
     */
    EditText messageInput;
    /**
     * 发送按钮
     */
    Button sendButton;
    LinearLayout mainLayout;
    SwipeRefreshLayout refreshLayout;
    LinearLayout friendCheckLayout;
    TextView registerText;
    TextView friendStatusText;
    TextView testView;
    private ContentObserver chatObserver = new ChatObserver(this);
    private boolean firstLoad = true;
    String portraitUrl = "";
    String myName = "";
    /**
     * allMessages holds every row from the last cursor. pageMessages is the list the adapter
     * shows, and showPage refills it from allMessages.
     */
    private List<ChatMessage> allMessages = new ArrayList<ChatMessage>();
    private List<ChatMessage> pageMessages = new ArrayList<ChatMessage>();
    XMPPBinder xmppBinder;
    /**
     * Both counts are set in onLoadFinished. showPage then lowers totalPages by one on each call.
     */
    int totalPages = 0;
    int totalCount = 0;

    /**
     * A new formatter per call, using the default locale and time zone, e.g. a timestamp becomes
     * "03月05日 14:07".
     */
    private String formatDate(long date) {
        return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(date));
    }

    /**
     * Pages are 20 messages, numbered from 1, with page totalPages holding the newest. The list is
     * filled from the page's start index to the end of allMessages, so older pages add to the
     * messages already shown. Page 0 or below changes nothing.
     */
    void showPage(int page) {

        if (page > 0) {
            System.out.println("total:" + totalCount);
            System.out.println("totalPage:" + totalPages);
            pageMessages.clear();// 清空集合

            int start = 20 * (page - 1);
            int i = start;
            while (i < totalCount) {
                pageMessages.add(allMessages.get(i));
                i++;
            }
            // 每次分页加载 totalPages 减一
            totalPages--;


            //刷新列表控件
            messageAdapter.notifyDataSetChanged();

            chatList.clearChoices();// 清除list控件列表集中选中的记录；
            // Example with 45 messages: showPage(3) copies items 40 to 44, and 60 is at least 45,
            // so the selection moves to index 5, after the five items. showPage(2) then copies
            // items 20 to 44, and 40 is below 45, so the selection is set to index 20.
            if (20 * page >= totalCount) {//每页显示20条消息
                chatList.setSelection(pageMessages.size());
            } else {
                chatList.setSelection(20);
            }
        }
    }

    void loadPage(int direction, int page) {
        new PageLoader(this, page, direction).start();
    }


    /**
     * Looks up the first Contact row for this JID and the logged-in user. As a side effect it
     * stores its friend status and shows or hides the friend-check bar. Returns the portrait URL,
     * or "" when there is no row or the query throws. It needs contactDao from initChat.
     */
    private String queryPortraitUrl(String jid) {
        String portraitUrl = "";
        QueryBuilder<Contact, Integer> queryBuilder = contactDao.queryBuilder();
        List<Contact> array = new ArrayList<>();

        try {
            queryBuilder.where().eq("jid", jid)
                    .and()
                    .eq("login_user_id", prefs.userId().get());
            PreparedQuery<Contact> preparedQuery = queryBuilder.prepare();
            List<Contact> results = contactDao.query(preparedQuery);
            if (results != null && results.size() > 0) {
                Contact c = results.get(0);
                friendStatus = c.getFriend_statue();
                System.out.println("好友关系：" + friendStatus);

                // A null status counts the same as "none": the bar is shown, the send button gets
                // the register background and the register text gets its listener.
                if (friendStatus == null || friendStatus.equals("none")) {
                    friendCheckLayout.setVisibility(View.VISIBLE);
                    sendButton.setBackgroundResource(R.drawable.btn_to_regist);
                    registerText.setOnClickListener(new RegisterClickListener(this));
                } else {
                    friendCheckLayout.setVisibility(View.GONE);
                }
                portraitUrl = c.getUrl_portrait();

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return portraitUrl;
    }

    /**
     * Builds the item URI by appending the message id to the chats URI and updates only its read
     * column through the content resolver.
     */
    void markAsRead(int messageId) {
        Uri uri = Uri.parse("content://com.cyvonix.im.ne.provider.Chats/chats/" + messageId);
        Log.d("Luxim.ChatActivity", "markAsRead: " + uri);
        ContentValues values = new ContentValues();
        values.put("read", 1);//1为已读，0为未读消息
        getContentResolver().update(uri, values, null, null);
    }

    final void log(String message) {
        Log.d("Luxim.ChatActivity", message);
    }

    /**
     * Requires xmppBinder to be set. After the send call the input is cleared and the send button
     * disabled.
     */
    private void sendMessage(String text) {
        xmppBinder.sendMessage(roster.getJid(), text);

        messageInput.setText(null);
        sendButton.setEnabled(false);
    }


    /**
     * Same "user.info" lookup as on the add-friend screen, but the response goes to the add-friend
     * listeners, which also get the loading dialog.
     */
    void lookupUser(String phone) {
        LoadingDialog progressDialog = new LoadingDialog(this);
        final List<String> users = new ArrayList<String>();
        users.add(phone);

        //客户详细信息
        UserInfoRequest request = new UserInfoRequest(
                prefs.userId().get(),
                users);

        progressDialog.show();
        RequestQueue requestQueue = ImageLoader.getInstance().getRequestQueue(this);
        JsonRequest<UserInfoResponse> jsonRequest =
                new JsonRequest<UserInfoResponse>(
                        "user.info",
                        request,
                        UserInfoResponse.class,
                        new AddFriendResponseListener(this, progressDialog),
                        new AddFriendErrorListener(this, progressDialog));

        requestQueue.add(jsonRequest);
    }

    /**
     * Initializing to bind the XmppService
     */
    private void initService() {
        // Only prepares the intent and the connection; bindService in initChat uses both, and
        // onDestroy unbinds the same connection.
        serviceIntent = new Intent(this, XMPPService.class);
        serviceConnection = new XMPPServiceConnection(this);
    }

    /**
     * check if the jid is a friend by querying the db
     */
    final void refreshFriendState() {
        // Rechecks the friend relation from RosterProvider each time the screen resumes, so a
        // relation that changed while the screen was hidden updates the bar and the button.
        Cursor c = getContentResolver().query(RosterProvider.CONTENT_URI, ROSTER_COLUMNS,
                "jid = ? and login_user_id =?",
                new String[]{chatJid, prefs.userId().get() + ""}, null
        );

        int aliasIdx = c.getColumnIndex("alias");
        int statusModeIdx = c.getColumnIndex("status_mode");
        int statusMessageIdx = c.getColumnIndex("status_message");
        int friendStateIdx = c.getColumnIndex("friend_statue");


        int count = c.getCount();
        // The result is used only when exactly one roster row matches; with none or several, the
        // UI and friendStatus are left as they were.
        if (count == 1) {
            c.moveToFirst();

            int status_mode = c.getInt(statusModeIdx);
            String status_message = c.getString(statusMessageIdx);
            friendStatus = c.getString(friendStateIdx);

            if (friendStatus == null || "none".equals(friendStatus)) {
                friendCheckLayout.setVisibility(View.VISIBLE);
                sendButton.setBackgroundResource(R.drawable.btn_to_regist);
            } else {
                friendCheckLayout.setVisibility(View.GONE);
                // Unlike queryPortraitUrl, this path also sets the green send background for a
                // friend.
                sendButton.setBackgroundResource(R.drawable.btn_green);
            }
            if (xmppBinder != null && !xmppBinder.isConnected()) {
            }
        }
        c.close();
    }

    private void sendInputText() {
        // Only empty input is rejected; whitespace-only text is still sent.
        if (messageInput.getText().length() >= 1) {
            sendMessage(messageInput.getText().toString());
        }
    }

    private void focusInputDelayed() {
        messageInput.requestFocus();
        // Focus is taken at once, and InputFocusRunnable gets this activity and runs 200 ms later
        // on the main thread.
        new Handler(getMainLooper()).postDelayed(new InputFocusRunnable(this), 200);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        CursorLoader loader = null;
        // Only loader 0 is known: it selects messages for chatJid and the logged-in user with no
        // sort order. Any other id logs a warning and returns null.
        if (loaderId == 0) {
            String where = "jid=? and login_user_id=?";
            String[] whereArgs = new String[]{String.valueOf(chatJid), prefs.userId().get() + ""};
            loader = new CursorLoader(this,
                    ChatProvider.CONTENT_URI, CHAT_COLUMNS,
                    where, whereArgs, null);
        } else {
            Log.w("Luxim.ChatActivity", "LoaderCallbacks.onCreateLoader返回未知的Loader的ID：" + loaderId);
        }
        return loader;
    }

    @SuppressLint("ResourceAsColor")
    void initChat() {
        imageHelper = PhotoUtil.getInstance(this);
        myName = prefs.userName().get();

        try {

            // If getting the DAO throws, contactDao stays null and queryPortraitUrl cannot run its
            // query.
            contactDao = databaseHelper.getDao(Contact.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //设置输入模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        setTitle(roster.getAlias());
        chatJid = roster.getJid();
        // The portrait and friend status are only looked up when the roster has both an alias and
        // a JID.
        if (roster.getAlias() != null && chatJid != null) {
            alias = roster.getAlias();


            portraitUrl = queryPortraitUrl(chatJid);

        } else {
            // Fallback title used when the alias or JID is missing.
            alias = "律信";
        }
        //ListView列表，SetChoiceMode设置ListView的选择模式
        chatList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // The adapter is bound to pageMessages, so showPage only has to refill that list and
        // notify.
        messageAdapter = new MessageAdapter(this, pageMessages);
        chatList.setAdapter(messageAdapter);
        refreshLayout.setColorSchemeResources(R.color.IconBlue, R.color.IconGreen, R.color.IconRed, R.color.IconGreen);
        refreshLayout.setMode(RefreshMode.BOTH);//设置模式
        refreshLayout.setLoadNoFull(false);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadListener(new LoadMoreListener(this));

        messageInput.addTextChangedListener(new InputWatcher(this));
        registerText.setOnClickListener(new RegisterClickListener(this));

        initService();

        // The observer covers the chats URI and everything below it because notifyForDescendants
        // is true. It is unregistered in onDestroy.
        getContentResolver().registerContentObserver(ChatProvider.CONTENT_URI, true, chatObserver);
        //第一个参数是加载器的ID
        getSupportLoaderManager().initLoader(0, null, this);

        morePopup = new PickPhotoPopup(this, new MenuActionListener(this));
        // Binding is the last step, after the popup exists; BIND_AUTO_CREATE starts the service if
        // it isn't running.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        allMessages.clear();
        loader.reset();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each load rebuilds allMessages from the cursor's start, so a reload never duplicates
        // rows; read is 0 for unread and 1 for read.
        allMessages.clear();
        while (cursor.moveToNext()) {
            long date = cursor.getLong(cursor.getColumnIndex("date"));
            String message = cursor.getString(cursor.getColumnIndex("message"));
            boolean fromMe = cursor.getInt(cursor.getColumnIndex("from_me")) == 1;
            String messageJid = cursor.getString(cursor.getColumnIndex("jid"));
            int read = cursor.getInt(cursor.getColumnIndex("read"));
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String messageType = cursor.getString(cursor.getColumnIndex("message_type"));


            ChatMessage fullMessage = new ChatMessage();
            fullMessage.setDate(formatDate(date));//时间
            fullMessage.setRead(read);//0为未读消息，1为已读消息
            fullMessage.setFromMe(fromMe);
            fullMessage.setJid(messageJid);//发件人
            fullMessage.setMessage(message);//正文
            fullMessage.setId(id);
            fullMessage.setMessageType(messageType);//类型


            allMessages.add(fullMessage);

        }


        System.out.println("all:" + allMessages.toString());
        totalCount = allMessages.size();
        // Rounds up to whole pages, e.g. 45 messages give 45 / 20 + 1 = 3 and 40 give 2. With zero
        // messages totalPages is 0 and showPage does nothing.
        totalPages = totalCount % 20 == 0 ? totalCount / 20 : totalCount / 20 + 1;
        showPage(totalPages);


        // Only on the first load, and only for an empty chat, does the input box get focus.
        if (firstLoad) {
            if (cursor.getCount() == 0) {
                focusInputDelayed();
            }
            firstLoad = false;
        }

    }

    void trySendMessage() {
        // Sending needs a non-empty friend status other than "none"; otherwise only a toast is
        // shown.
        if (!CommonUtils.isEmpty(friendStatus) && !friendStatus.equals("none")) {
            sendInputText();
        } else {
            Toast.makeText(context, "你们还不是好友", Toast.LENGTH_SHORT).show();
        }

    }

    void showMoreMenu() {
        System.out.println("JabberID:" + chatJid);
        morePopup.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1001 and 1002 must match the request codes used to start the camera and gallery. Only a
        // taken photo is sent; its result may carry no data, and then imageHelper's image URI is
        // used. In both branches the picture is decoded sampled and saved again, and that saved
        // path is sent.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            System.out.println("图片路径_camera：" + data);
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = imageHelper.getImageUri();
            }

            File file = imageHelper.getFileFromUri(uri);
            String filePath = ImageUtil.saveBitmap(ImageUtil.decodeSampledFile(file.getAbsolutePath()));
            xmppBinder.sendImage(roster.getJid(), filePath);
        } else if (requestCode == 1002 && data != null) {
            System.out.println("图片路径_gallery：" + data.getData());
            File file = imageHelper.getFileFromUri(data.getData());
            System.out.println("file:" + file.getPath());
            System.out.println("fullJid:" + CommonUtils.buildAndroidAccount(roster.getJid()));
            String filePath = ImageUtil.saveBitmap(ImageUtil.decodeSampledFile(file.getAbsolutePath()));
            xmppBinder.sendImage(roster.getJid(), filePath);
        }
        // The superclass is still called for every result, including the two photo codes handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the connection that initChat bound; the observer is unregistered only when it is
        // not null.
        unbindService(serviceConnection);
        if (null != chatObserver) {
            getContentResolver().unregisterContentObserver(chatObserver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean handled = true;
        switch (id) {

            case R.id.action_add:
                String jidChat = roster.getJid();
                // The phone number is the part of the JID before "@"; the JID must contain "@", or
                // substring gets -1.
                String phoneNumber = jidChat.substring(0, jidChat.indexOf("@"));
                lookupUser(phoneNumber);
                break;
            default:
                handled = super.onOptionsItemSelected(item);

        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has bound the views, so the friend-state check can update them.
        refreshFriendState();
    }
}
