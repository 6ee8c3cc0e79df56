/*
 * Subclass that binds QuestionInfoActivity to its layout and keeps its view updates on the UI
 * thread. onCreate installs its own OnViewChangedNotifier, runs init_ and the parent's onCreate,
 * restores the previous notifier and then sets the question layout. Each setContentView overload
 * fires onViewChanged, which looks up the header and answer views, attaches the image-strip click
 * listener and calls initViews. bindQuestion is rerouted through a main-looper Handler, so the
 * parent's view updates run on the UI thread whichever thread the caller uses.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.JacExpandableListView;
import com.cyvonix.im.legal.json.QuestionVO;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint({
    "NewApi"
})
public final class QuestionInfoActivity_ extends QuestionInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mainHandler;

    public QuestionInfoActivity_() {
        // Bound to the main looper, whatever thread constructs the activity.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bindQuestion(final QuestionVO data) {
        // Returns at once; the binding runs later, when the main thread handles the posted
        // QuestionRunnable.
        mainHandler.post(new QuestionRunnable(this, data));
    }

    // Lets QuestionRunnable reach the parent's bindQuestion without going back through the posting
    // override.
    void superBindQuestion(QuestionVO data) {
        super.bindQuestion(data);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_ and super.onCreate, so this activity registers with its own
        // notifier. The previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which fills the view fields and then calls initViews, including its
        // detail request.
        setContentView(R.layout.activity_question_info);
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
        userNameView = (TextView) hasViews.findViewById(R.id.tv_name);
        caseLabelView = (TextView) hasViews.findViewById(R.id.case_lable);
        timeView = (TextView) hasViews.findViewById(R.id.time);
        imageInfoLayout = (LinearLayout) hasViews.findViewById(R.id.image_info);
        browseNumView = (TextView) hasViews.findViewById(R.id.tv_browse_num);
        questionDescriptionView = (TextView) hasViews.findViewById(R.id.question_details);
        addressView = (TextView) hasViews.findViewById(R.id.address);
        answersView = ((JacExpandableListView) hasViews.findViewById(R.id.answers_info));
        // Skips the listener if the layout has no image_info view.
        if (imageInfoLayout!= null) {
            imageInfoLayout.setOnClickListener(new ImageInfoClickListener(this));
        }
        // Runs after the lookups above because it uses answersView and addressView. A later
        // setContentView call would run it again.
        initViews();
    }

}
