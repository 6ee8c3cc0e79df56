package com.cyvonix.im.legal;

import org.a.a.c;

class AccountSetBackgroundTask extends c {
    final AccountSetActivity_ activity;


    AccountSetBackgroundTask(AccountSetActivity_ a, String id, int delay, String tag) {
        super(id, delay, tag);
        activity = a;
    }

    @Override
    public void a() {
        try {
            activity.runBackgroundTask();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
