/*
 * Adds view and extra injection to IMChatActivity. onCreate reads the "rosterHolder" extra and
 * registers this object as a view listener, all while this class's notifier is installed; then the
 * superclass is created and the im_chat_activity layout is set. Setting the layout calls
 * onViewChanged, which binds the views, attaches the more and send listeners and then calls
 * initChat, so roster must already be set from the intent. setIntent reads the extras again for a
 * new intent, and onKeyDown sends the back key to onBackPressed on very old SDKs.
 */
package com.cyvonix.im.lkxne.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.im.holder.RosterHolder;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IMChatActivity_
        extends IMChatActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped around initInjection and super.onCreate, so this activity
        // registers on viewInjector; the previous static notifier is restored afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.im_chat_activity);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate and before the layout exists, so roster is set by
        // the time onViewChanged calls initChat.
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // roster is set only when the key is present; otherwise it stays null and initChat
            // fails when it reads the roster's alias.
            if (extras_.containsKey("rosterHolder")) {
                roster = ((RosterHolder) extras_.getSerializable("rosterHolder"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A newly delivered intent replaces roster, but initChat does not run again here, so the
        // screen keeps its chatJid and loader.
        injectExtras();
    }

    // HasViews 的非泛型 findViewById
    @Override
    public View findViewById(int id) {
        // Returns the platform lookup unchanged so the HasViews interface is satisfied.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        registerText = ((TextView) finder.findViewById(R.id.tv_click));
        messageInput = ((EditText) finder.findViewById(R.id.et_message));
        sendButton = ((Button) finder.findViewById(R.id.btn_send_message));
        friendCheckLayout = ((LinearLayout) finder.findViewById(R.id.ll_friend_check));
        chatList = ((ListView) finder.findViewById(R.id.lv_chat));
        friendStatusText = ((TextView) finder.findViewById(R.id.tv_friend_statue));
        testView = ((TextView) finder.findViewById(R.id.tvTest));
        mainLayout = ((LinearLayout) finder.findViewById(R.id.ll_main));
        refreshLayout = ((SwipeRefreshLayout) finder.findViewById(R.id.srlr));
        View moreView = finder.findViewById(R.id.ib_more);
        // The more button and the send button get listeners only if they exist in the layout.
        if (moreView != null) {
            moreView.setOnClickListener(new MoreClickListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new SendClickListener(this));
        }

        // initChat must run last, because it uses chatList, refreshLayout, messageInput,
        // registerText and the other fields just assigned.
        initChat();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is sent to onBackPressed itself, only on the first event of a
        // press (repeat count 0); the default handling still runs after it.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
