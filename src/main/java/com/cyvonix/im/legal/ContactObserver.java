package com.cyvonix.im.legal;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * ContentObserver tied to the login activity that overrides no callback, so a change notification
 * runs only the base class behaviour.
 */
class ContactObserver extends ContentObserver {
    final LoginActivity2 activity;

    public ContactObserver(LoginActivity2 loginActivity, Handler handler) {
        super(handler);
        this.activity = loginActivity;
    }
}
