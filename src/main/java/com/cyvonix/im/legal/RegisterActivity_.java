/*
 * Subclass that binds RegisterActivity to activity_register and moves registration off the UI
 * thread. onCreate brackets init_ and the parent onCreate with its own OnViewChangedNotifier, then
 * sets the layout. Each setContentView overload fires onViewChanged, which assigns the input
 * fields and buttons, attaches click listeners to those found, and calls initRegister. register is
 * overridden to run through BackgroundExecutor, and superRegister lets the task reach the parent's
 * request-building code.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void register(final String userName, final String password, final String vcode) {
        // Returns at once. The parent's register, including reading the edit fields, runs on the
        // executor's thread.
        BackgroundExecutor.execute(new RegisterBackgroundTask(this, "", 0, "", userName, password, vcode));
    }

    /**
     * Lets the background task call the parent's register without going back through the override.
     */
    void superRegister(String userName, String password, String vcode) {
        super.register(userName, password, vcode);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this activity's notifier, and the previous notifier is
        // restored before setContentView.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        registerButton = (Button) hasViews.findViewById(R.id.btn_register);
        confirmEdit = (EditText) hasViews.findViewById(R.id.et_confirm);
        sendCodeButton = (Button) hasViews.findViewById(R.id.btn_get_vcode);
        codeEdit = (EditText) hasViews.findViewById(R.id.et_verification_code);
        passwordEdit = (EditText) hasViews.findViewById(R.id.et_password);
        phoneEdit = (EditText) hasViews.findViewById(R.id.et_phone);
        portraitView = (ImageView) hasViews.findViewById(R.id.iv_portrait);
        agreementView = (TextView) hasViews.findViewById(R.id.tv_service_agreement);
        // A listener is attached only to views found in the layout.
        if (agreementView != null) {
            agreementView.setOnClickListener(new RegisterAgreementClickListener(this));
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        }
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        }
        // Runs after every field is assigned. Each setContentView call repeats it, registering the
        // activity and the SMS observer again.
        initRegister();
    }

}
