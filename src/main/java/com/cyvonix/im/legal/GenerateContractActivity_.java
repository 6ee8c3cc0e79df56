/*
 * Supplies view binding and background execution for GenerateContractActivity. onCreate installs
 * its own OnViewChangedNotifier around super.onCreate. Each setContentView override then notifies
 * it, which runs onViewChanged to look up views, attach click listeners and refresh the totals.
 * loadContractTotal is redirected to BackgroundExecutor, and the task reaches the parent's request
 * through callSuperLoadContractTotal.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GenerateContractActivity_
    extends GenerateContractActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // 供后台任务调用父类的加载方法
    static void callSuperLoadContractTotal(GenerateContractActivity_ activity) {
        // Goes through the private bridge, so the parent's request code runs instead of this
        // class's override, which would only schedule another task.
        activity.superLoadContractTotal();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        realEstateButton = ((ImageView) hasViews.findViewById(R.id.real_estate));
        contractCountView = ((TextView) hasViews.findViewById(R.id.contract_count));
        borrowingButton = ((ImageView) hasViews.findViewById(R.id.boorowing));
        userCountView = ((TextView) hasViews.findViewById(R.id.user_count));
        marriageButton = ((ImageView) hasViews.findViewById(R.id.type_marriage));
        // A button missing from the layout is simply left without a listener.
        if (marriageButton!= null) {
            marriageButton.setOnClickListener(new ContractDivorceClick(this));
        }
        if (borrowingButton!= null) {
            borrowingButton.setOnClickListener(new ContractLoanClick(this));
        }
        if (realEstateButton!= null) {
            realEstateButton.setOnClickListener(new ContractRealEstateClick(this));
        }
        // Runs on every content change, so each setContentView triggers a new totals request.
        refreshContractTotal();
    }

    @Override
    public void loadContractTotal() {
        // Only schedules the task; the request itself is queued from the executor's thread.
        BackgroundExecutor.execute(new ContractBackgroundTask(this, "" , 0 , ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes initAnnotations register this activity with
        // annotationHelper. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, and the override below then fires
        // notifyViewChanged, which triggers onViewChanged.
        setContentView(R.layout.activity_generate_contract);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    // HasViews 的非泛型 findViewById
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * super.loadContractTotal bypasses this class's override and sends the request directly.
     */
    private void superLoadContractTotal() {
        super.loadContractTotal();
    }

}
