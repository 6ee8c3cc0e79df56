/*
 * Wraps the generated activity's background work as a BackgroundExecutor task, so the executor can
 * schedule it by id, delay and tag.
 */
package com.cyvonix.im.legal;

import org.androidannotations.api.BackgroundExecutor;

class AccountSetBackgroundTask extends BackgroundExecutor.Task {
    final AccountSetActivity_ activity;


    AccountSetBackgroundTask(AccountSetActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.runBackgroundTask();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
